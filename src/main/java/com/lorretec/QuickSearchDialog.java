/*
 * Full-screen quick-search dialog with two lists fed over EventBus: search results in a vertical
 * list and suggested words in a horizontal one. The constructor builds both lists with empty data
 * and subscribes the dialog to the default EventBus. refresh then fills the lists as events arrive
 * on the main thread. Clicks on results go to VideoSelectListener and clicks on words go to
 * WordSelectListener, and both are given the dialog.
 */
package com.lorretec;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickSearchDialog extends FullscreenDialog {
    public TvRecyclerView gridView;
    public SearchResultAdapter searchAdapter;
    public SearchWordAdapter wordAdapter;
    public TvRecyclerView wordGridView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventMessage eventMessage) {
        // Type 2 appends results and type 4 replaces the word list. Any other type, or a null obj,
        // is ignored. obj must be a List, or the cast throws ClassCastException.
        int type = eventMessage.type;
        if (type == 2) {
            Object results = eventMessage.obj;
            if (results != null) {
                // addData appends, so results from several events build up instead of replacing
                // each other.
                this.searchAdapter.addData((List) results);
            }
        } else if (type != 4) {
        } else {
            Object words = eventMessage.obj;
            if (words != null) {
                // setNewData swaps in the whole list, so only the latest word event is shown.
                this.wordAdapter.setNewData((List) words);
            }
        }
    }

    public QuickSearchDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyleDim);
        // Touches outside the dialog do not close it, but setCancelable(true) still lets back
        // cancel it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setContentView(R.layout.dialog_quick_search);
        EventBus.getDefault().register(this);
        setOnDismissListener(new DialogDismissListener(this));
        this.gridView = findViewById(R.id.mGridView);
        this.searchAdapter = new SearchResultAdapter();
        this.gridView.setHasFixedSize(true);
        this.gridView.setLayoutManager(new V7LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.gridView.setAdapter(this.searchAdapter);
        this.searchAdapter.setOnItemClickListener(new VideoSelectListener(this));
        // Starting with an empty list gives the addData calls in refresh a list to append to.
        this.searchAdapter.setNewData(new ArrayList());
        this.wordAdapter = new SearchWordAdapter();
        this.wordGridView = findViewById(R.id.mGridViewWord);
        this.wordGridView.setAdapter(this.wordAdapter);
        this.wordGridView.setLayoutManager(new V7LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.wordAdapter.setOnItemClickListener(new WordSelectListener(this));
        this.wordAdapter.setNewData(new ArrayList());
    }
}
