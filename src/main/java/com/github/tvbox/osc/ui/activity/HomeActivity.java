package com.github.tvbox.osc.ui.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.BaseFragment;
import com.lorretec.SessionUtils;
import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.EventMessage;
import com.lorretec.FocusableHolder;
import com.lorretec.ListChangeHandler;
import com.lorretec.PermissionRequester;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/** The launcher screen. */
public class HomeActivity extends BaseActivity {
    /** The key the trial timer keeps the use time under. */
    public static String dataPath = "use_time";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        List<String> storage = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(this, storage.get(0)) != PackageManager.PERMISSION_GRANTED) {
            new PermissionRequester().requestPermissions(this, storage, storage, false, new ListChangeHandler(new FocusableHolder(this)));
        }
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

    /** The trial timer posts 27 once the trial time is used up: show the trial's watermark (28). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrialEvent(Integer type) {
        if (type == 27) {
            EventBus.getDefault().post(new EventMessage(28));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
