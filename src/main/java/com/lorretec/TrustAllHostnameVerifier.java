/*
 * Verifies HTTPS host names by handing each check to the default verifier that HttpsURLConnection
 * provides, exposed through one shared INSTANCE.
 */
package com.lorretec;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * This class implements host name verification by delegating to the platform's default verifier
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once when the class loads, so a default verifier installed later through
     * HttpsURLConnection is not used.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(final String hostname, SSLSession sslSession) {
        X509TrustManager manager = SslUtils.trustManager;
        return PLATFORM_VERIFIER.verify(hostname, sslSession);
    }
}
