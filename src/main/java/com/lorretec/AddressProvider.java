package com.lorretec;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The address of the app's local server: the host it is bound to, else this device's network
 * address (local: the loopback address), and the port it listens on.
 */
public final class AddressProvider {
    private static final AddressProvider instance = new AddressProvider();

    public static AddressProvider getInstance() {
        return instance;
    }

    public String getAddress(boolean local) {
        LocalServer server = ServerManager.get().server;
        String host = local ? "127.0.0.1" : server.getHostname() != null ? server.getHostname() : networkAddress();
        return "http://" + host + ":" + server.getListeningPort() + "/";
    }

    /** The first IPv4 address of this device's network interfaces that is not the loopback one. */
    public static String networkAddress() {
        try {
            // Interfaces and their addresses are taken in the order the system lists them, so with
            // several networks the first non-loopback IPv4 address wins and IPv6 addresses are
            // skipped.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // Reached when no interface has such an address or when listing the interfaces fails.
        return "127.0.0.1";
    }
}
