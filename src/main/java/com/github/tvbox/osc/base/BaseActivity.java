/*
 * Template for screens: onCreate sets mContext, inflates the layout from getLayoutResID and then
 * calls init. As a result, subclasses can use mContext and the views in init.
 */
package com.github.tvbox.osc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens: each one names its layout and sets itself up in init. */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;

    protected abstract int getLayoutResID();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This must come before init, because init may look up views in this layout.
        setContentView(getLayoutResID());
        init();
    }

    /** Opens the screen of class cls with the extras of bundle. */
    public void jumpActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
