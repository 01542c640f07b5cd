/*
 * Stand-in for the Aliyun player's SubtitleView (com.aliyun.subtitle, not served): shows one plain
 * cue at a time as text.
 */
package com.aliyun.subtitle;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class SubtitleView extends TextView {
    public static class Subtitle {
        public String id;
        public String content;
    }

    public static class DefaultValueBuilder {
        public int size;

        public DefaultValueBuilder setSize(int size) {
            this.size = size;
            return this;
        }
    }

    public String shownId;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setDefaultValue(DefaultValueBuilder builder) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.size);
    }

    public void show(Subtitle subtitle) {
        shownId = subtitle.id;
        setText(subtitle.content);
    }

    public void dismiss(String id) {
        if (id != null && id.equals(shownId)) {
            shownId = null;
            setText("");
        }
    }
}
