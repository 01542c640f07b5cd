/*
 * Creates a QuickJS context into slot 0 of a shared array, then sets slot 1 to true and notifies
 * one thread waiting on that array's monitor.
 */
package com.lorretec;

import com.github.tvbox.quickjs.QuickJSContext;

public final class QuickJSInitTask implements Runnable {

    public final Object[] holder;

    public QuickJSInitTask(Object[] holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Object[] slots = this.holder;
        slots[0] = QuickJSContext.create();
        synchronized (slots) {
            slots[1] = Boolean.TRUE;
            slots.notify();
        }
    }
}
