/*
 * Dialog for managing the saved repo list. The constructor wires the add and clear buttons and
 * fills RepoAdapter from custom_store_house. A tap on a row calls select, which saves the choice
 * and fetches the URL with SourceListCallback, showing loadingView meanwhile. handleSourceResponse
 * then either rebuilds the list with the fetched lines or installs the URL as the API and leaves.
 * handleRemotePush and the delete confirmation change the list outside the fetch path.
 */
package com.lorretec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.MoreSourceBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Dialog opened from an activity, which it keeps so that its buttons can act on that activity: the
 * store house, the list of config repos (custom_store_house). The user adds repos; opening one
 * fetches it, and a store house's lines join the list as server entries, while a config becomes
 * the API and the app reloads. Clearing drops the server entries.
 */
public class StoreHouseDialog extends Dialog {
    /** Lines stay cached for 10 hours, store houses as long as configs. */
    public static final long LINE_CACHE_TIME = 10L * 60 * 60 * 1000;

    /**
     * Kept so that, once a config is chosen, home can be restarted from this activity.
     */
    public final Activity activity;
    /** Run in place of restarting home once a line is switched (home's line tab: LineSwitchToast). */
    public NoArgFunction<Object> lineSwitched;
    public TextView titleView;
    public EditText urlInput;
    public EditText nameInput;
    public View loadingView;
    /**
     * Created with the dialog and never replaced; every list change goes through its items.
     */
    public final RepoAdapter adapter = new RepoAdapter(this);

