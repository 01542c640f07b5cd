/*
 * Stand-in for the P2P live-stream engine that turns a P2P-style channel address ("p2p://...",
 * "mitv") into one the player can open. That engine is not served by any registry and is not
 * rebuilt: this stand-in hands the address on unchanged. Only the members the app calls.
 */
package com.lorretec;

public final class Transformers {
    public static final class Resolver {
        public static final Transformers delegate = new Transformers();
    }

    public String resolve(String address) {
        return address;
    }
}
