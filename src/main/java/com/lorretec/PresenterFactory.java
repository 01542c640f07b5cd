package com.lorretec;

import android.content.Context;

public abstract class PresenterFactory<P extends BasePlayer> {
    /**
     * Subclasses return a BasePlayer subtype built from the given context.
     */
    public abstract P createPresenter(Context context);
}
