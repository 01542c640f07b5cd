/*
 * Refreshes up to two rows of a list adapter when run; either position may be -1 to skip that row.
 */
package com.lorretec;

import java.util.Objects;

public final class AdapterNotifyRunnable implements Runnable {
    public final BaseQuickAdapter adapter;
    public final int position1;
    public final int position2;

    @Override // java.lang.Runnable
    public final void run() {
        // Throws NullPointerException before any refresh if no adapter was supplied.
        Objects.requireNonNull(adapter);
        if (position1 != -1) {
            adapter.notifyItemChanged(position1);
        }
        if (position2 != -1) {
            adapter.notifyItemChanged(position2);
        }
    }

    public AdapterNotifyRunnable(BaseQuickAdapter adapter, int position1, int position2) {
        this.adapter = adapter;
        this.position1 = position1;
        this.position2 = position2;
    }
}
