/*
 * init wires the views and listeners, registers for EventBus events, reads sourceKey and id from
 * the intent and asks SiteViewModel for the detail. detailResult lands in showDetail, which builds
 * vodInfo, restores the last played line and episode from the play record, and calls selectFlag,
 * which in turn calls refreshSeriesList. vodInfo, sourceKey and vodId are the shared state. play
 * hands vodInfo to PlayActivity through App, toggleCollect and showCollect use the keys, and a
 * quick-search pick replaces all three. The EventBus registration made in init is undone in
 * onDestroy.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.lorretec.ActivityNavigator;
import com.lorretec.AppDatabase;
import com.lorretec.KeywordSplitter;
import com.lorretec.ChildViewUpdater;
import com.lorretec.CollectItem;
import com.lorretec.DetailActionClickListener;
import com.lorretec.SiteViewModel;
import com.lorretec.DetailDescriptionClickListener;
import com.lorretec.DetailRefreshRunnable;
import com.lorretec.DetailSelectTask;
import com.lorretec.DownloadUtils;
import com.lorretec.EventMessage;
import com.lorretec.HttpConfig;
import com.lorretec.QuickSearchDialog;
import com.lorretec.ReverseSortClickListener;
import com.lorretec.SeriesAdapter;
import com.lorretec.SeriesFlagAdapter;
import com.lorretec.SourceConfig;
import com.lorretec.TorrentParseTask;
import com.lorretec.VodCollectDao;
import com.lorretec.VodRecord;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail page: opened with a video's id and its site's key, it loads the video's detail from
 * the site view-model and shows its title, description, lines (flags) and the episodes of the
 * chosen line, the line and episode played last chosen. An episode plays in PlayActivity; the episodes
 * reverse, the loaded video is collected. A line's magnet, thunder or torrent links are replaced by the
 * files they hold. 快速搜索 searches the name on the chosen sites in QuickSearchDialog; a video opened
 * with NeedResearch (home, history, favourites) whose detail fails is searched in the fast search.
 */
