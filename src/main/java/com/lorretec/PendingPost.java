/*
 * A reusable node for a queue of posts, holding the event payload, the listener registration that
 * receives it and the next node. obtain only takes nodes from the shared pool, synchronizing on
 * it, and allocates a new one when the pool is empty.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.ListenerRegistration;

public final class PendingPost {


    public ListenerRegistration handler;

    public PendingPost next;
    public Object payload;

    public PendingPost(Object obj, ListenerRegistration registration) {
        this.payload = obj;
        this.handler = registration;
    }

    /**
     * Reuses the most recently pooled message if there is one, otherwise allocates a new one;
     * access to the pool is synchronized on the pool itself.
     */
    public static PendingPost obtain(ListenerRegistration registration, Object obj) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Removing from the end keeps the ArrayList from shifting elements.
                PendingPost message = pool.remove(size - 1);
                message.payload = obj;
                message.handler = registration;
                // Cleared so that a reused message does not stay linked to its old chain.
                message.next = null;
                return message;
            }
        }
        return new PendingPost(obj, registration);
    }

    public static final List<PendingPost> pool = new ArrayList<>();
}
