/*
 * Shows the push layout and gives its paste button a PasteToDetailClickListener bound to this
 * activity; all handling of the pasted text happens in that listener.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.PasteToDetailClickListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The push screen: a video id or address copied to the clipboard opens in the detail page (site push_agent). */
public class PushActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_push;
    }

    @Override
    protected void init() {
        findViewById(R.id.tvPaste).setOnClickListener(new PasteToDetailClickListener(this));
    }
}
