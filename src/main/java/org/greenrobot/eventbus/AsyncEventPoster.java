/*
 * enqueue wraps the subscription and the event in a PendingPost, adds it to the queue and submits
 * this object to the bus's executor. Each run takes one post and passes it to invokeSubscriber.
 * The executor may run several of these at once, so posts can be delivered in parallel and need
 * not finish in queue order.
 */
package org.greenrobot.eventbus;

/**
 * Queues each event and runs the subscriber for it on the bus's executor.
 */
public class AsyncEventPoster implements Runnable, Poster {
    public final EventBus eventBus;
    public final PendingPostQueue queue;

    public AsyncEventPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        this.queue = new PendingPostQueue();
    }

    @Override // org.greenrobot.eventbus.Poster
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        this.queue.enqueue(pendingPost);
        // One execute per enqueued message, queued first, so each run has a message to take.
        this.eventBus.getExecutorService().execute(this);
    }

    @Override // java.lang.Runnable
    public void run() {
        // poll gives null when the queue is empty.
        PendingPost dequeue = this.queue.poll();
        if (dequeue != null) {
            this.eventBus.invokeSubscriber(dequeue);
            return;
        }
        // A run with an empty queue means runs and messages went out of step.
        throw new IllegalStateException("No pending post available");
    }
}
