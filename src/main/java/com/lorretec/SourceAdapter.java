/*
 * RecyclerView adapter for the search dialog's check-box rows. Each row binds the SourceBean at
 * its position in sources. Its check state is read from checkedSources and written back to that
 * map, keyed by site key, so the map always reflects what the user has ticked.
 */
package com.lorretec;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.github.tvbox.osc.bean.SourceBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.HashMap;

/** The sites to search, each with a check box: checking one puts its key in checkedSources, unchecking takes it out. */
public class SourceAdapter extends ListAdapter<SourceBean, BaseViewHolder> {
    /**
     * The list that binding and getItemCount read; whoever fills it must notify the adapter, since
     * ListAdapter's own submitted list is not consulted here.
     */
    public final ArrayList<SourceBean> sources = new ArrayList<>();
    public HashMap<String, String> checkedSources = new HashMap<>();

    public SourceAdapter(@NonNull DiffUtil.ItemCallback<SourceBean> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemCount() {
        // Counts sources, not the list held by ListAdapter, so an empty sources shows no rows
        // whatever was submitted.
        return sources.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_checkbox_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        SourceBean source = sources.get(position);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.oneSource);
        // The recycled box may still carry the previous row's listener; clearing it first keeps
        // the setChecked below from adding or removing that other site's key.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(source.getName());
        // A site is shown ticked only when its key is present in the map, whatever value it holds.
        checkBox.setChecked(checkedSources.containsKey(source.getKey()));
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // The stored value is only a marker; containsKey is the sole test anywhere in
                // these files.
                checkedSources.put(source.getKey(), "1");
            } else {
                checkedSources.remove(source.getKey());
            }
        });
    }
}
