/*
 * A TextView that builds a SubtitleEngine in its constructor, registers itself for cue changes and
 * applies the cached size and delay. BottomDialog reports size and style changes through the two
 * listener interfaces. showSubtitle turns each cue into the view's text.
 */
package com.github.tvbox.osc.subtitle.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorretec.BottomDialog;
import com.lorretec.CacheSettings;
import com.lorretec.SubtitleController;
import com.lorretec.SubtitleCue;
import com.lorretec.SubtitleEngine;

/**
 * Shows the external subtitle's current cue, as its engine (subtitleEngine) reports it, at the
 * saved subtitle_text_size and subtitle_time_delay. The subtitle dialog sets its size and its style:
 * 0 white, 1 yellow text.
 */
public class SimpleSubtitleView extends TextView
        implements SubtitleController.OnSubtitleChangeListener, BottomDialog.SizeListener, BottomDialog.StyleListener {

    /**
     * initSubtitle replaces this with a fresh engine each time it runs.
     */
    public SubtitleController subtitleEngine;
    public boolean hasSubtitle;
    public boolean isInternal;

    public SimpleSubtitleView(Context context) {
        this(context, null);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cached size defaults to 16; TextView.setTextSize takes the value in sp.
        setTextSize(CacheSettings.getInt("subtitle_text_size", 16));
        // A blur radius of 2 px, offset 1 px right and 1 px down, in black.
        setShadowLayer(2, 1, 1, Color.BLACK);
        // Style 0 gives white text from the start.
        onStyleChanged(0);
        initSubtitle();
    }

    public void initSubtitle() {
        subtitleEngine = new SubtitleEngine();
        subtitleEngine.setOnSubtitleChangeListener(this);
        // The delay is read once, when the engine is built; a later change in the cache needs
        // another initSubtitle.
        subtitleEngine.setSubtitleDelay(CacheSettings.getInt("subtitle_time_delay", 0));
    }

    /** A null cue clears the text. */
    public void showSubtitle(SubtitleCue cue) {
        setText(cue == null ? "" : cue.content);
    }

    @Override
    public void onSizeChanged(int size) {
        // size is in sp, as in the constructor.
        setTextSize(size);
    }

    @Override
    public void onStyleChanged(int style) {
        setTextColor(style == 1 ? Color.YELLOW : Color.WHITE);
    }
}
