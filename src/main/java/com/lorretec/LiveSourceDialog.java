/*
 * The constructor wires the list, the add button and the address line, fills the list from the
 * saved history, finds the row whose URL matches the current source and posts a scroll task for it
 * to the list. The address LiveData drives the text on top: it is observed forever and set to the
 * current source's URL. handleRemotePush keeps storage and display in step when a source arrives
 * as event 15, removing any entry with the same URL before inserting the new one first.
 */
package com.lorretec;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.bean.LiveSourceBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * The live-source manager, opened from an activity (its owner): the saved live sources
 * (live_source_url_history), the current one (live_source_url_current) scrolled to. A source is
 * added by name and URL, selected, deleted or its URL copied (LiveSourceItemClickListener). The
 * current source's address shows on top; a click opens it in the in-app browser (OpenLinkClickListener).
 */
public class LiveSourceDialog extends FullscreenDialog {
    public final Activity owner;
    public final EditText urlEditText;
    public final EditText nameEditText;
    public final TvRecyclerView recyclerView;
    /**
     * Holds null when no current source is saved, which leaves the address text empty.
     */
    public final MutableLiveData<String> address = new MutableLiveData<>();
    public final BaseQuickAdapter<LiveSourceBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<LiveSourceBean, BaseViewHolder>(R.layout.item_dialog_select, new ArrayList<>()) {
        @Override
        public void convert(BaseViewHolder holder, LiveSourceBean item) {
            // An empty name falls back to the URL as the row label; a null name throws
            // NullPointerException.
            holder.setText(R.id.tvName, item.getSourceName().isEmpty() ? item.getSourceUrl() : item.getSourceName());
            // The name, delete and copy views are reported through the adapter's child-click
            // listener, LiveSourceItemClickListener.
            holder.addOnClickListener(R.id.tvName, R.id.tvDel, R.id.tvCopy);
        }
    };

    public LiveSourceDialog(Activity owner) {
        super(owner, R.style.CustomDialogStyleDim);
        this.owner = owner;
        setContentView(R.layout.dialog_live_source);
        urlEditText = findViewById(R.id.etUrl);
        nameEditText = findViewById(R.id.etName);
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(owner));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new LiveSourceItemClickListener(this));
        findViewById(R.id.btnAdd).setOnClickListener(new LiveSourceAddClickListener(this));
        mAdapter.setNewData(CacheSettings.getList("live_source_url_history", LiveSourceBean.class));
        LiveSourceBean current = CacheSettings.getObject("live_source_url_current", LiveSourceBean.class);
        // Stays 0 when nothing matches, so the posted task then gets the first row; the loop does
        // not stop at a match, so if rows 1 and 3 share the current URL, index is 3.
        IntRef index = new IntRef();
        for (int i = 0; current != null && i < mAdapter.data.size(); i++) {
            if (mAdapter.data.get(i).getSourceUrl().equals(current.getSourceUrl())) {
                index.element = i;
            }
        }
        recyclerView.post(new RecyclerHolderScrollTask(this, index));
        TextView addressView = findViewById(R.id.tvAddress);
        address.observeForever(addressView::setText);
        // setValue is LiveData's main-thread setter, so this constructor must run on the main
        // thread.
        address.setValue(current == null ? null : current.getSourceUrl());
        addressView.setOnClickListener(new OpenLinkClickListener(this));
    }

    /** A source's list is cached under its URL, which is also what is copied. */
    public String urlKey(String url) {
        // Returns the URL unchanged, so the cache key and the copied text are the same string.
        return url;
    }

    /** A new source (event 15) goes to the front of the saved sources. */
    public void handleRemotePush(EventMessage event) {
        // All other event types are ignored.
        if (event.type != 15) {
            return;
        }
        LiveSourceBean bean = (LiveSourceBean) event.obj;
        // The list is read again from storage rather than from the adapter: history [A, B, C] plus
        // a new B' with B's URL becomes [B', A, C].
        ArrayList<LiveSourceBean> list = CacheSettings.getList("live_source_url_history", LiveSourceBean.class);
        CollectionsKt.removeAll(list, new SameSourceUrlPredicate(bean));
        list.add(0, bean);
        CacheSettings.put("live_source_url_history", list);
        // The adapter receives the same list instance that was just saved.
        mAdapter.setNewData(list);
    }
}
