/*
 * Shows the lab toggles in a SelectDialog. The constructor reads each stored flag from
 * CacheSettings to build four items whose titles show the current state, then gives them to the
 * dialog together with a callback. A chosen item's value picks the flag: the callback reads it
 * with the same default, inverts it, retitles the item and writes the new value back. getLabel
 * supplies the title as row text, and the diff callback matches rows through areEqual and compares
 * their value.
 */
package com.lorretec;

import android.content.Context;
import android.widget.TextView;

import com.mygithub.TVPlayer5010_2.osdY2.R;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Lab settings page; each item toggles one stored boolean and its title shows the current state.
 */
public final class LabSettingsDialog extends SelectDialog<LabSettingsDialog.SettingItem> {
    /**
     * A fixed-size list from Arrays.asList: entries can be replaced but not added or removed. Its
     * order is the display order.
     */
    public final List<SettingItem> items;

    /**
     * value is the action code read by onItemAction, and title is the row label; setTitle rejects
     * null.
     */
    public static final class SettingItem {
        public int value;
        public String title = "";

        public final void setTitle(String value) {
            // "<set-?>" is the name shown in the error if a null title is passed.
            KotlinIntrinsics.checkNotNullParameter(value, "<set-?>");
            title = value;
        }
    }

    public LabSettingsDialog(Context context) {
        super(context);
        KotlinIntrinsics.checkNotNullParameter(context, "context");

        // value selects the branch in onItemAction: 0 auto source change, 1 ad blocking, 3 search
        // matching, 4 short-video filter; no item here uses 2.
        SettingItem[] array = new SettingItem[4];

        SettingItem item0 = new SettingItem();
        // Defaults here must match those in onItemAction, or the first tap would show a title that
        // disagrees with the stored value.
        item0.setTitle(CacheSettings.getBoolean("exo_ads_forbid", true) ? "已开启去广告" : "已关闭去广告");
        item0.value = 1;
        array[0] = item0;

        SettingItem item1 = new SettingItem();
        item1.setTitle(CacheSettings.getBoolean("search_result_type", true) ? "搜索结果以影视名匹配" : "搜索结果以影视+演员名匹配");
        item1.value = 3;
        array[1] = item1;

        SettingItem item2 = new SettingItem();
        item2.setTitle(CacheSettings.getBoolean("isAutoChangeSource", false) ? "已开启自动换源" : "已关闭自动换源");
        item2.value = 0;
        array[2] = item2;

        SettingItem item3 = new SettingItem();
        item3.setTitle(CacheSettings.getBoolean("forbid_2min_video", true) ? "已屏蔽小于2分钟的解析视频" : "小于2分钟的解析视频正常播放");
        item3.value = 4;
        array[3] = item3;

        items = Arrays.asList(array);

        ((TextView) findViewById(R.id.title)).setText("影视仓实验室");

        // The callback changes only the SettingItem's title in memory; the stored flag is the
        // lasting state, and the next dialog rebuilds every title from it.
        setAdapter(new SelectListAdapter.Callback() {
            @Override
            public void onItemAction(Object object, int position) {
                SettingItem settingItem = (SettingItem) object;
                // Boxed so a null item falls through every branch and does nothing.
                Integer val = settingItem != null ? settingItem.value : null;
                // The nested checks test 0, 1, 2, 3 and 4 in turn; value 3, for example, fails the
                // first three tests and lands in the search-matching branch. Values outside 0 to 4
                // do nothing.
                if (val == null || val != 0) {
                    if (val == null || val != 1) {
                        if (val == null || val != 2) {
                            if (val == null || val != 3) {
                                if (val != null && val == 4) {
                                    // Each toggle reads the stored flag, flips it, retitles the
                                    // item, then saves the new value.
                                    boolean on = !CacheSettings.getBoolean("forbid_2min_video", true);
                                    settingItem.setTitle(on ? "已屏蔽小于2分钟的解析视频" : "小于2分钟的解析视频正常播放");
                                    // The title is set before the write, so it already matches the
                                    // value being stored; with nothing stored yet the default true
                                    // flips to false, so the first tap stores false and shows the
                                    // second title.
                                    CacheSettings.put("forbid_2min_video", on);
                                }
                            } else {
                                // Same default, true, as the constructor, so both read the same
                                // state before anything is stored.
                                boolean on = !CacheSettings.getBoolean("search_result_type", true);
                                settingItem.setTitle(on ? "搜索结果以影视名匹配" : "搜索结果以影视+演员名匹配");
                                CacheSettings.put("search_result_type", on);
                            }
                        } else {
                            // Value 2 toggles parse_webview; switching it off opens the XWalk
                            // dialog.
                            boolean on = !CacheSettings.getBoolean("parse_webview", true);
                            // The default is true here, so a first tap stores false and opens
                            // XWalkDialog; turning it back on opens nothing.
                            settingItem.setTitle(on ? "系统嗅探" : "xwalk嗅探");
                            CacheSettings.put("parse_webview", on);
                            if (!on) {
                                new XWalkDialog(LabSettingsDialog.this.getContext()).show();
                            }
                        }
                    } else {
                        // The exo_ads_forbid default, true, matches the constructor.
                        boolean on = !CacheSettings.getBoolean("exo_ads_forbid", true);
                        settingItem.setTitle(on ? "已开启去广告" : "已关闭去广告");
                        CacheSettings.put("exo_ads_forbid", on);
                    }
                } else {
                    // isAutoChangeSource is the only flag here that defaults to false, so its
                    // first tap turns it on.
                    boolean on = !CacheSettings.getBoolean("isAutoChangeSource", false);
                    settingItem.setTitle(on ? "已开启自动换源" : "已关闭自动换源");
                    CacheSettings.put("isAutoChangeSource", on);
                }
            }

            @Override
            public String getLabel(Object object) {
                SettingItem settingItem = (SettingItem) object;
                String title = settingItem != null ? settingItem.title : null;
                // A null item fails here rather than yielding a null label.
                KotlinIntrinsics.checkNotNull(title);
                return title;
            }
        }, new SettingItemDiffCallback(), items, -1);
    }

    /**
     * Both methods reject null items before comparing.
     */
    public static final class SettingItemDiffCallback extends DiffUtil.ItemCallback<SettingItem> {
        @Override
        public boolean areItemsTheSame(SettingItem oldItem, SettingItem newItem) {
            KotlinIntrinsics.checkNotNullParameter(oldItem, "oldItem");
            KotlinIntrinsics.checkNotNullParameter(newItem, "newItem");
            // SettingItem defines no equals of its own, so matching depends entirely on what
            // areEqual does with two instances.
            return KotlinIntrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(SettingItem oldItem, SettingItem newItem) {
            KotlinIntrinsics.checkNotNullParameter(oldItem, "oldItem");
            KotlinIntrinsics.checkNotNullParameter(newItem, "newItem");
            // Only value is compared, so a changed title alone does not count as changed content.
            return oldItem.value == newItem.value;
        }
    }
}
