/*
 * The constructor sets the popup_content layout, and onViewCreated keeps its text view in the
 * public contentText; nothing here sets the text.
 */
package com.github.tvbox.osc.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that shows a block of text, such as a video's full description.
 */
public class ContentPopUp extends BasePopupWindow {
    public TextView contentText;

    public ContentPopUp(Context context) {
        super(context);
        setContentView(R.layout.popup_content);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentText = contentView.findViewById(R.id.contentText);
    }
}
