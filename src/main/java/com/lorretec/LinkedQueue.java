package com.lorretec;

public final class LinkedQueue {
    public PooledMessage head;
    public PooledMessage tail;

    public synchronized void enqueue(PooledMessage pooledMessage) {
        PooledMessage pooledMessage2 = this.tail;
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

    public synchronized PooledMessage dequeue() {
        PooledMessage pooledMessage;
        pooledMessage = this.head;
        if (pooledMessage != null) {
            PooledMessage pooledMessage2 = pooledMessage.next;
            this.head = pooledMessage2;
            if (pooledMessage2 == null) {
                this.tail = null;
            }
        }
        return pooledMessage;
    }
}
