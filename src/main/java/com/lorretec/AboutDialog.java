/*
 * Shows the about screen as a full-screen dialog whose title view holds a multi-line block of
 * author and update-log text, styled through SpanUtils.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.mygithub.TVPlayer5010_2.osdY2.R;

public final class AboutDialog extends FullscreenDialog {
    public AboutDialog(Context context) {
        super(context);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // The layout must be set before findViewById, or title1 is not found and the SpanUtils
        // chain gets a null view.
        setContentView(R.layout.dialog_about);
        TextView titleView = findViewById(R.id.title1);
        // The first part is bold red; create() sets the text on the title1 view.
        SpanUtils.with(titleView).append("\n ☸原作者 小明☸ "
                + "\n ☸公众号 小明开发☸\ufe0e"
                + "\n ☸备用号 小红开发☸"
                + "\n ☸5.0.10_2更新日志☸\ufe0e"
                + "\n ①、调整5.1声道软硬解优先级"
                + "\n ②、支持手机关闭影视仓\ufe0e")
                .setBold().setForegroundColor(Color.RED)
                .append("").append("").append("")
                .create();
    }
}
