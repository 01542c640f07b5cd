/*
 * Shows a fullscreen checkbox grid of search sources and saves the checked set per API URL. The
 * constructor sizes the grid by the cached column count and moves checked sources to the front of
 * the given list. It then loads that list and the same checked map into the adapter. On dismiss,
 * the adapter's map is stored under the cached api_url in a size-capped map.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.tvbox.osc.bean.SourceBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchSourceDialog extends FullscreenDialog {
    public SourceAdapter adapter;
    public final List<SourceBean> allSourceList;
    public HashMap<String, String> checkedSources;
    public TextView clearButton;
    public TvRecyclerView gridView;
    public TextView selectAllButton;

    public SearchSourceDialog(@NonNull Context context, List<SourceBean> list, HashMap<String, String> checked) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The given list is kept, not copied, and the loop below reorders it in place, so the
        // caller's list changes too.
        this.allSourceList = list;
        this.checkedSources = checked;
        setContentView(R.layout.dialog_checkbox_search);
        this.gridView = (TvRecyclerView) findViewById(R.id.mGridView);
        this.selectAllButton = (TextView) findViewById(R.id.whiteList);
        this.clearButton = (TextView) findViewById(R.id.blackList);
        this.adapter = new SourceAdapter(new SourceDiffCallback(this));
        this.gridView.setHasFixedSize(true);
        // Width per column count, converted to pixels: 1 gives 480 mm, 2 or any unlisted count
        // keeps 650 mm, 3 gives 890 mm, 4 takes the screen width minus 140 dp.
        int cellsCount = CacheSettings.getInt("HOME_CELLS_COUNT", 2);
        int width = AutoSizeUtils.mm2px(getContext(), 650.0f);
        if (cellsCount != 1) {
            if (cellsCount != 2) {
                if (cellsCount == 3) {
                    width = AutoSizeUtils.mm2px(getContext(), 890.0f);
                } else if (cellsCount == 4) {
                    width = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(context, 140.0f);
                }
            }
        } else {
            width = AutoSizeUtils.mm2px(getContext(), 480.0f);
        }
        this.gridView.getLayoutParams().width = width;
        this.gridView.setLayoutManager(new V7GridLayoutManager(getContext(), cellsCount));
        this.gridView.setAdapter(this.adapter);
        // checked sources are moved to the front of the list
        Iterator<SourceBean> it = list.listIterator();
        ArrayList checkedFirst = new ArrayList();
        while (it.hasNext()) {
            SourceBean source = it.next();
            // Only the key is tested; the map's values play no part in the ordering.
            if (this.checkedSources.containsKey(source.getKey())) {
                it.remove();
                checkedFirst.add(source);
            }
        }
        // Example: [A, B, C] with B and C checked becomes [B, C, A]; each group keeps its relative
        // order.
        this.allSourceList.addAll(0, checkedFirst);
        this.adapter.sources.clear();
        this.adapter.sources.addAll(this.allSourceList);
        this.adapter.checkedSources = this.checkedSources;
        this.adapter.notifyDataSetChanged();
        this.selectAllButton.setOnClickListener(new SourceSelectListener(this));
        this.clearButton.setOnClickListener(new ClearListClickListener(this));
    }

    @Override
    public void dismiss() {
        // At construction this is the same map object as checkedSources.
        HashMap<String, String> checked = this.adapter.checkedSources;
        String apiUrl = CacheSettings.getString("api_url", "");
        // With no cached api_url nothing is saved, but the dialog still closes.
        if (!TextUtils.isEmpty(apiUrl)) {
            HashMap savedMap = CacheSettings.getMap("checked_sources_for_search", String.class);
            // over the limit, drop one entry that belongs to another api url
            if (savedMap.size() > 50) {
                // At most one key goes per dismiss, the first in iteration order that is not
                // apiUrl. For example, 51 keys without apiUrl drop to 50, and the put brings the
                // map back to 51.
                Iterator it = savedMap.keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!((String) it.next()).equals(apiUrl)) {
                        it.remove();
                        break;
                    }
                }
            }
            // put replaces any earlier entry saved for this URL.
            savedMap.put(apiUrl, checked);
            CacheSettings.putMap("checked_sources_for_search", savedMap);
        }
        super.dismiss();
    }
}
