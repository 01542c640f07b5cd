/*
 * Starts HomeActivity against a local TestServer whose config names one site, with canned answers
 * for the site's categories, its filter and each page request. Tests then check what the home
 * screen shows and which screens it starts. setUp fills the server bodies and grants the storage
 * permissions before the first home starts. Every home built through start() is recorded and torn
 * down after the test. The helpers read the category bar, the home tab bar and a category's grid,
 * and select() moves focus in the bar and advances the main looper before a page is read.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.MoreSourceBean;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J03: the home site's categories, a category's videos, paging, filters and opening a video, through the started app. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * setUp uses the method name to give emptyCategory a different first page before the home
     * starts.
     */
    @Rule
    public TestName testName = new TestName();
    TestServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        SourceConfig.release();
        // The config address points at this test's server on its own port.
        CacheSettings.put("api_url", server.url("/config.json"));
        server.bodies.put("/config.json", "{\"sites\":[{\"key\":\"home\",\"name\":\"Home\",\"type\":1,\"api\":\"" + server.url("/api") + "\"}]}");
        // Only category 2 has a filter, with 2020 as its single year value; the filtered request
        // adds year=2020 to page 1.
        server.bodies.put("/api", "{\"class\":[{\"type_id\":1,\"type_name\":\"Films\"},{\"type_id\":2,\"type_name\":\"Series\"}],"
                + "\"filters\":{\"2\":[{\"key\":\"year\",\"name\":\"Year\",\"value\":[{\"n\":\"2020\",\"v\":\"2020\"}]}]}}");
        // emptyCategory's first page is empty from the start, as the home asks for it while it starts.
        server.bodies.put("/api?ac=detail&t=1&pg=1", testName.getMethodName().equals("emptyCategory") ? "{\"list\":[]}"
                : "{\"page\":1,\"pagecount\":2,\"list\":[{\"vod_id\":\"11\",\"vod_name\":\"Sea Story\"}]}");
        // Category 1 declares pagecount 2, so paging asks for page 2 and stops there.
        server.bodies.put("/api?ac=detail&t=1&pg=2", "{\"page\":2,\"pagecount\":2,\"list\":[{\"vod_id\":\"12\",\"vod_name\":\"River\"}]}");
        server.bodies.put("/api?ac=detail&t=2&pg=1", "{\"list\":[{\"vod_id\":\"21\",\"vod_name\":\"Mountain\"}]}");
        // Category 2 declares no pagecount, so its paging ends only on this empty second page.
        server.bodies.put("/api?ac=detail&t=2&pg=2", "{\"list\":[]}");
        server.bodies.put("/api?ac=detail&t=2&pg=1&year=2020", "{\"list\":[{\"vod_id\":\"22\",\"vod_name\":\"Old Town\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = start();
    }

    @After
    public void tearDown() {
        // Stops the server first, then takes each started home through pause, stop and destroy.
        server.server.stop(0);
        for (ActivityController<HomeActivity> controller : started) controller.pause().stop().destroy();
    }

    // Started homes are destroyed after the test, so that no late answer reaches them in the next one.
    final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    HomeActivity start() {
        // setup runs the activity through creation to resume; the controller is kept for tearDown.
        started.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    List<String> bar() {
        List<String> names = new ArrayList<>();
        // Names in the order the category bar holds them, with the home entry first.
        for (MovieSort.SortData sortData : home.sortAdapter.data) names.add(sortData.name);
        return names;
    }

    static List<String> names(CategoryGridFragment page) {
        List<String> names = new ArrayList<>();
        for (Movie.Video video : page.gridAdapter.data) names.add(video.name);
        return names;
    }

    CategoryGridFragment page(int position) throws Exception {
        // Waits until the page's adapter exists and its load status is above 2, the point at which
        // the tests read its items.
        CategoryGridFragment page = (CategoryGridFragment) home.fragments.get(position);
        TestServer.waitFor(() -> page.gridAdapter != null && page.gridAdapter.loadState.status > 2);
        return page;
    }

    // Moves the focus in the category bar to position and waits out the delay before its page shows.
    void select(int position) {
        home.contentList.getLayoutManager().findViewByPosition(position).requestFocus();
        // Advances 200 ms of main-looper time without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void categoriesVideosAndDetail() throws Exception {
        // Three pages: the home page at 0, then one page per category from the config.
        TestServer.waitFor(() -> home.fragments.size() == 3);
        assertEquals(List.of("首页", "Films", "Series"), bar());
        // The pager opens on the first category, not on the home page.
        assertEquals(1, home.mViewPager.getCurrentItem());
        // Both pages of Films are loaded: Sea Story from page 1, River from page 2.
        assertEquals(List.of("Sea Story", "River"), names(page(1)));
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) page(1).mGridView.getLayoutManager()).getSpanCount());

        select(2);
        assertEquals(2, home.mViewPager.getCurrentItem());
        // Series shows only Mountain; its empty page 2 adds nothing.
        CategoryGridFragment series = page(2);
        assertEquals(List.of("Mountain"), names(series));

        // Clicking Mountain starts the detail page with its vod_id and the site key from the
        // config.
        series.mGridView.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("21", detail.getStringExtra("id"));
        assertEquals("home", detail.getStringExtra("sourceKey"));
    }

    /**
     * Switches to the home page and reads the tab titles in the order the tab bar shows them.
     */
    List<String> tabs() throws Exception {
        TestServer.waitFor(() -> home.fragments.size() == 3);
        select(0);
        List<String> names = new ArrayList<>();
        LinearLayout tabBar = ((HomePageFragment) home.fragments.get(0)).tabBar;
        for (int i = 0; i < tabBar.getChildCount(); i++) names.add(((TextView) tabBar.getChildAt(i)).getText().toString());
        return names;
    }

    // J04: each home tab opens its page (J08, J09, J16, J18, J20, J19); a line switched in the line tab restarts home.
    @Test
    public void homeTabsOpenTheirPages() throws Exception {
        List<String> tabs = tabs();
        LinearLayout tabBar = ((HomePageFragment) home.fragments.get(0)).tabBar;
        // Tabs are found by title, so these checks hold whatever order the tabs are in.
        tabBar.getChildAt(tabs.indexOf("历史")).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tabBar.getChildAt(tabs.indexOf("收藏")).performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tabBar.getChildAt(tabs.indexOf("直播")).performClick();
        assertEquals(LivePlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tabBar.getChildAt(tabs.indexOf("网盘")).performClick();
        assertEquals(DriveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tabBar.getChildAt(tabs.indexOf("推送")).performClick();
        assertEquals(PushActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tabBar.getChildAt(tabs.indexOf("设置")).performClick();
        // The settings page is a fragment, not an activity, and is only present after the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingsFragment));
        // Back closes the settings page and home stays.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingsFragment));
        assertFalse(home.isFinishing());
        // exitTime stays 0, so this back press was not counted as the first of the two that exit.
        assertEquals(0, home.exitTime);

        // A line chosen in the line tab becomes the config, home restarts and says so.
        MoreSourceBean line = new MoreSourceBean();
        // A server line pointing at the same config, stored as the only entry in the list the line
        // tab shows.
        line.setSourceUrl(server.url("/config.json"));
        line.setServer(true);
        CacheSettings.put("custom_store_house", new ArrayList<>(List.of(line)));
        tabBar.getChildAt(tabs.indexOf("线路")).performClick();
        // Picking row 0 switches to that line.
        SourceConfigTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.list), 0, R.id.tvName);
        // The restart comes asynchronously, so the test waits for a started activity before
        // reading it.
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the toast shows after a delay, in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("线路已切换，若加载数据失败可尝试切换首页数据源或者再次切换线路", toast.getText().toString());
    }

    // J04: the home page's item clicked again opens the tab settings; a new priority and a hidden tab are saved on confirm and shown after a restart.
    @Test
    public void reorderedTabsSurviveRestart() throws Exception {
        // Before any change, the tabs follow HomeTabs.TAB_TITLES.
        assertEquals(HomeTabs.TAB_TITLES, tabs());
        // Clicking the already selected home item opens the tab settings dialog, tagged home_tabs.
        home.contentList.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReorderDialogFragment dialog = (ReorderDialogFragment) home.getSupportFragmentManager().findFragmentByTag("home_tabs");
        // A long press on the first tab's name opens the priority list, from which row 2 is
        // picked.
        dialog.recyclerView.getChildAt(0).findViewById(R.id.name).performLongClick();
        RecyclerView priorities = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        SourceConfigTest.click(priorities, 2, R.id.tvName);
        // A plain click on the name in row 3 toggles whether that tab is shown.
        dialog.recyclerView.getChildAt(3).findViewById(R.id.name).performClick();
        // Nothing is saved until confirm is pressed.
        dialog.getView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A new home reads the saved settings; the old home is still torn down with the others.
        home = start();
        assertEquals(List.of("直播", "历史", "搜索", "线路", "网盘", "收藏", "推送", "设置"), tabs());
    }

    // J04: the start-page toggle makes live TV open over home at the next start.
    @Test
    public void startPageToggleOpensLiveNextStart() {
        TextView label = new TextView(home);
        // One click switches the start page to live, the label says so, and the next home started
        // opens LivePlayActivity.
        new HomeToggleClickListener(new SettingsFragment(), label).onClick(label);
        assertEquals("首选直播", label.getText().toString());
        home = start();
        assertEquals("com.github.tvbox.osc.ui.activity.LivePlayActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // J26: the first back only tells how to leave; a second one within 2 s finishes the app's screens and exits.
    @Test
    public void backTwiceExits() {
        home.onBackPressed();
        assertEquals(home.getString(R.string.home_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second back calls System.exit, which this manager turns into an exception carrying
        // the status so the test process keeps running. The empty checkPermission allows every
        // other check, including the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            home.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Reset in finally, so later tests run without the manager whatever happened here.
            System.setSecurityManager(null);
        }
        // The screens were already finishing before the exit call was made.
        assertTrue(home.isFinishing());
    }

    // A category without videos tells so and asks no further page.
    @Test
    public void emptyCategory() throws Exception {
        TestServer.waitFor(() -> home.fragments.size() == 3);
        CategoryGridFragment films = page(1);
        // Same status as a category that has paged to its end.
        assertEquals(4, films.gridAdapter.loadState.status);
        assertTrue(films.gridAdapter.data.isEmpty());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // With no items on page 1, page 2 is never asked for.
        assertFalse(server.requests.contains("/api?ac=detail&t=1&pg=2"));
    }

    // Paging stops at the last page (pagecount) or at an empty page; a filter change loads page 1 again with the filter.
    @Test
    public void pagingEndsAndFilterReloads() throws Exception {
        TestServer.waitFor(() -> home.fragments.size() == 3);
        page(1);
        select(2);
        CategoryGridFragment series = page(2);
        assertEquals(4, series.gridAdapter.loadState.status);
        // Films stopped at its pagecount of 2, so no page 3 was asked for.
        assertFalse(server.requests.contains("/api?ac=detail&t=1&pg=3"));
        // Series had no pagecount and stopped only after the empty page 2.
        assertTrue(server.requests.contains("/api?ac=detail&t=2&pg=2"));

        // Clicking the already selected Series item opens its filter dialog.
        home.contentList.getLayoutManager().findViewByPosition(2).performClick();
        assertTrue(series.filterDialog.isShowing());
        View row = series.filterDialog.filterRoot.getChildAt(0);
        ((android.view.ViewGroup) row).getChildAt(1).performClick();
        // The filtered list is awaited after the dialog closes, and it replaces Mountain rather
        // than adding to it.
        series.filterDialog.dismiss();
        TestServer.waitFor(() -> names(series).contains("Old Town"));
        assertEquals(List.of("Old Town"), names(series));
    }
}
