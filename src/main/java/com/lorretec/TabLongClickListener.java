/*
 * On a long click, reads the HomeTabBean at that row from the fragment's adapter and opens a
 * SelectDialog titled with the tab's name. The dialog lists ReorderDialogFragment.DIGITS with the
 * tab's current index selected. Choosing an item parses it into tabIndex, redraws that row and
 * closes the dialog; returning true consumes the long click.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.bean.HomeTabBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** Home-tab settings: a long click on a tab's row lets the user choose its priority (0 first). */
public final class TabLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    public final ReorderDialogFragment fragment;

    public TabLongClickListener(ReorderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeTabBean tab = (HomeTabBean) fragment.adapter.data.get(position);
        SelectDialog<String> dialog = new SelectDialog<>(fragment.requireContext());
        fragment.indexDialog = dialog;
        ((TextView) dialog.findViewById(R.id.title)).setText(tab.tabName);
        // The last argument is the position of tabIndex's text in DIGITS, or -1 when it is not
        // there.
        dialog.setAdapter(new SelectListAdapter.Callback<String>() {
            @Override
            public String getLabel(String item) {
                return item;
            }

            @Override
            public void onItemAction(String item, int index) {
                tab.tabIndex = Integer.parseInt(item);
                adapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        }, new StringDiffCallback(null), ReorderDialogFragment.DIGITS, ReorderDialogFragment.DIGITS.indexOf(String.valueOf(tab.tabIndex)));
        dialog.show();
        return true;
    }
}
