package com.lorretec;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * Dialog that sits at the bottom of the screen, across its width. The subtitle buttons report the
 * chosen style to styleListener, the size shown in subtitleSizeText to subtitleSizeListener and
 * each delay step (delayText shows the delay in seconds) to delayController.
 */
public class BottomDialog extends Dialog {
    public StyleListener styleListener;
    public TextView subtitleSizeText;
    public SizeListener subtitleSizeListener;
    public TextView delayText;
    public DelayController delayController;

    public BottomDialog(Context context) {
        super(context, R.style.CustomDialogStyleDim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface StyleListener {
        void onStyleChanged(int style);
    }

    public interface SizeListener {
        void onSizeChanged(int size);
    }

    /** Takes a step of the subtitle delay in milliseconds. */
    public interface DelayController {
        void adjustDelay(int milliseconds);
    }
}
