/*
 * Home page fragment that shows a bar of tab views built from HomeTabs and a grid of home videos
 * read from the activity-scoped SiteViewModel. It stays registered with EventBus from onCreate to
 * onDestroy, and an event of type 18 rebuilds the tab bar. A grid click only asks the view model
 * for the video's detail; the DetailNavigationObserver on detailResult reacts to the answer. A tab
 * click goes through openTab, which dispatches on the tab's id.
 */
package com.lorretec;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.HomeTabBean;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home page, the first item of the category bar: the home tabs that are shown, in their order
 * (rebuilt when event 18 tells they changed), and the home site's home videos; a video opens its
 * detail once the site has answered for it. Clicking the bar item again opens the tab settings.
 */
public class HomePageFragment extends BasePageFragment {
    /** The bar item's type: the home page rather than a category. */
    public static final int TYPE = 1;
    /**
     * Comes from the activity's ViewModelProvider, so the sort result the activity already loaded
     * is visible here.
     */
    public SiteViewModel sourceViewModel;
    public LinearLayout tabBar;
    public GridAdapter homeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment's life, not its view's, so events can arrive before
        // init has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_user;
    }

    @Override
    protected void init() {
        tabBar = getView().findViewById(R.id.tabBar);
        showTabs();
        TvRecyclerView gridView = getView().findViewById(R.id.mGridView);
        // The column count comes from the cached HOME_CELLS_COUNT setting, with 2 passed as the
        // fallback.
        gridView.setLayoutManager(new V7GridLayoutManager(getContext(), CacheSettings.getInt("HOME_CELLS_COUNT", 2)));
        homeAdapter = new GridAdapter();
        gridView.setAdapter(homeAdapter);
        sourceViewModel = new ViewModelProvider(requireActivity()).get(SiteViewModel.class);
        AbsSortXml sortXml = sourceViewModel.sortResult.getValue();
        // sortResult is read once and not observed. A result that arrives later does not fill this
        // grid, and if there is no result yet, null is passed.
        homeAdapter.setNewData(sortXml == null ? null : sortXml.videoList);
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Movie.Video video = homeAdapter.getItem(position);
            // Nothing opens here; the answer comes back through detailResult below.
            sourceViewModel.getDetail(video.sourceKey, video.id);
        });
        // Bound to the view's lifecycle, so the observer is dropped when the view is destroyed
        // even if the fragment lives on.
        sourceViewModel.detailResult.observe(getViewLifecycleOwner(), new DetailNavigationObserver(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventMessage event) {
        // tabBar is null until init has run, so an event that arrives earlier is ignored.
        if (event.type == 18 && tabBar != null) {
            showTabs();
        }
    }

    public void showTabs() {
        // Cleared first so that each rebuild replaces the tabs instead of appending a second set.
        tabBar.removeAllViews();
        for (HomeTabBean tab : HomeTabs.getHomeTabs()) {
            // Hidden tabs are skipped; the bar keeps the order of the list that HomeTabs returns.
            if (!tab.visible) {
                continue;
            }
            TextView view = new TextView(getContext());
            view.setText(tab.tabName);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            // The drawable sits above the text; a drawableId of 0 leaves the tab without an image.
            view.setCompoundDrawablesWithIntrinsicBounds(0, tab.drawableId, 0, 0);
            view.setFocusable(true);
            view.setPadding(16, 8, 16, 8);
            view.setOnClickListener(v -> openTab(tab.tabId));
            tabBar.addView(view);
        }
    }

    /** The config tab lists the loaded configs, the line tab the store house's lines; the others open their pages, setting as home's 设置 does. */
    public void openTab(String tabId) {
        // An id that matches none of the constants falls through every branch, and nothing
        // happens.
        if (HomeTabs.CONFIG.equals(tabId)) {
            new ApiHistoryDialog(getContext()).show();
        } else if (HomeTabs.LINE.equals(tabId)) {
            StoreHouseDialog holder = new StoreHouseDialog(requireActivity());
            // The dialog gets a LineSwitchToast tied to this fragment as its lineSwitched hook
            // before it is shown.
            holder.lineSwitched = new LineSwitchToast(this);
            holder.show();
        } else if (HomeTabs.SEARCH.equals(tabId)) {
            startActivity(new Intent(getContext(), SearchActivity.class));
        } else if (HomeTabs.HISTORY.equals(tabId)) {
            startActivity(new Intent(getContext(), HistoryActivity.class));
        } else if (HomeTabs.COLLECT.equals(tabId)) {
            startActivity(new Intent(getContext(), CollectActivity.class));
        } else if (HomeTabs.LIVE.equals(tabId)) {
            startActivity(new Intent(getContext(), LivePlayActivity.class));
        } else if (HomeTabs.DRIVE.equals(tabId)) {
            startActivity(new Intent(getContext(), DriveActivity.class));
        } else if (HomeTabs.PUSH.equals(tabId)) {
            startActivity(new Intent(getContext(), PushActivity.class));
        } else if (HomeTabs.SETTING.equals(tabId)) {
            // Setting is reached by clicking the activity's tvSetting view, so it behaves exactly
            // like that button.
            requireActivity().findViewById(R.id.tvSetting).performClick();
        }
    }
}
