package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The fast-search screen: only the shell that ActivityNavigator starts, until the search work writes it. */
public class FastSearchActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
    }
}
