package com.lorretec;

import com.github.tvbox.quickjs.QuickJSContext;

public final class QuickJSInitTask implements Runnable {

    public final Object[] holder;

    public QuickJSInitTask(Object[] objArr) {
        this.holder = objArr;
    }

    @Override
    public final void run() {
        Object[] objArr = this.holder;
        objArr[0] = QuickJSContext.create();
        // Slot 0 is set before this lock is released, so a woken waiter sees it. The array needs
        // at least two slots.
        synchronized (objArr) {
            objArr[1] = Boolean.TRUE;
            objArr.notify();
        }
    }
}
