/*
 * A click handler that marks every source in the search dialog's adapter as checked and then
 * refreshes the list.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.SourceBean;

public class SourceSelectListener implements View.OnClickListener {
    public final SearchSourceDialog dialog;

    public SourceSelectListener(SearchSourceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The click is recorded before the selection changes.
        ClickTracker.trackClick(v);
        for (SourceBean source : this.dialog.adapter.sources) {
            // The value is always "1", so sources that were already checked are overwritten and
            // repeat clicks change nothing.
            this.dialog.checkedSources.put(source.getKey(), "1");
        }
        this.dialog.adapter.notifyDataSetChanged();
    }
}
