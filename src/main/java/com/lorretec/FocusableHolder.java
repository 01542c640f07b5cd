package com.lorretec;

import android.app.Activity;
import android.app.Dialog;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * Dialog opened from an activity, which it keeps so that its buttons can act on that activity.
 */
public class FocusableHolder extends Dialog {
    public final Activity activity;

    public FocusableHolder(Activity activity) {
        super(activity, R.style.CustomDialogStyleDim);
        this.activity = activity;
    }
}
