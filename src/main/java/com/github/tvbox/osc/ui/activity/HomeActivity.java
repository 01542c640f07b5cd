package com.github.tvbox.osc.ui.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.BaseFragment;
import com.lorretec.SessionUtils;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The launcher screen. */
public class HomeActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        loadConfig();
        findViewById(R.id.tvSetting).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BaseFragment()).addToBackStack(null).commit());
    }

    /** Loads the source config; the home site's name heads the screen, a failure is told in a toast. */
    public void loadConfig() {
        SessionUtils.get().loadConfig(new SessionUtils.LoadConfigCallback() {
            @Override
            public void success() {
                ((TextView) findViewById(R.id.tvName)).setText(SessionUtils.get().getHomeSourceBean().getName());
            }

            @Override
            public void error(String msg) {
                Toast.makeText(HomeActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
