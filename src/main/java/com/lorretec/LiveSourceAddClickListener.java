/*
 * Handles the add button of LiveSourceDialog: it reads and trims the URL and name fields, rejects
 * an empty URL with a toast, and otherwise packs both into a LiveSourceBean inside an EventMessage
 * with code 15 passed to the dialog's handleRemotePush.
 */
package com.lorretec;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.tvbox.osc.bean.LiveSourceBean;

import kotlin.text.StringsKt;

public final class LiveSourceAddClickListener implements View.OnClickListener {
    public final LiveSourceDialog dialog;

    public LiveSourceAddClickListener(LiveSourceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText urlText = this.dialog.urlEditText;
        String url = StringsKt.trim(String.valueOf(urlText != null ? urlText.getText() : null)).toString();
        EditText nameText = this.dialog.nameEditText;
        String name = StringsKt.trim(String.valueOf(nameText != null ? nameText.getText() : null)).toString();
        // Only the URL is required; an empty name is accepted and stored as the source name
        // unchanged.
        if (url.length() == 0) {
            Toast.makeText(this.dialog.getContext(), "请输入直播源地址！", Toast.LENGTH_LONG).show();
        } else {
            EventMessage message = new EventMessage(15);
            LiveSourceBean bean = new LiveSourceBean();
            bean.setSourceName(name);
            bean.setSourceUrl(url);
            message.obj = bean;
            this.dialog.handleRemotePush(message);
        }
    }
}
