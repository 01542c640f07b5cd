/*
 * On a click, records the tap with ClickTracker, empties the owner dialog's checkedSources and
 * tells its adapter to redraw all rows.
 */
package com.lorretec;

import android.view.View;

public class ClearListClickListener implements View.OnClickListener {
    public final SearchSourceDialog owner;

    public ClearListClickListener(SearchSourceDialog dialog) {
        this.owner = dialog;
    }

    public void onClick(View view) {
        ClickTracker.trackClick(view);
        this.owner.checkedSources.clear();
        this.owner.adapter.notifyDataSetChanged();
    }
}
