/*
 * Looks up the platform's default X509 trust manager once, when the class loads, and keeps it in
 * trustManager for building TLS connections.
 */
package com.lorretec;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** The platform's trust manager. */
public final class SslUtils {
    public static final X509TrustManager trustManager = platformTrustManager();

    public static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore tells the factory to use the platform's default trusted
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the factory fails or offers no X509 manager; since the static field is set
        // from this, trustManager is then null as well.
        return null;
    }
}
