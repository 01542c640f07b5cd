/*
 * Click handler that closes the H5Activity it was built with by calling finish().
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.H5Activity;

public final class H5CloseClickListener implements View.OnClickListener {

    /**
     * The listener keeps this activity reachable for as long as the listener itself stays
     * registered.
     */
    public final H5Activity activity;

    public H5CloseClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        H5Activity activity = this.activity;

        KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
