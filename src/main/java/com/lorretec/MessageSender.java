/*
 * send posts the dialog to ServerManager's handler, then blocks the caller on a one-count latch
 * until a listener answer arrives.
 */
package com.lorretec;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A message from the remote page: it is shown on the TV in a TipDialog, and the sender waits for
 * the user's answer (MessageReplyListener), which goes back as the reply.
 */
public class MessageSender {

    public String send(String text) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<String> result = new AtomicReference<>();
        ServerManager.get().handler.post(() -> new TipDialog(ServerManager.homeActivity, text, "好的", "取消", new MessageReplyListener(this, latch, result)).show());
        // Must not run on the handler's own thread: the posted dialog could never be shown while
        // that thread waits.
        latch.await();
        return result.get();
    }
}
