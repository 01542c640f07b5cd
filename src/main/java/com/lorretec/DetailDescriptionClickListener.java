/*
 * Click handler that shows a detail screen's video description in a centred popup. It formats the
 * raw description through the activity, puts the result into the popup's text view, and then
 * displays the popup.
 */
package com.lorretec;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.view.ContentPopUp;

public final class DetailDescriptionClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        String description = detailActivity.formatDescription(detailActivity.vodInfo.des);
        ContentPopUp contentPopUp = new ContentPopUp(detailActivity.context);
        TextView textView = contentPopUp.contentText;
        // The popup's text view may be null; the popup then still opens, but without the
        // description.
        if (textView != null) {
            textView.setText(description);
        }
        contentPopUp.setPopupGravity(Gravity.CENTER);
        contentPopUp.showPopupWindow();
    }

    public DetailDescriptionClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }
}
