/*
 * init wires the keyboard, the four lists and the site filter, asks the optional hot-word and
 * board URLs, and last searches any title from the intent. Every way of choosing a word ends in
 * search, which keeps the searchable sites in selectedSources, puts the word first in the saved
 * history and runs a SearchTask. Results arrive through the results of a fresh CrashReporter,
 * observed with this activity as owner. Search requests share the tag "search", so a new search or
 * onDestroy cancels those still running.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorretec.CacheSettings;
import com.lorretec.CrashReporter;
import com.lorretec.GetRequestBuilder;
import com.lorretec.HotSearchWordAdapter;
import com.lorretec.HotSearchBoardAdapter;
import com.lorretec.HttpCallback;
import com.lorretec.HttpConfig;
import com.lorretec.ResponseData;
import com.lorretec.SearchSuggestCallback;
import com.lorretec.SearchHistoryAdapter;
import com.lorretec.SearchHistoryItemClickListener;
import com.lorretec.BoardComparator;
import com.lorretec.SearchKeyListener;
import com.lorretec.SearchResultAdapter;
import com.lorretec.HotSearchCallback;
import com.lorretec.SearchSourceDialog;
import com.lorretec.SearchTask;
import com.lorretec.SourceConfig;
import com.lorretec.SourceFilterClickListener;
import com.lorretec.TaskDispatcher;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search screen: a word typed on the on-screen keyboard (or picked from the history, the hot
 * words, the suggestions or the hot-search boards) is searched on the chosen searchable sites, and a
 * result opens its detail page. Hot words, boards and suggestions come from the URLs of the settings
 * hot_search_url, hot_search_board_url and search_suggest_url (the typed text appended); none is
 * asked while its setting is empty.
 */
public class SearchActivity extends BaseActivity {
    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public EditText searchInput;
    public SearchKeyboard keyboard;
    public HotSearchWordAdapter wordAdapter;
    public HotSearchBoardAdapter boardAdapter;
    public SearchHistoryAdapter historyAdapter;
    /**
     * The same list object is shown by historyAdapter, given to the history click listener and
     * saved under SEARCH_HISTORY; search edits it in place.
     */
    public ArrayList<String> history;
    public SearchResultAdapter resultAdapter;
    public SearchSourceDialog sourceDialog;
    /** The keys of the sites chosen for search, the same map that the site dialog edits and saves. */
    public HashMap<String, String> selectedSources;
    /** The collector of the last search. */
    public CrashReporter reporter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        context = this;
        searchInput = findViewById(R.id.etSearch);
        keyboard = findViewById(R.id.keyBoardRoot);
        keyboard.setOnSearchKeyListener(new SearchKeyListener(this));
        // The text is trimmed, so input of only spaces reaches search as empty and is rejected
        // there.
        findViewById(R.id.tvSearch).setOnClickListener(v -> search(searchInput.getText().toString().trim()));
        findViewById(R.id.tvFilter).setOnClickListener(new SourceFilterClickListener(this));

        history = CacheSettings.getList("SEARCH_HISTORY", String.class);
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.setOnItemClickListener(new SearchHistoryItemClickListener(this, history));
        historyAdapter.setItems(history);
        list(R.id.mGridViewHistory, historyAdapter, RecyclerView.HORIZONTAL);

        wordAdapter = new HotSearchWordAdapter();
        // Items here are cast to String, so updateResults must only be given lists of strings.
        wordAdapter.setOnItemClickListener((adapter, view, position) -> search((String) wordAdapter.getItem(position)));
        list(R.id.mGridViewWord, wordAdapter, RecyclerView.HORIZONTAL);

        boardAdapter = new HotSearchBoardAdapter();
        boardAdapter.setOnItemClickListener((adapter, view, position) -> search(boardAdapter.getItem(position)));
        list(R.id.mGridViewBoard, boardAdapter, RecyclerView.VERTICAL);

