/*
 * Stand-in for the Aliyun player's ASS subtitle view (com.cicada.player.utils.ass, not served): shows
 * the cue's text as plain text, without ASS styling.
 */
package com.cicada.player.utils.ass;

import android.content.Context;
import android.widget.TextView;

public class AssSubtitleView extends TextView {
    public String header;
    public long shownId = -1;
    public int renderWidth;
    public int renderHeight;

    public AssSubtitleView(Context context) {
        super(context);
    }

    public void setAssHeader(String header) {
        this.header = header;
    }

    public void show(long id, String text) {
        shownId = id;
        setText(text);
    }

    public void dismiss(long id) {
        if (id == shownId) {
            shownId = -1;
            setText("");
        }
    }

    public void setVideoRenderSize(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }

    public void destroy() {
        shownId = -1;
        setText("");
    }
}
