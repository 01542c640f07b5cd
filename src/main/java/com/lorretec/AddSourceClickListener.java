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
        EditText editText = dialog.urlInput;
        String str = String.valueOf(editText != null ? editText.getText() : null);
        EditText editText2 = dialog.nameInput;
        String str2 = String.valueOf(editText2 != null ? editText2.getText() : null);
        // Only the URL is required; an empty name is still accepted and passed on.
        if (str.length() == 0) {
            // The toast asks for a repository address, and nothing is sent in that case.
            Toast.makeText(dialog.getContext(), "请输入仓库地址！", Toast.LENGTH_LONG).show();
        } else {
            // Event code 14 carries the new source as obj to handleRemotePush.
            EventMessage event = new EventMessage(14);

            MoreSourceBean moreSourceBean = new MoreSourceBean();
            moreSourceBean.setSourceName(str2);
            moreSourceBean.setSourceUrl(str);
            event.obj = moreSourceBean;
            dialog.handleRemotePush(event);
        }
    }
}
