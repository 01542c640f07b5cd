package com.lorretec;

public final class LinkedQueue {
    public PendingPost head;
    public PendingPost tail;

    public synchronized void enqueue(PendingPost pooledMessage) {
        PendingPost pooledMessage2 = this.tail;
        if (pooledMessage2 != null) {
            pooledMessage2.next = pooledMessage;
            this.tail = pooledMessage;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = pooledMessage;
            this.head = pooledMessage;
        }
        notifyAll();
    }

    public synchronized PendingPost dequeue() {
        PendingPost pooledMessage;
        pooledMessage = this.head;
        if (pooledMessage != null) {
            PendingPost pooledMessage2 = pooledMessage.next;
            this.head = pooledMessage2;
            if (pooledMessage2 == null) {
                this.tail = null;
            }
        }
        return pooledMessage;
    }
}
