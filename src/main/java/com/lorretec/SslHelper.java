/*
 * Builds client-side key managers from a key store in the platform's default format, ready to pass
 * to an SSL context. Every failure is logged and turned into null instead of an exception.
 */
package com.lorretec;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/** Client certificates for TLS. */
public final class SslHelper {
    /** The key managers of a key store file, or null without one (or when it can't be read). */
    public static KeyManager[] getKeyManagers(InputStream keyStoreFile, String password) {
        // Both a stream and a password are required; without either, no client certificate is
        // offered.
        if (keyStoreFile == null || password == null) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The same password opens the store and, in factory.init, the private keys inside it,
            // so a store whose keys use a different password fails and yields null.
            keyStore.load(keyStoreFile, password.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore, password.toCharArray());
            return factory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
