package com.lorretec;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * Dialog that sits at the bottom of the screen, across its width. The subtitle style buttons
 * report the chosen style to styleListener.
 */
public class BottomDialog extends Dialog {
    public StyleListener styleListener;
    /** Told after the dialog closes: by ConfirmClickListener, DismissClickListener2 and DismissClickListener3. */
    public ConfirmListener confirmListener;
    public ConfirmListener callback;
    public ActionListener actionListener;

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

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ActionListener {
        void onAction();
    }
}
