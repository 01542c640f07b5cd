/*
 * Runnable that makes a view clickable again when it runs, for example when posted later.
 */
package com.lorretec;

import android.view.View;

public class EnableClickRunnable implements Runnable {
    public final View targetView;

    public EnableClickRunnable(View view) {
        this.targetView = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.targetView.setClickable(true);
    }
}
