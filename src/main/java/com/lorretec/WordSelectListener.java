/*
 * Reads the word at the clicked position from the dialog's wordAdapter data, not from the adapter
 * passed in.
 */
package com.lorretec;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Quick search: a related word is picked. The results shown are cleared and the word is posted as
 * event 5, for the screen that feeds the dialog to search it.
 */
public class WordSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final QuickSearchDialog dialog;

    public WordSelectListener(QuickSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String word = dialog.wordAdapter.data.get(position);
        // Emptied before the post, so the old results are gone before the new word is sent.
        dialog.searchAdapter.setNewData(new ArrayList<>());
        EventBus.getDefault().post(new EventMessage(5, word));
    }
}
