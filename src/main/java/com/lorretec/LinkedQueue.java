package com.lorretec;

public final class LinkedQueue {
    public PooledMessage head;
    public PooledMessage tail;

    public synchronized void enqueue(PooledMessage message) {
        PooledMessage last = this.tail;
        if (last != null) {
            last.next = message;
            this.tail = message;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = message;
            this.head = message;
        }
        notifyAll();
    }

    public synchronized PooledMessage dequeue() {
        PooledMessage first;
        first = this.head;
        if (first != null) {
            PooledMessage next = first.next;
            this.head = next;
            if (next == null) {
                this.tail = null;
            }
        }
        return first;
    }
}
