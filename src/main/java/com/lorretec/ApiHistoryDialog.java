/*
 * Fullscreen dialog that shows the API history saved in CacheSettings and marks the entry whose
 * URL equals the stored api_url. Choosing an entry saves it as the current API, closes the dialog
 * and restarts the home screen. List diffing keys entries by URL.
 */
package com.lorretec;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.MoreSourceBean;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mygithub.TVPlayer5010_2.osdY2.R;

public class ApiHistoryDialog extends FullscreenDialog {


    public ApiHistoryDialog(@NonNull final Context context) {
        super(context, R.style.CustomDialogStyleDim);
        setContentView(R.layout.dialog_api_history);
        // Each loaded API URL is listed: picking one makes it the API and reloads from home, and the
        // delete mark removes it from the history.
        String apiUrl = CacheSettings.getString("api_url", "");
        SelectListAdapter<MoreSourceBean> adapter = new SelectListAdapter<>(new SelectListAdapter.Callback<MoreSourceBean>() {
            @Override
            public String getLabel(MoreSourceBean item) {
                // Entries with an empty name are labelled by their URL instead.
                return item.getSourceName().isEmpty() ? item.getSourceUrl() : item.getSourceName();
            }

            @Override
            public void onItemAction(MoreSourceBean item, int position) {
                // Both the plain URL and the whole bean are saved, and both writes are made before
                // the dialog is dismissed and home is started.
                CacheSettings.put("api_url", item.getSourceUrl());
                CacheSettings.put("api_url_bean", item);
                dismiss();
                ActivityNavigator.startHome(context, false, true);
            }
        }, new DiffUtil.ItemCallback<MoreSourceBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull MoreSourceBean oldItem, @NonNull MoreSourceBean newItem) {
                // Identity is the URL alone, so two entries with the same URL count as one item
                // when the list is diffed.
                return oldItem.getSourceUrl().equals(newItem.getSourceUrl());
            }

            @Override
            public boolean areContentsTheSame(@NonNull MoreSourceBean oldItem, @NonNull MoreSourceBean newItem) {
                // Contents compare only the name, so a change to any other field of an entry with
                // the same URL does not trigger a rebind.
                return oldItem.getSourceName().equals(newItem.getSourceName());
            }
        }, true, false);
        // History is loaded in stored order straight into the adapter's item list before the
        // adapter is attached to the view, so the first layout already sees every entry.
        adapter.items.addAll(CacheSettings.getList("api_history_list", MoreSourceBean.class));
        adapter.selectedIndex = -1;
        // The loop has no break, so if the current URL appears more than once the last match wins.
        // For example, with URLs a, b, a and current a, index 2 is selected; with no match the
        // index stays -1.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).getSourceUrl().equals(apiUrl)) {
                adapter.selectedIndex = i;
            }
        }
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
