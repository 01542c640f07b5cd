/*
 * Builds the favourites screen in init. The delete button flips deleteMode and its tip, and a
 * five-column grid shows the collected items read from the database. Three listeners built with
 * this activity handle focus scaling, the UP key at the grid's edge and clicks. The public fields
 * are the state those listeners can reach through the activity.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.AppDatabase;
import com.lorretec.CollectAdapter;
import com.lorretec.CollectItemClickListener;
import com.lorretec.FocusUpKeyListener;
import com.lorretec.ScaleAnimationListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

/**
 * The favourites, newest first. A video opens its detail page; the delete button toggles delete
 * mode, in which a video is taken out of the favourites. UP at the grid's top edge goes to the button.
 */
public class CollectActivity extends BaseActivity {
    public CollectAdapter collectAdapter;
    public boolean deleteMode;
    public View topFocusView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_collect;
    }

    @Override
    protected void init() {
        View deleteTip = findViewById(R.id.tvDelTip);
        topFocusView = findViewById(R.id.tvDelete);
        // Each press flips the mode and shows or hides the tip to match.
        topFocusView.setOnClickListener(v -> {
            deleteMode = !deleteMode;
            deleteTip.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        });
        TvRecyclerView gridView = findViewById(R.id.mGridView);
        // Five columns per row.
        gridView.setLayoutManager(new V7GridLayoutManager(mContext, 5));
        collectAdapter = new CollectAdapter();
        gridView.setAdapter(collectAdapter);
        // ScaleAnimationListener, FocusUpKeyListener and CollectItemClickListener each receive
        // this activity rather than single fields.
        gridView.setOnItemListener(new ScaleAnimationListener(this));
        gridView.setOnInBorderKeyEventListener(new FocusUpKeyListener(this));
        collectAdapter.setOnItemClickListener(new CollectItemClickListener(this));
        // Read once in init; nothing here reloads it.
        collectAdapter.setNewData(AppDatabase.getInstance().getCollectDao().getAll());
    }
}
