/*
 * Thread-safe first-in first-out queue of PendingPost items linked through their next field. Both
 * methods hold the object's monitor, and dequeue returns null when the queue is empty.
 */
package com.lorretec;

public final class LinkedQueue {
    public PendingPost head;
    public PendingPost tail;

    public synchronized void enqueue(PendingPost message) {
        PendingPost last = this.tail;
        if (last != null) {
            last.next = message;
            this.tail = message;
        } else if (this.head != null) {
            // head and tail are either both null or both set, so a head without a tail breaks the
            // rule and fails at once.
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = message;
            this.head = message;
        }
        // Wakes any thread waiting on this queue's monitor.
        notifyAll();
    }

    public synchronized PendingPost dequeue() {
        PendingPost first;
        first = this.head;
        if (first != null) {
            PendingPost next = first.next;
            this.head = next;
            // Taking the last item also clears tail, so the next enqueue sees an empty queue.
            if (next == null) {
                this.tail = null;
            }
        }
        return first;
    }
}