public class DetailActivity extends BaseActivity {
    /**
     * The same object as this.
     */
    public Context context;
    public SiteViewModel sourceViewModel;
    public String sourceKey;
    public String vodId;
    public VodInfo vodInfo;
    public TextView tvName;
    public TextView tvDes;
    public TextView tvCollect;
    /** The lines (listView) and the episodes of the chosen line (seriesView, also itemRecyclerView). */
    public TvRecyclerView listView;
    public TvRecyclerView seriesView;
    public RecyclerView itemRecyclerView;
    public SeriesFlagAdapter seriesFlagAdapter;
    public SeriesAdapter seriesAdapter;
    /** The episode that had focus last; the episodes panel gives it focus again when it expands. */
    public View selectedChildView;
    /**
     * Starts true, matching the episodes panel being visible.
     */
    public boolean expanded = true;
    public boolean pendingRefresh;
    public boolean seriesReversed;
    public boolean seriesChanged;
    /**
     * Null until the first quick search. onEvent ignores events 3 and 5 unless this dialog is
     * showing.
     */
    public QuickSearchDialog quickSearchDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_detail;
    }

    @Override
    protected void init() {
        context = this;
        // Registered before the request is made; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvName = findViewById(R.id.tvName);
        tvDes = findViewById(R.id.tvDes);
        tvCollect = findViewById(R.id.tvCollect);
        listView = findViewById(R.id.mGridViewFlag);
        seriesView = findViewById(R.id.mGridView);
        // Another reference to seriesView, not a second list.
        itemRecyclerView = seriesView;
        // Orientation 0 is horizontal and unreversed, for both the lines and the episodes.
        listView.setLayoutManager(new V7LinearLayoutManager(this, 0, false));
        seriesView.setLayoutManager(new V7LinearLayoutManager(this, 0, false));
        seriesFlagAdapter = new SeriesFlagAdapter();
        seriesAdapter = new SeriesAdapter();
        listView.setAdapter(seriesFlagAdapter);
        seriesView.setAdapter(seriesAdapter);
        listView.setOnItemListener((parent, itemView, position) -> selectFlag(position));
        seriesView.setOnItemListener(new ItemFocusHandler(this));
        tvDes.setOnClickListener(new DetailDescriptionClickListener(this));
        findViewById(R.id.tvExpand).setOnClickListener(new DetailActionClickListener(this));
        findViewById(R.id.tvSort).setOnClickListener(new ReverseSortClickListener(this));
        tvCollect.setOnClickListener(v -> toggleCollect());
        findViewById(R.id.tvQuickSearch).setOnClickListener(v -> quickSearch(null));
        // Read before the observers and the request, which use them.
        sourceKey = getIntent().getStringExtra("sourceKey");
        vodId = getIntent().getStringExtra("id");
        sourceViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        // Every posted result goes to showDetail, null included.
        sourceViewModel.detailResult.observe(this, this::showDetail);
        // Quick-search results are posted as event 2 with their videos. A null answer, or one
        // without movie, posts nothing.
        sourceViewModel.searchResult.observe(this, absXml -> {
            if (absXml != null && absXml.movie != null) {
                EventBus.getDefault().post(new EventMessage(2, absXml.movie.videoList));
            }
        });
        // The collect label needs only the keys, so it shows before the detail arrives.
        showCollect();
        sourceViewModel.getDetail(sourceKey, vodId);
    }

    /** The site's answer: its first video with its lines; none (or an answer that can't be read) is told. */
    public void showDetail(AbsXml absXml) {
        // A null answer, a missing movie or an empty list all end here with a toast.
        if (absXml == null || absXml.movie == null || absXml.movie.videoList.isEmpty()) {
            Toast.makeText(this, R.string.detail_error, Toast.LENGTH_SHORT).show();
            // Only screens that set NeedResearch fall back to a search by the title extra.
            if (getIntent().getBooleanExtra("NeedResearch", false)) {
                ActivityNavigator.startFastSearch(this, getIntent().getStringExtra("title"));
            }
            return;
        }
        Movie.Video video = absXml.movie.videoList.get(0);
        vodInfo = new VodInfo();
        vodInfo.setVideo(video);
        // Episodes that are magnet, thunder or torrent links become one episode per file of theirs, found off the main thread.
        for (List<VodInfo.VodSeries> series : vodInfo.seriesMap.values()) {
            for (VodInfo.VodSeries item : series) {
                // urlBean == null is checked for each episode, so only the first link found starts
                // a task. That task sets urlBean, and every later check, including the rerun of
                // showDetail with the same answer, sees it set. toLowerCase lets "MAGNET:" match
                // too.
                if (video.urlBean == null && (item.url.toLowerCase().startsWith("magnet:") || DownloadUtils.isThunderUrl(item.url) || DownloadUtils.isTorrentUrl(item.url))) {
                    video.urlBean = new Movie.Video.UrlBean(video.playFrom, video.playUrl);
                    // The task gets the urlBean just built from playFrom and playUrl, and runs on
                    // a thread of its own.
                    new Thread(new TorrentParseTask(video.urlBean, new ArrayList(), new HashMap(), new DownloadUtils.DownloadCallback() {
                        @Override
                        public void onSuccess(Map resultMap) {
                            // Keys are line indexes in infoList and values are the new episode
                            // strings; each rebuilt line keeps its flag.
                            for (Object index : resultMap.keySet()) {
                                Movie.Video.UrlBean.UrlInfo info = video.urlBean.infoList.get((Integer) index);
                                video.urlBean.infoList.set((Integer) index, new Movie.Video.UrlBean.UrlInfo(info.flag, (String) resultMap.get(index)));
                            }
                            // Back on the UI thread, showDetail runs again with the same answer,
                            // and setVideo then reads the rewritten urlBean.
                            runOnUiThread(() -> showDetail(absXml));
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On failure only a toast shows, and the lines keep their links.
                            runOnUiThread(() -> Toast.makeText(DetailActivity.this, msg, Toast.LENGTH_SHORT).show());
                        }
                    })).start();
                }
            }
        }
        tvName.setText(vodInfo.name);
        tvDes.setText(formatDescription(vodInfo.des));
        seriesFlagAdapter.setNewData(vodInfo.seriesFlags);
        int flag = 0;
        // The play record for this site and video; null when the video has never been played.
        VodRecord record = AppDatabase.getInstance().getDao().findByKey(vodInfo.sourceKey, vodInfo.id);
        for (int i = 0; record != null && i < vodInfo.seriesFlags.size(); i++) {
            // Matches by line name, then by episode name against playNote. The loop does not
            // break, so the last equal name wins: episodes E1, E2, E1 with the note E1 give
            // playIndex 2.
            if (vodInfo.seriesFlags.get(i).name.equals(record.playFlag)) {
                flag = i;
                List<VodInfo.VodSeries> series = vodInfo.seriesMap.get(record.playFlag);
                for (int j = 0; j < series.size(); j++) {
                    if (series.get(j).name.equals(record.playNote)) {
                        vodInfo.playIndex = j;
                    }
                }
            }
        }
        // With no lines there is nothing to select, and selectFlag would read
        // seriesFlags.get(position).
        if (!vodInfo.seriesFlags.isEmpty()) {
            selectFlag(flag);
            // Posted, so DetailRefreshRunnable runs later on the main thread with the chosen line.
            listView.post(new DetailRefreshRunnable(this, flag));
        }
    }

    /** A failed detail request (event 6); from the quick-search dialog a picked video (event 3) opens here, a picked word (event 5) is searched. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Event 6 is always handled; every other type needs the quick-search dialog to be showing.
        if (event.type == 6) {
            showDetail(null);
        } else if (quickSearchDialog == null || !quickSearchDialog.isShowing()) {
            return;
        } else if (event.type == 3) {
            Movie.Video video = (Movie.Video) event.obj;
            // The keys change before vodInfo is cleared, so showCollect and the new request use
            // the picked video. quickSearch and toggleCollect then do nothing until its detail
            // arrives.
            sourceKey = video.sourceKey;
            vodId = video.id;
            vodInfo = null;
            showCollect();
            sourceViewModel.getDetail(sourceKey, vodId);
        } else if (event.type == 5) {
            quickSearch((String) event.obj);
        }
    }

    /** Searches the chosen searchable sites for word; without a word the dialog opens on the loaded video's name and its words (event 4). */
    public void quickSearch(String word) {
        // Needs a loaded detail; before that it does nothing.
        if (vodInfo == null) {
            return;
        }
        if (word == null) {
            // A new dialog is made each time and kept in quickSearchDialog, so that onEvent can
            // check it.
            quickSearchDialog = new QuickSearchDialog(this);
            quickSearchDialog.show();
            word = vodInfo.name;
            // Event 4 carries the name's words for the dialog, while the search itself uses the
            // whole name.
            EventBus.getDefault().post(new EventMessage(4, KeywordSplitter.splitWords(word)));
        }
        HttpConfig.Holder.instance.cancelTag("search");
        // Only the keys of this map matter here.
        HashMap<String, String> checked = SearchActivity.savedSources();
        for (SourceBean bean : SourceConfig.get().getSourceBeanList()) {
            // A site must be both searchable and checked, and each such site gets its own request.
            if (bean.isSearchable() && checked.containsKey(bean.getKey())) {
                sourceViewModel.getQuickSearch(bean.getKey(), word);
            }
        }
    }

    /** The description as text: its HTML markup is dropped. */
    public String formatDescription(String des) {
        // Html.fromHtml drops the tags and decodes entities, and trim clears the spaces left at
        // the ends. A null description gives an empty string.
        return des == null ? "" : Html.fromHtml(des, Html.FROM_HTML_MODE_COMPACT).toString().trim();
    }

    /** Chooses a line: its episodes show, the chosen episode kept where the line has it. */
    public void selectFlag(int position) {
        for (int i = 0; i < vodInfo.seriesFlags.size(); i++) {
            // Exactly one line ends up marked.
            vodInfo.seriesFlags.get(i).selected = i == position;
        }
        seriesFlagAdapter.notifyDataSetChanged();
        vodInfo.playFlag = vodInfo.seriesFlags.get(position).name;
        // Clamps the episode to the new line: index 7 on a 5-episode line becomes min(7, 4) = 4.
        // On an empty line, min(7, -1) = -1 is raised to 0.
        vodInfo.playIndex = Math.max(0, Math.min(vodInfo.playIndex, vodInfo.seriesMap.get(vodInfo.playFlag).size() - 1));
        refreshSeriesList();
    }

    /** Lists the chosen line's episodes with the chosen one marked and brings it into view. */
    public void refreshSeriesList() {
        // Needs playFlag to be a key of seriesMap. selectFlag ensures this by taking the name from
        // seriesFlags, whose names are all keys.
        List<VodInfo.VodSeries> series = vodInfo.seriesMap.get(vodInfo.playFlag);
        for (int i = 0; i < series.size(); i++) {
            series.get(i).selected = i == vodInfo.playIndex;
        }
        seriesAdapter.setNewData(series);
        // An empty line has no item to scroll to, so no task is posted.
        if (!series.isEmpty()) {
            seriesView.post(new DetailSelectTask(this, vodInfo.playIndex));
        }
    }

    /** Plays the episode at position of the chosen line. */
    public void play(int position) {
        // Sets and marks the episode before leaving. vodInfo reaches PlayActivity through App,
        // since the intent carries no extras.
        vodInfo.playIndex = position;
        refreshSeriesList();
        App.getInstance().vodInfo = vodInfo;
        startActivity(new Intent(this, PlayActivity.class));
    }

    public void expand() {
        expanded = true;
        seriesView.setVisibility(View.VISIBLE);
        // Null until an episode has had focus.
        if (selectedChildView != null) {
            selectedChildView.requestFocus();
        }
    }

    public void collapse() {
        expanded = false;
        // Only hides the episodes; selectedChildView stays set for the next expand.
        seriesView.setVisibility(View.GONE);
    }

    /** Collects the loaded video, or uncollects it when it is collected already. */
    public void toggleCollect() {
        if (vodInfo == null) {
            return;
        }
        VodCollectDao dao = AppDatabase.getInstance().getCollectDao();
        // Looks up by the current keys, so a second press removes the item instead of adding a
        // duplicate.
        CollectItem item = dao.findByKey(sourceKey, vodId);
        if (item != null) {
            dao.delete(item);
        } else {
            item = new CollectItem();
            item.sourceKey = sourceKey;
            item.vodId = vodId;
            // The shown title, which equals vodInfo.name after showDetail.
            item.name = tvName.getText().toString();
            item.updateTime = System.currentTimeMillis();
            dao.insert(item);
        }
        // The label is read again from the database rather than flipped, so it matches what was
        // stored.
        showCollect();
    }

    public void showCollect() {
        // Called from init, toggleCollect and onEvent, always with the current keys.
        boolean collected = AppDatabase.getInstance().getCollectDao().findByKey(sourceKey, vodId) != null;
        tvCollect.setText(collected ? R.string.detail_uncollect : R.string.detail_collect);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /** The episodes' listener: a focused episode is remembered, a clicked one plays. */
    public static final class ItemFocusHandler implements TvRecyclerView.OnItemListener {
        public final DetailActivity outer;

        public ItemFocusHandler(DetailActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
            // ChildViewUpdater receives the position, not the view, and runs later on the main
            // thread.
            parent.post(new ChildViewUpdater(this, position));
        }

        @Override
        public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            // A click plays the clicked episode through play.
            outer.play(position);
        }
    }
}
