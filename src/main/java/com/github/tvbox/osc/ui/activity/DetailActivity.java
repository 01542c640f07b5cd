package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The detail screen: only the shell that the home screen starts, until the detail work writes it. */
public class DetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
    }
}
