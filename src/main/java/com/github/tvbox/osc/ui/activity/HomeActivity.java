/*
 * Builds the launcher screen: a horizontal category bar over a ViewPager whose page 0 is the home
 * page and whose other pages are one grid per category of the home site. init registers on the
 * EventBus, may ask for storage access, builds the views and then loads the source config. A
 * successful load has SiteViewModel fetch the categories, and sortResult feeds showSort, which
 * refills the bar's items and the fragment list together so bar item i and page i stay in step.
 * dataRunnable later moves the pager to focusedPosition. The positions, views and flags are public
 * fields shared with the listener classes.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.SettingsFragment;
import com.lorretec.SourceConfig;
import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.MovieSort;
import com.lorretec.HomePageFragment;
import com.lorretec.AppExit;
import com.lorretec.BaseQuickAdapter;
import com.lorretec.BaseViewHolder;
import com.lorretec.CacheSettings;
import com.lorretec.SiteViewModel;
import com.lorretec.EventMessage;
import com.lorretec.CategoryGridFragment;
import com.lorretec.StoreHouseDialog;
import com.lorretec.HomeItemClickListener;
import com.lorretec.HomePageChangeListener;
import com.lorretec.RecreateOnGrantCallback;
import com.lorretec.MovieSortAdapter;
import com.lorretec.BasePageFragment;
import com.lorretec.PermissionRequester;
import com.lorretec.ReorderDialogFragment;
import com.lorretec.TabPagerAdapter;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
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

    /** The category bar: its items, the one with focus, the one whose page shows, and the views that go with them. */
    public TvRecyclerView contentList;
    public ViewPager mViewPager;
    public BaseQuickAdapter<MovieSort.SortData, BaseViewHolder> sortAdapter;
    /**
     * Kept in the same order as the bar's items; showSort clears and refills it before handing it
     * to a new TabPagerAdapter.
     */
    public final List<BasePageFragment> fragments = new ArrayList<>();
    public SiteViewModel sourceViewModel;
    /**
     * Bound to the main looper, so runnables posted here, such as dataRunnable, run on the UI
     * thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View selectedView;
    public View focusedView;
    public int focusedPosition;
    public int currentPosition;
    public boolean skipPreSelect;
    public boolean sortChanged;
    /**
     * Time of the last back press that showed the exit tip; it starts at 0, so the first press
     * only shows the tip.
     */
    public long exitTime;

    /** Shows the page of the category that keeps the focus (HomeItemClickListener posts it 200 ms after a selection). */
    public final Runnable dataRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing unless a selection is pending; clearing the flag first makes a second
            // run of the same post a no-op.
            if (sortChanged) {
                sortChanged = false;
                currentPosition = focusedPosition;
                // The bar has restyled the item it left already: the page listener is only to take the new one.
                selectedView = null;
                // false turns the page without a slide animation.
                mViewPager.setCurrentItem(focusedPosition, false);
            }
        }
    };

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; without it the bus would keep this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
        List<String> storage = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the read permission is checked; when it is missing, both storage permissions are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, storage.get(0)) != PackageManager.PERMISSION_GRANTED) {
            new PermissionRequester().requestPermissions(this, storage, storage, false, new RecreateOnGrantCallback(new StoreHouseDialog(this)));
        }
        // initView must run before loadConfig, because the config callbacks use sourceViewModel
        // and showSort uses the adapter and pager that initView sets up.
        initView();
        loadConfig();
        // The idle handler runs when the main queue next has nothing to do, after the setup work
        // queued here.
        Looper.myQueue().addIdleHandler(new com.lorretec.HomeIdleHandler(this));
        // The settings page goes on the back stack, which is what lets onBackPressed pop it before
        // the exit check.
        findViewById(R.id.tvSetting).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).addToBackStack(null).commit());
    }

    /** Loads the source config; the home site's name heads the screen, a failure is told in a toast and leaves the home page alone. */
    public void loadConfig() {
        // The config at call time is captured so the callbacks can tell whether it is still the
        // current one.
        final SourceConfig session = SourceConfig.get();
        session.loadConfig(new SourceConfig.LoadConfigCallback() {
            @Override
            public void success() {
                if (session != SourceConfig.get()) return; // released by a restart: this screen is gone
                ((TextView) findViewById(R.id.tvName)).setText(session.getHomeSourceBean().getName());
                // The categories arrive through sortResult, observed in initView, which passes
                // them to showSort.
                sourceViewModel.getSort(session.getHomeSourceBean().getKey());
            }

            @Override
            public void error(String msg) {
                Toast.makeText(HomeActivity.this, msg, Toast.LENGTH_LONG).show();
                // An empty AbsSortXml makes showSort build the home page alone.
                if (session == SourceConfig.get()) showSort(new AbsSortXml());
            }
        });
    }

    /** The category bar and its pages; live TV opens over home when it is the start page (home_activity 1). */
    public void initView() {
        contentList = findViewById(R.id.contentList);
        mViewPager = findViewById(R.id.mViewPager);
        // Orientation 0 is horizontal, not reversed.
        contentList.setLayoutManager(new V7LinearLayoutManager(this, 0, false));
        sortAdapter = new MovieSortAdapter();
        contentList.setAdapter(sortAdapter);
        contentList.setOnItemListener(new HomeItemClickListener(this));
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        sourceViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        // Observed with this activity as the owner, so results reach showSort only while the
        // screen is at least started.
        sourceViewModel.sortResult.observe(this, this::showSort);
        if (CacheSettings.getInt("home_activity", 0) == 1) {
            // The live screen is named by a string, so a renamed class would fail only at run
            // time.
            startActivity(new Intent().setClassName(this, "com.github.tvbox.osc.ui.activity.LivePlayActivity"));
        }
    }

    /** The home page, then a page per category of the home site; the first category is shown. A failed answer leaves the home page alone. */
    public void showSort(AbsSortXml sortXml) {
        // A null answer gets a toast and is then treated as an empty category list.
        if (sortXml == null) {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_LONG).show();
            sortXml = new AbsSortXml();
        }
        List<MovieSort.SortData> sorts = new ArrayList<>();
        MovieSort.SortData home = new MovieSort.SortData();
        home.name = getString(R.string.home_page);
        sorts.add(home);
        // fragments is rebuilt alongside sorts, so bar position i and page i always match, and
        // index 0 is always the home page.
        fragments.clear();
        fragments.add(new HomePageFragment());
        // A null classes gives no category pages.
        for (MovieSort.SortData sortData : sortXml.classes == null ? new ArrayList<MovieSort.SortData>() : sortXml.classes.sortList) {
            sorts.add(sortData);
            fragments.add(CategoryGridFragment.newInstance(sortData));
        }
        sortAdapter.setNewData(sorts);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Worked: with three categories, sorts has 4 items and page 1, the first category, shows.
        // With none, only the home page exists and 0 is used. Both positions are set equal so no
        // change is left pending.
        currentPosition = focusedPosition = sorts.size() > 1 ? 1 : 0;
        mViewPager.setCurrentItem(currentPosition, false);
        // Selects the same index in the bar so the bar and the page agree.
        contentList.setSelection(currentPosition);
    }

    /** Shows or hides the filter mark of the selected category. */
    public void setFilterVisible(boolean visible) {
        // Acts on whichever bar item selectedView holds at the time of the call.
        selectedView.findViewById(R.id.tvFilter).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The home page's item clicked again: the home-tab settings. */
    public void onActionItemClick() {
        // The tag lets the fragment manager find this dialog again.
        new ReorderDialogFragment().show(getSupportFragmentManager(), "home_tabs");
    }

    /** Back closes the settings page first; on home itself, back twice within 2 s leaves the app. */
    @Override
    public void onBackPressed() {
        // Fragments on the back stack, such as the settings page, are popped before the exit
        // check.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (System.currentTimeMillis() - exitTime < 2000) {
            AppExit.exitApp();
        } else {
            exitTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.home_exit_tip, Toast.LENGTH_SHORT).show();
        }
    }

    /** The trial timer posts 27 once the trial time is used up: show the trial's watermark (28). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrialEvent(Integer type) {
        // Other Integer posts are ignored. The answer is posted as an EventMessage, not an
        // Integer, so this handler does not hear it again.
        if (type == 27) {
            EventBus.getDefault().post(new EventMessage(28));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super so no event reaches the screen once it is torn down.
        EventBus.getDefault().unregister(this);
    }
}
