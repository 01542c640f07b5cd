/*
 * Pairs a subscriber object with one of its subscriber methods so that the pair can serve as a key
 * in hash-based collections. active starts true.
 */
package org.greenrobot.eventbus;

public final class ListenerRegistration {

    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /**
     * Volatile, so a change written on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile boolean active;

    public ListenerRegistration(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object o) {
        boolean isRegistration = o instanceof ListenerRegistration;
        boolean result = false;
        if (isRegistration) {
            ListenerRegistration other = (ListenerRegistration) o;
            // Key compared by identity; hashCode stays consistent because equal registrations
            // share the same subscriber object.
            if (this.subscriber == other.subscriber && this.subscriberMethod.equals(other.subscriberMethod)) {
                result = true;
            }

            return result;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Both subscriber and subscriberMethod, including its methodString, must be non-null, or
        // hashing throws NullPointerException.
        return this.subscriberMethod.methodString.hashCode() + this.subscriber.hashCode();
    }
}