    public StoreHouseDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyleDim);
        this.activity = activity;
        setContentView(R.layout.dialog_store_house);
        titleView = findViewById(R.id.title);
        urlInput = findViewById(R.id.etUrl);
        nameInput = findViewById(R.id.etName);
        loadingView = findViewById(R.id.loading);
        // The add button's listener receives the dialog and acts on it.
        findViewById(R.id.btnAdd).setOnClickListener(new AddSourceClickListener(this));
        findViewById(R.id.btnClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getContext()).setTitle(R.string.store_house_clear)
                        .setPositiveButton(android.R.string.ok, new ClearSourcesClickListener(StoreHouseDialog.this)).show();
            }
        });
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        // The list starts from whatever was last saved, before any fetch.
        updateSourceList(CacheSettings.getList("custom_store_house", MoreSourceBean.class));
    }

    public RepoAdapter getAdapter() {
        return adapter;
    }

    /** The dialog hosts the list it shows. */
    public StoreHouseDialog getHost() {
        return this;
    }

    public void updateSourceList(List<MoreSourceBean> list) {
        adapter.items.clear();
        adapter.items.addAll(list);
        // Every row is redrawn; no item-level diff is made.
        adapter.notifyDataSetChanged();
    }

    /** A fetch has ended with this list. */
    public void setSourceList(List<MoreSourceBean> list) {
        // The spinner is hidden before the list is redrawn, whether the fetch found lines or fell
        // back to the cache.
        loadingView.setVisibility(View.GONE);
        updateSourceList(list);
    }

    /** A new user entry (event 14, from the add button or pushed) goes to the front of the list. */
    public void handleRemotePush(EventMessage event) {
        // Any other event type is ignored.
        if (event.type != 14) {
            return;
        }
        MoreSourceBean bean = (MoreSourceBean) event.obj;
        ArrayList<MoreSourceBean> list = CacheSettings.getList("custom_store_house", MoreSourceBean.class);
        // Any existing entry with the same URL is removed first, so adding it again moves it to
        // the front with its new name rather than duplicating it.
        CollectionsKt.removeAll(list, new SourceBeanUrlMatcher(bean));
        list.add(0, bean);
        CacheSettings.put("custom_store_house", list);
        updateSourceList(list);
    }

    /** Fetches an entry, through the cache (LINE_KEY or STORE_KEY entries) when the network fails. */
    public void select(MoreSourceBean bean) {
        loadingView.setVisibility(View.VISIBLE);
        // The choice is saved before the fetch, so it is kept even if the fetch fails.
        CacheSettings.put("custom_store_house_selected", bean);
        // The cache key and lifetime follow the entry's kind: a server line with URL u is cached
        // under LINE_KEY_u for 10 hours, and a user repo under STORE_KEY_u for CONFIG_CACHE_TIME.
        new GetRequestBuilder<String>(bean.getSourceUrl()).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey((bean.isServer() ? "LINE_KEY_" : "STORE_KEY_") + bean.getSourceUrl())
                .cacheTime(bean.isServer() ? LINE_CACHE_TIME : SourceConfig.CONFIG_CACHE_TIME)
                .execute(new SourceListCallback(this, bean));
    }

    /**
     * A fetched entry: a store house, {"urls": [{"name", "url"}]}, puts its lines in the list in place
     * of the earlier server entries; anything else is taken as a config, which becomes the API
     * before the app reloads from home.
     */
    public static void handleSourceResponse(StoreHouseDialog owner, MoreSourceBean bean, ResponseData<String> response) {
        JsonObject root;
        try {
            root = JsonParser.parseString(response.body).getAsJsonObject();
        } catch (Exception e) {
            // A body that isn't a JSON object is sent down the same callback's error path as a
            // failed response, keeping the flag that says whether it came from the cache.
            new SourceListCallback(owner, bean).onError(ResponseData.<String>failed(response.isFromCache, null, null, e));
            return;
        }
        // Reached only after a successful parse; both outcomes below hide the spinner here.
        owner.loadingView.setVisibility(View.GONE);
        if (!root.has("urls")) {
            // The bean is saved alongside the URL so that SourceConfig.parseJson finds it and
            // keeps its name in the API history.
            CacheSettings.put("api_url", bean.getSourceUrl());
            CacheSettings.put("api_url_bean", bean);
            // The dialog closes before either follow-up runs.
            owner.dismiss();
            if (owner.lineSwitched != null) {
                owner.lineSwitched.invoke();
            } else {
                ActivityNavigator.startHome(owner.activity, false, true);
            }
            return;
        }
        ArrayList<MoreSourceBean> list = new ArrayList<>();
        // User entries are kept in order and old server entries dropped, so fetching a store house
        // twice doesn't duplicate lines. For example, [user A, server X] with urls Y and Z becomes
        // [A, Y, Z].
        for (MoreSourceBean item : CacheSettings.getList("custom_store_house", MoreSourceBean.class)) {
            if (!item.isServer()) {
                list.add(item);
            }
        }
        for (JsonElement element : root.getAsJsonArray("urls")) {
            MoreSourceBean line = new MoreSourceBean();
            line.setSourceName(element.getAsJsonObject().get("name").getAsString());
            line.setSourceUrl(element.getAsJsonObject().get("url").getAsString());
            // Marks the entry as a line, which hides its delete mark and gives it the LINE cache
            // key and lifetime.
            line.setServer(true);
            list.add(line);
        }
        // Saved before display, so reopening the dialog shows the same list.
        CacheSettings.put("custom_store_house", list);
        owner.setSourceList(list);
    }

    /** The rows: a click on the name opens the entry; a user entry's delete mark asks first. */
    public static final class RepoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final StoreHouseDialog owner;
        /**
         * The adapter's own list; updateSourceList replaces its contents, which are not shared
         * with the cache.
         */
        public final ArrayList<MoreSourceBean> items = new ArrayList<>();

        public RepoAdapter(StoreHouseDialog owner) {
            this.owner = owner;
        }

        /**
         * Changes only the list on screen; custom_store_house is not written here. An index
         * outside the list throws IndexOutOfBoundsException.
         */
        public void removeItem(int index) {
            items.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final MoreSourceBean bean = items.get(position);
            TextView name = holder.itemView.findViewById(R.id.tvName);
            // An entry with an empty name shows its URL instead.
            name.setText(bean.getSourceName().isEmpty() ? bean.getSourceUrl() : bean.getSourceName());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    owner.select(bean);
                }
            });
            // The copy action is always hidden in this dialog.
            holder.itemView.findViewById(R.id.tvCopy).setVisibility(View.GONE);
            View delete = holder.itemView.findViewById(R.id.tvDel);
            // Server lines have no delete mark; they disappear only when a fetch replaces them or
            // the list is cleared.
            delete.setVisibility(bean.isServer() ? View.GONE : View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirmation is titled with the row's displayed text, and its button
                    // passes the owner and the position captured at bind time to
                    // CustomSourceClickListener.
                    new AlertDialog.Builder(view.getContext()).setTitle(name.getText())
                            .setPositiveButton(R.string.store_house_delete, new CustomSourceClickListener(owner, position)).show();
                }
            });
        }
    }
}
