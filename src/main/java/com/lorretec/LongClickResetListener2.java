package com.lorretec;

import android.view.View;
import org.greenrobot.eventbus.EventBus;

// Long-click listener
public final class LongClickResetListener2 implements View.OnLongClickListener {
    public static final LongClickResetListener2  INSTANCE = new LongClickResetListener2();

    @Override
    public final boolean onLongClick(View view) {
        int i = SettingsFragment.mode;
        PreferenceHelper.INSTANCE.setValue(true); // 使用单例方式调用
        EventBus.getDefault().post(new EventMessage(25));
        return true;
    }
}
