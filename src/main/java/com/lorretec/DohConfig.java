/*
 * Sets up DNS-over-HTTPS for OkHttp clients. init fills the list of choices, builds a bootstrap
 * client that uses the system certificates, creates the resolver for the saved choice and installs
 * a Dns on the caller's builder that reads the static dnsOverHttps on every lookup. Because the
 * field is read each time, assigning it a new resolver from dohFor switches lookups without
 * rebuilding clients. dohFor depends on init having set bootstrapClient first.
 */
package com.lorretec;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

public class DohConfig {
    public static boolean enabled = false;
    /**
     * Index 0 holds the label for turning DoH off, and index n holds the host of getDohUrl(n), so
     * list positions match the saved type values.
     */
    public static ArrayList<String> dohServers = new ArrayList<String>();
    public static OkHttpClient dnsClient = null;
    public static OkHttpClient bootstrapClient = null;
    public static DnsOverHttps dnsOverHttps = null;

    /**
     * 让OkHttpClient使用系统默认的https证书校验.
     */
    public static synchronized void useSystemCertificates(OkHttpClient.Builder builder) {

        try {

            // A null KeyStore makes the factory use the platform's default trust store; the first
            // X509TrustManager found is then handed to TlsSocketFactory.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            builder.sslSocketFactory(new TlsSocketFactory(trustManager), trustManager);

        } catch (Exception exception) {
            // Any failure is rethrown unchecked, so init fails instead of building a client
            // without this setup.
            throw new RuntimeException(exception);
        }
    }
    public static String getDohUrl(int type) {
        // Types other than 1 to 3 give an empty string, which dohFor turns into null, meaning the
        // system DNS.
        String url = "";
        switch (type) {
            case 1: {
                url = "https://doh.pub/dns-query";
                break;
            }
            case 2: {
                url = "https://dns.alidns.com/dns-query";
                break;
            }
            case 3: {
                url = "https://doh.360.cn/dns-query";
                break;
            }
        }
        return url;
    }

    /**
     * Fills the list of choices, builds the plain client that the DoH lookups go through, and
     * hands the lookups of the given client to the saved choice (doh_url; 0 is the system's DNS).
     */
    public static synchronized void init(OkHttpClient.Builder builder) {
        dohServers.clear();
        dohServers.add("关闭");
        for (int type = 1; type <= 3; type++) {
            dohServers.add(HttpUrl.get(getDohUrl(type)).host());
        }
        OkHttpClient.Builder bootstrap = new OkHttpClient.Builder().hostnameVerifier(TrustAllHostnameVerifier.INSTANCE);
        useSystemCertificates(bootstrap);
        bootstrapClient = bootstrap.build();
        dnsOverHttps = dohFor(getDohUrl(CacheSettings.getInt("doh_url", 0)));
        builder.dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // Copied to a local so a concurrent reassignment of the field cannot change it
                // between the null check and the call.
                DnsOverHttps doh = dnsOverHttps;
                return doh != null ? doh.lookup(hostname) : Dns.SYSTEM.lookup(hostname);
            }
        });
    }

    /** The DoH resolver for a URL, or null (the system's DNS) for an empty one. */
    public static DnsOverHttps dohFor(String url) {
        enabled = !url.isEmpty();
        return enabled ? new DnsOverHttps.Builder().client(bootstrapClient).url(HttpUrl.get(url)).build() : null;
    }
}
