/*
 * The two fields are filled in onAttach after the superclass call, so subclasses can use them from
 * then on; before attaching, both are null.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the activity and the context it is attached to.
 */
public abstract class AbstractFragment extends Fragment {
    public Activity activity;
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }
}
