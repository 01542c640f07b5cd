/*
 * Moves a SelectListAdapter's selection to the clicked row, then tells the adapter's callback
 * which item was chosen. The position and item are fixed when the listener is built.
 */
package com.lorretec;

import android.view.View;

/** A row's name was clicked: that row becomes the selected one and the adapter's callback hears of it. */
public final class ItemSelectClickListener implements View.OnClickListener {
    public final SelectListAdapter adapter;
    public final int position;
    public final Object item;

    public ItemSelectClickListener(SelectListAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = position;
        // Both the old and the new row are redrawn so the highlight moves; clicking the already
        // selected row just notifies that row twice.
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        adapter.callback.onItemAction(item, position);
    }
}
