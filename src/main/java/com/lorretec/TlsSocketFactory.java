/*
 * Wraps the socket factory of a TLS SSLContext built on a trust manager supplied by the caller.
 * Each SSL socket it creates is restricted to a single protocol list. That list is computed once,
 * in a static block, from the protocols a default-factory socket supports, dropping any whose
 * upper-cased name contains SSL. Every createSocket overload delegates and then calls
 * applyProtocols when the result is an SSLSocket.
 */
package com.lorretec;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 支持使用Socket连接来自服务器的Tls连接的工厂
 * 创建的Socket只启用名称中不含SSL的协议
 */
public class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    /**
     * Stays null if the default factory returned no socket. In that case applyProtocols leaves the
     * delegate's default protocols in place.
     */
    public static String[] supportedProtocols;

    static {
        try {
            // An unconnected socket is created here only to read getSupportedProtocols. An
            // IOException at this point aborts class initialization.
            SSLSocket se = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (se != null) {
                List<String> supportedProtocolsList = new LinkedList<>();
                for (String protocol : se.getSupportedProtocols()) {
                    // Example: from TLSv1, TLSv1.2 and SSLv3, only TLSv1 and TLSv1.2 are kept.
                    if (!protocol.toUpperCase().contains("SSL")) {
                        supportedProtocolsList.add(protocol);
                    }
                }
                supportedProtocols = supportedProtocolsList.toArray(new String[supportedProtocolsList.size()]);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 构造
     * @param x509TrustManager 证书管理器
     */
    public TlsSocketFactory(X509TrustManager x509TrustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom select the provider defaults, so only
            // trust checking comes from the caller.
            sslContext.init(null, new X509TrustManager[]{x509TrustManager}, null);
            this.delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Failure to obtain or initialise the TLS context is rethrown as an AssertionError, so
            // the constructor never returns a factory without a delegate.
            throw new AssertionError();
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public String[] getSupportedCipherSuites() {
        return null;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override // javax.net.ssl.SocketFactory
    public Socket createSocket(String host, int port) throws IOException {
        Socket newSocket = this.delegate.createSocket(host, port);
        if (newSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) newSocket);
        }
        return newSocket;
    }

    @Override // javax.net.ssl.SocketFactory
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket newSocket = this.delegate.createSocket(host, port, localAddress, localPort);
        if (newSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) newSocket);
        }
        return newSocket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // A socket layered over an existing connection gets the same protocol restriction.
        Socket newSocket = this.delegate.createSocket(socket, host, port, autoClose);
        if (newSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) newSocket);
        }
        return newSocket;
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        Socket newSocket = this.delegate.createSocket(inetAddress, port);
        if (newSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) newSocket);
        }
        return newSocket;
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket newSocket = this.delegate.createSocket(inetAddress, port, localAddress, localPort);
        if (newSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) newSocket);
        }
        return newSocket;
    }

    public final void applyProtocols(SSLSocket socket) {
        // setEnabledProtocols replaces the socket's enabled set with the whole filtered list. That
        // list can include supported protocols the delegate would not enable by default.
        if (supportedProtocols != null) {
            socket.setEnabledProtocols(supportedProtocols);
        }
    }
}
