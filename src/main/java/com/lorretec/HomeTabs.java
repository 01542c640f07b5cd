/*
 * Defines the nine home tabs by id, title and icon, and stores the user's tab list in cache
 * settings under "home_tab_list". getHomeTabs returns the cached list, or builds the default list
 * in key order when nothing is cached, and re-derives each tab's drawableId from the static icon
 * map. saveHomeTabs sorts the list by tabIndex, caches it and posts an EventBus message so
 * subscribers can rebuild the tabs.
 */
package com.lorretec;

import com.blankj.utilcode.util.ObjectUtils;
import com.github.tvbox.osc.bean.HomeTabBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;

public class HomeTabs {

    public static final String HISTORY = "history";
    public static final String LIVE = "live";
    public static final String SEARCH = "search";
    public static final String CONFIG = "config";
    public static final String LINE = "line";
    public static final String DRIVE = "drive";
    public static final String COLLECT = "collect";
    public static final String PUSH = "push";
    public static final String SETTING = "setting";

    // 初始时
    public static final ArrayList<String> TAB_KEYS = new ArrayList<>(Arrays.asList(HISTORY, LIVE, SEARCH, CONFIG, LINE, DRIVE, COLLECT, PUSH, SETTING));
    /**
     * Titles line up by position with TAB_KEYS; createDefaultTabs pairs them by index, so both
     * lists must keep the same length and order.
     */
    public static final ArrayList<String> TAB_TITLES = new ArrayList<>(Arrays.asList(
            "历史", "直播","搜索","配置","线路","网盘","收藏","推送","设置"));
    public static final HashMap<String, Integer> TAB_ICONS = new HashMap<>();

    static {
        TAB_ICONS.put(HISTORY, R.drawable.icon_history);
        TAB_ICONS.put(LIVE, R.drawable.icon_live);
        TAB_ICONS.put(SEARCH, R.drawable.icon_search);
        TAB_ICONS.put(CONFIG, R.drawable.icon_config);
        TAB_ICONS.put(LINE, R.drawable.icon_line);
        TAB_ICONS.put(DRIVE, R.drawable.icon_drive);
        TAB_ICONS.put(COLLECT, R.drawable.icon_collect);
        TAB_ICONS.put(PUSH, R.drawable.icon_push);
        TAB_ICONS.put(SETTING, R.drawable.icon_setting);
    }

    // 获取默认集合
    public static ArrayList<HomeTabBean> createDefaultTabs(){
        ArrayList<HomeTabBean> homeTabs = new ArrayList<>();
        for(int i=0; i<TAB_KEYS.size(); i++){
            HomeTabBean tabBean = new HomeTabBean();
            tabBean.tabName = TAB_TITLES.get(i);
            String tabId = TAB_KEYS.get(i);
            tabBean.tabId = tabId;
            tabBean.tabIndex = i;
            // Each key needs an entry in TAB_ICONS; a missing one makes get return null and the
            // unboxing throw.
            tabBean.drawableId = TAB_ICONS.get(tabId).intValue();
            tabBean.visible = true;   // 默认显示出来
            homeTabs.add(tabBean);
        }
        return homeTabs;
    }

    public static ArrayList<HomeTabBean> getHomeTabs(){
        ArrayList<HomeTabBean> homeTabs = CacheSettings.getList("home_tab_list", HomeTabBean.class);
        if(ObjectUtils.isEmpty(homeTabs)){
            return createDefaultTabs();
        }
        for (HomeTabBean homeTab: homeTabs){
            // Cached tabs are matched to icons by tabId, so every cached id must still be a key in
            // TAB_ICONS or this line throws.
            homeTab.drawableId = TAB_ICONS.get(homeTab.tabId).intValue();
        }
        return homeTabs;
    }

    public static void saveHomeTabs(ArrayList<HomeTabBean> homeTabs){
        // A null or empty list is neither saved nor announced.
        if(ObjectUtils.isEmpty(homeTabs)) return;
        // 按照index顺序排下序
        Collections.sort(homeTabs, new Comparator<HomeTabBean>() {
            @Override
            public int compare(HomeTabBean tab1, HomeTabBean tab2) {
                int index1 = tab1.tabIndex;
                int index2 = tab2.tabIndex;
                // Ascending by tabIndex; the caller's list is sorted in place, so the caller sees
                // the new order too.
                return index1 > index2 ? 1 : index1 < index2 ? -1 : 0;
            }
        });
        CacheSettings.put("home_tab_list", homeTabs);
        // 通知重新设置
        EventBus.getDefault().post(new EventMessage(18));
    }
}
