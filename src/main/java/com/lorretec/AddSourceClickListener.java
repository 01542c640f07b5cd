/*
 * Handles the add-source button of a StoreHouseDialog. It reads the URL and name fields and shows
 * a long toast when the URL is empty. Otherwise it puts both into a MoreSourceBean, attaches that
 * bean to an event and passes the event to the dialog's handleRemotePush.
 */
package com.lorretec;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.tvbox.osc.bean.MoreSourceBean;

public final class AddSourceClickListener implements View.OnClickListener {
    public final StoreHouseDialog dialog;

    public AddSourceClickListener(StoreHouseDialog holder) {
        this.dialog = holder;
    }

    @Override
    public final void onClick(View view) {
        StoreHouseDialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(dialog, "this$0");
        EditText urlInput = dialog.urlInput;
        // String.valueOf turns a missing field into the text "null", so only a present but blank
        // URL field leads to the empty-address toast.
        String url = String.valueOf(urlInput != null ? urlInput.getText() : null);
        EditText nameInput = dialog.nameInput;
        String name = String.valueOf(nameInput != null ? nameInput.getText() : null);
        if (url.length() == 0) {
            Toast.makeText(dialog.getContext(), "请输入仓库地址！", Toast.LENGTH_LONG).show();
        } else {
            EventMessage event = new EventMessage(14);

            MoreSourceBean moreSourceBean = new MoreSourceBean();
            moreSourceBean.setSourceName(name);
            moreSourceBean.setSourceUrl(url);
            event.obj = moreSourceBean;
            dialog.handleRemotePush(event);
        }
    }
}
