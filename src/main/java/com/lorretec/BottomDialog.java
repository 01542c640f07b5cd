/*
 * Shows a panel at the bottom of the screen. The plain constructor leaves it empty; the subtitle
 * constructor fills it from the saved settings and wires four buttons, each with a listener built
 * with this dialog, whose public fields hold the views and targets set there.
 */
package com.lorretec;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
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
    /** Told after the dialog closes: by ConfirmClickListener, DismissCallbackClickListener and DismissActionClickListener. */
    public ConfirmListener confirmListener;
    public ConfirmListener callback;
    public ActionListener actionListener;

    public BottomDialog(Context context) {
        super(context, R.style.CustomDialogStyleDim);
    }

    /** The player's subtitle panel for subtitleView: the saved delay and size, a -0.5 s and a + button, two styles. */
    public BottomDialog(Context context, SimpleSubtitleView subtitleView) {
        this(context);
        setContentView(R.layout.dialog_subtitle);
        // The subtitle view serves as both the style and the size listener; its engine is cast to
        // DelayController, which throws if the engine does not implement it.
        styleListener = subtitleView;
        subtitleSizeListener = subtitleView;
        delayController = (DelayController) subtitleView.subtitleEngine;
        int delay = CacheSettings.getInt("subtitle_time_delay", 0);
        delayText = findViewById(R.id.subtitle_delay);
        // The saved delay is in milliseconds and is shown in seconds: 1500 shows 1.5, -500 shows
        // -0.5, and 0 shows 0 rather than 0.0.
        delayText.setText(delay == 0 ? "0" : Double.toString(delay / 1000.0));
        subtitleSizeText = findViewById(R.id.subtitle_size);
        // The size falls back to 16 when none is saved.
        subtitleSizeText.setText(Integer.toString(CacheSettings.getInt("subtitle_text_size", 16)));
        findViewById(R.id.subtitle_delay_minus).setOnClickListener(new SubtitleDelayClickListener(this));
        findViewById(R.id.subtitle_size_plus).setOnClickListener(new FontSizeIncrementListener(this));
        findViewById(R.id.subtitle_style_0).setOnClickListener(new WhiteSubtitleClickListener(this));
        findViewById(R.id.subtitle_style_1).setOnClickListener(new YellowSubtitleClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width and WRAP_CONTENT height keep the panel as wide as the screen and only
        // as tall as its content.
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

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ActionListener {
        void onAction();
    }
}
