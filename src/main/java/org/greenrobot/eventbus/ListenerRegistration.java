package org.greenrobot.eventbus;

public final class ListenerRegistration {

    public final Object key;
    public final SubscriberMethod eventKey;
    /**
     * Volatile so a change made on one thread is visible to others.
     */
    public volatile boolean active;

    public ListenerRegistration(Object key, SubscriberMethod eventKey) {
        this.key = key;
        this.eventKey = eventKey;
        this.active = true;
    }

    @Override
    public boolean equals(Object o) {
        boolean isRegistration = o instanceof ListenerRegistration;
        boolean result = false;
        if (isRegistration) {
            ListenerRegistration other = (ListenerRegistration) o;
            // Key compared by identity; hashCode stays consistent because equal registrations
            // share the same key object.
            if (this.key == other.key && this.eventKey.equals(other.eventKey)) {
                result = true;
            }

            return result;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.eventKey.methodString.hashCode() + this.key.hashCode();
    }
}
