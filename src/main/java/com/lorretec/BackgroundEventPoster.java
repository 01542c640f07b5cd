package com.lorretec;

/**
 * Queues each event and runs the subscriber for it on the bus's executor.
 */
public class BackgroundEventPoster implements Runnable, Callback2 {
    public final EventBus eventBus;
    public final LinkedQueue queue;

    public BackgroundEventPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        this.queue = new LinkedQueue();
    }

    @Override // com.lorretec.Callback2
    public void dispatch(ListenerRegistration listenerRegistration, Object obj) {
        PooledMessage obtain = PooledMessage.obtain(listenerRegistration, obj);
        this.queue.enqueue(obtain);
        // One execute per enqueued message, queued first, so each run has a message to take.
        this.eventBus.executorService.execute(this);
    }

    @Override // java.lang.Runnable
    public void run() {
        PooledMessage dequeue = this.queue.dequeue();
        if (dequeue != null) {
            this.eventBus.invokeSubscriber(dequeue);
            return;
        }
        // A run with an empty queue means runs and messages went out of step.
        throw new IllegalStateException("No pending post available");
    }
}