        resultAdapter = new SearchResultAdapter();
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Movie.Video video = resultAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            jumpActivity(DetailActivity.class, bundle);
        });
        list(R.id.mGridView, resultAdapter, RecyclerView.VERTICAL);

        // Set before the title search at the end of init, because search reads it.
        selectedSources = savedSources();
        String hotUrl = CacheSettings.getString("hot_search_url", "");
        // An empty setting skips the request; the board URL below is handled the same way.
        if (!hotUrl.isEmpty()) {
            new GetRequestBuilder<String>(hotUrl).execute(new HotSearchCallback(this));
        }
        String boardUrl = CacheSettings.getString("hot_search_board_url", "");
        if (!boardUrl.isEmpty()) {
            new GetRequestBuilder<String>(boardUrl).execute(new HttpCallback() {
                @Override
                public void onSuccess(ResponseData<String> result) {
                    showBoards(result.body);
                }
            });
        }
        // A word pushed from the remote page is searched at once.
        if (getIntent().getStringExtra("title") != null) {
            search(getIntent().getStringExtra("title"));
        }
    }

    public void list(int id, RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        view.setAdapter(adapter);
    }

    /** The sites chosen for search under the current API URL (checked_sources_for_search); all searchable sites before any choice. */
    public static HashMap<String, String> savedSources() {
        // The saved choices are keyed by api_url, so each configuration keeps its own; get gives
        // null when none is saved for the current URL.
        HashMap<String, String> checked = CacheSettings.getMap("checked_sources_for_search", String.class).get(CacheSettings.getString("api_url", ""));
        // Without a saved choice every searchable site counts as chosen, each marked "1"; only the
        // keys matter to search.
        if (checked == null) {
            checked = new HashMap<>();
            for (SourceBean bean : SourceConfig.get().getSourceBeanList()) {
                if (bean.isSearchable()) {
                    checked.put(bean.getKey(), "1");
                }
            }
        }
        return checked;
    }

    /** The hot-search boards: a JSON object of board names, such as "1【电影】" and ordered by their first digit, to their words. */
    public void showBoards(String json) {
        try {
            // Gson fills a HashMap, so the order of the JSON is lost and is restored by the sort
            // below; a parse failure or a null result is caught and leaves the boards unchanged.
            Map<String, List<String>> boards = new Gson().fromJson(json, new TypeToken<HashMap<String, List<String>>>() {}.getType());
            List<Map.Entry<String, List<String>>> entries = new ArrayList<>(boards.entrySet());
            // BoardComparator is given this activity and decides the order of the entries.
            Collections.sort(entries, new BoardComparator(this));
            boardAdapter.setBoards(entries);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Suggestions for the text typed so far. */
    public static void startSearch(SearchActivity activity, String text) {
        String url = CacheSettings.getString("search_suggest_url", "");
        if (!url.isEmpty()) {
            // The typed text is URL-encoded and appended as is, so the setting must end where the
            // query value begins. The tag "suggest" keeps these requests apart from those
            // cancelled by the tag "search".
            new GetRequestBuilder<String>(url + Uri.encode(text)).tag("suggest").execute(new SearchSuggestCallback(activity));
        }
    }

    /** Hot words or suggestions to pick from. */
    public static void updateResults(SearchActivity activity, ArrayList list) {
        activity.wordAdapter.setNewData(list);
    }

    /** Searches the chosen searchable sites for wd; the word goes first in the history. */
    public void search(String wd) {
        if (TextUtils.isEmpty(wd)) {
            Toast.makeText(this, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> keys = new ArrayList<>();
        // Walks the site list in its configured order, so keys keep that order; a saved key whose
        // site is gone or no longer searchable is dropped here.
        for (SourceBean bean : SourceConfig.get().getSourceBeanList()) {
            if (bean.isSearchable() && selectedSources.containsKey(bean.getKey())) {
                keys.add(bean.getKey());
            }
        }
        // Nothing is changed, not even the history, when no chosen site remains.
        if (keys.isEmpty()) {
            Toast.makeText(this, R.string.search_no_source, Toast.LENGTH_SHORT).show();
            return;
        }
        // Writes the word back into the input, for words picked from a list rather than typed.
        searchInput.setText(wd);
        // Removing first keeps each word once: searching "abc" with history [x, abc] gives [abc,
        // x].
        history.remove(wd);
        history.add(0, wd);
        CacheSettings.put("SEARCH_HISTORY", history);
        historyAdapter.setItems(history);
        // Stops the requests of the previous search before a new one starts.
        HttpConfig.Holder.instance.cancelTag("search");
        // Detaches the old collector, so its late results cannot overwrite the new list.
        if (reporter != null) {
            reporter.results.removeObservers(this);
        }
        resultAdapter.setNewData(new ArrayList<>());
        reporter = new CrashReporter();
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        reporter.results.observe(this, resultAdapter::setNewData);
        // Runs off the main thread; SearchTask gets the site keys, the collector and the word.
        TaskDispatcher.execute(new SearchTask(keys, reporter, wd));
    }

    @Override
    protected void onDestroy() {
        // Cancels any search requests still running before the activity goes.
        HttpConfig.Holder.instance.cancelTag("search");
        super.onDestroy();
    }
}
