/*
 * A click handler that opens the owning dialog's current address in H5Activity, passing the
 * address as the "URL" extra of an explicit intent.
 */
package com.lorretec;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.tvbox.osc.ui.activity.H5Activity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final LiveSourceDialog owner;

    public OpenLinkClickListener(final LiveSourceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final LiveSourceDialog holder = this.owner;
        // Fails fast with an exception if no owning dialog was given.
        KotlinIntrinsics.checkNotNull(holder, "this$0");
        final Intent intent = new Intent();
        // The value is cast to String, so any other type throws ClassCastException, while a null
        // is passed through as a null extra.
        intent.putExtra("URL", (String) holder.address.getValue());
        // The dialog's own context is the starting point for the launch.
        intent.setClass(holder.getContext(), H5Activity.class);
        ActivityUtils.startActivity(intent);
    }
}
