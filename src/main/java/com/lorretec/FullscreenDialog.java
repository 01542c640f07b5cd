/*
 * Dialog that covers the whole screen, including the display cutout, and hides the status and
 * navigation bars each time it is shown. show first rescales density for the host activity through
 * AutoSize, then applies immersive flags while the window is briefly not focusable.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

public class FullscreenDialog extends Dialog {

    public FullscreenDialog(@NonNull Context context) {
        // Uses the app's custom dialog theme when no theme is supplied.
        super(context, R.style.CustomDialogStyle);
    }

    public FullscreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout mode goes into the window attributes before super.onCreate, and only on
            // Android P and later, where the field exists.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        if (getContext() instanceof Activity) {
            // Uses the activity's own size in dp and its width-or-height basis when it implements
            // CustomAdapt, and otherwise 0 and width-based.
            AutoSize.autoConvertDensity((Activity) getContext(), getContext() != null && getContext() instanceof CustomAdapt ? ((CustomAdapt) getContext()).getSizeInDp() : 0, getContext() != null && getContext() instanceof CustomAdapt ? ((CustomAdapt) getContext()).isBaseOnWidth() : true);
        }
        /**设置不可获得焦点状态*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Showing while not focusable lets the immersive flags be set before the window takes
        // focus.
        super.show();
        /**设置窗口全屏*/
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The flags are OR-ed onto the decor view's current visibility, so flags already set are
        // kept.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        /**恢复窗口可获得焦点*/
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
