/*
 * A single shared, stateless long-click handler; returning true consumes the press, so no ordinary
 * click follows it.
 */
package com.lorretec;

import android.view.View;
import org.greenrobot.eventbus.EventBus;

/** Settings: a long press on About turns the PreferenceHelper flag on and posts event 25. */
public final class AboutLongClickListener implements View.OnLongClickListener {
    public static final AboutLongClickListener INSTANCE = new AboutLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        PreferenceHelper.INSTANCE.setValue(true);
        EventBus.getDefault().post(new EventMessage(25));
        return true;
    }
}
