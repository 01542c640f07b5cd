/*
 * Bridges dialog answers to a thread waiting on a CountDownLatch: whichever of onPositive,
 * onNegative or cancel runs writes the shared reply and counts the latch down.
 */
package com.lorretec;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each button choice or a dismissal records a reply text and releases one latch count, so a
 * waiting thread can proceed.
 */
public class MessageReplyListener implements TipDialog.TipDialogListener{

    public final CountDownLatch latch;
    public final AtomicReference<String> result;
    public MessageReplyListener(MessageSender sender,CountDownLatch latch,AtomicReference<String> result) {
        this.latch = latch;
        this.result = result;
    }

    @Override
    public void onPositive() {
        // The reply is set before countDown so that the released thread reads it.
        result.set("对方已经收到消息，点击了好的");
        latch.countDown();
    }

    @Override
    public void onNegative() {
        result.set("对方已经收到消息，但是点击了取消");
        latch.countDown();

    }

    @Override
    public void cancel() {
        result.set("对方已经收到消息，但是直接忽视了");
        latch.countDown();

    }
}
