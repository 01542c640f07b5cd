/*
 * Searches the selected sites for one word and groups each site's answers as they arrive. search
 * resets all state, starts a related-word request and one site-view-model search per chosen site.
 * addResults files each answer by site name, and showSite chooses which list the result adapter
 * shows. Folder results replace that list through the view-model's listResult until back or a site
 * focus restores it. The "search" request tag links them: a new search, prepareItemOpen and
 * onDestroy cancel those requests, including openFolder's category requests.
 */
package com.github.tvbox.osc.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.lorretec.CacheSettings;
import com.lorretec.CrashReporter;
import com.lorretec.SiteViewModel;
import com.lorretec.EventMessage;
import com.lorretec.FastSearchCallback;
import com.lorretec.FastSearchFocusListener;
import com.lorretec.FastSearchResultClickListener;
import com.lorretec.FastSearchWordClickListener;
import com.lorretec.FocusScaleListener;
import com.lorretec.GetRequestBuilder;
import com.lorretec.HttpConfig;
import com.lorretec.SearchResultAdapter;
import com.lorretec.SearchWordAdapter;
import com.lorretec.SourceConfig;
import com.lorretec.CategoryListCallback;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

/**
 * The fast-search screen, started with the word to search as "title": the chosen searchable sites
 * are searched through the site view-model, and their results are grouped by site: the site list
 * starts with an empty entry for all sites, and the focused site's results are shown. Related words
 * (search_suggest_url, the word appended) search again when picked. A folder result shows its
 * content; back leaves it.
 */
public class FastSearchActivity extends BaseActivity {
    public String keyword;
    public final ArrayList<String> wordList = new ArrayList<>();
    public SearchWordAdapter searchWordAdapter;
    public SearchWordAdapter siteAdapter;
    public SearchResultAdapter resultAdapter;
    /**
     * Every kept video from all sites, in arrival order; shown for the empty site entry.
     */
    public final ArrayList<Movie.Video> allResults = new ArrayList<>();
    /** The results by site name, in the order the sites answered. */
    public final LinkedHashMap<String, ArrayList<Movie.Video>> siteResults = new LinkedHashMap<>();
    /**
     * Empty means all sites; reapplied after each answer so new results appear in the chosen view.
     */
    public String shownSite = "";
    /**
     * Non-null while a folder's content is on screen; both result observers check it so site
     * answers and folder contents don't overwrite each other.
     */
    public Movie.Video currentFolder;
    public final Stack<Movie.Video> folderStack = new Stack<>();
    public SiteViewModel sourceViewModel;
    /**
     * A site row's text is its key into siteResults, so focusing the leading empty row shows all
     * results.
     */
    public final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        if (hasFocus) {
            showSite(((TextView) view).getText().toString());
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fast_search;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        searchWordAdapter = new SearchWordAdapter();
        searchWordAdapter.setOnItemClickListener(new FastSearchWordClickListener(this));
        RecyclerView wordView = findViewById(R.id.mGridViewWord);
        wordView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        wordView.setAdapter(searchWordAdapter);

        siteAdapter = new SearchWordAdapter();
        RecyclerView siteView = findViewById(R.id.mGridViewSite);
        siteView.setLayoutManager(new LinearLayoutManager(this));
        siteView.addOnChildAttachStateChangeListener(new FastSearchFocusListener(this));
        siteView.setAdapter(siteAdapter);

        resultAdapter = new SearchResultAdapter();
        resultAdapter.setOnItemClickListener(new FastSearchResultClickListener(this));
        TvRecyclerView resultView = findViewById(R.id.mGridView);
        resultView.setLayoutManager(new LinearLayoutManager(this));
        resultView.setOnItemListener(new FocusScaleListener(this));
        resultView.setAdapter(resultAdapter);

        sourceViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        // Each site's answer arrives separately and is merged by addResults.
        sourceViewModel.searchResult.observe(this, this::addResults);
        sourceViewModel.listResult.observe(this, folder -> {
            // Ignored once showSite has cleared currentFolder, so a late folder answer can't
            // replace the site results.
            if (currentFolder != null && folder instanceof AbsXml && ((AbsXml) folder).movie != null) {
                resultAdapter.setNewData(new ArrayList<>(((AbsXml) folder).movie.videoList));
            }
        });
        search(getIntent().getStringExtra("title"));
    }

    public void search(String wd) {
        // A null title becomes empty, and surrounding spaces are dropped, e.g. " abc " is searched
        // as "abc".
        keyword = wd == null ? "" : wd.trim();
        // Stops requests tagged "search" from the earlier word or folder before the state they
        // would feed is cleared.
        HttpConfig.Holder.instance.cancelTag("search");
        currentFolder = null;
        folderStack.clear();
        allResults.clear();
        siteResults.clear();
        shownSite = "";
        resultAdapter.setNewData(new ArrayList<>());
        ArrayList<String> sites = new ArrayList<>();
        // The empty entry stands for all sites and stays first; site names are appended as their
        // answers come.
        sites.add("");
        siteAdapter.setNewData(sites);
        // An empty word leaves only the cleared lists and the all-sites entry; no request is made.
        if (keyword.isEmpty()) {
            return;
        }
        String url = CacheSettings.getString("search_suggest_url", "");
        if (!url.isEmpty()) {
            // The related words come back through FastSearchCallback, tagged separately so a new
            // search does not cancel them.
            new GetRequestBuilder<String>(url + Uri.encode(keyword)).tag("suggest").execute(new FastSearchCallback(this));
        }
        HashMap<String, String> checked = SearchActivity.savedSources();
        for (SourceBean bean : SourceConfig.get().getSourceBeanList()) {
            // A site is searched only when it can be searched and its key is among the saved
            // selections.
            if (bean.isSearchable() && checked.containsKey(bean.getKey())) {
                sourceViewModel.getSearch(bean.getKey(), keyword);
            }
        }
    }

    /** One site's answer: its videos join the results under the site's name. */
    public void addResults(AbsXml absXml) {
        if (absXml == null || absXml.movie == null || absXml.movie.videoList == null) {
            return;
        }
        for (Movie.Video video : absXml.movie.videoList) {
            // Videos that CrashReporter.matches rejects for the current keyword are dropped before
            // grouping.
            if (!CrashReporter.matches(video, keyword)) {
                continue;
            }
            String site = SourceConfig.get().getSource(video.sourceKey).getName();
            // The first video from a site creates its group and adds the site's row to the site
            // list, so sites are listed in answer order.
            if (!siteResults.containsKey(site)) {
                siteResults.put(site, new ArrayList<>());
                siteAdapter.addData(List.of(site));
            }
            siteResults.get(site).add(video);
            allResults.add(video);
        }
        // While a folder is open, new answers are stored but not shown, so its content stays on
        // screen.
        if (currentFolder == null) {
            showSite(shownSite);
        }
    }

    /** The results of the named site, all results for the empty name. */
    public void showSite(String site) {
        shownSite = site;
        currentFolder = null;
        folderStack.clear();
        // An unknown name falls back to all results; the copy keeps adapter changes out of the
        // stored lists.
        resultAdapter.setNewData(new ArrayList<>(site.isEmpty() || !siteResults.containsKey(site) ? allResults : siteResults.get(site)));
    }

    /** Before a result opens, the searches still running stop. */
    public void prepareItemOpen() {
        HttpConfig.Holder.instance.cancelTag("search");
    }

    /** A folder result: its content, the site's category of the folder's id, takes the results' place. */
    public void openFolder(Movie.Video folder) {
        SourceBean bean = SourceConfig.get().getSource(folder.sourceKey);
        // A type-3 site is asked for page 1 of the folder id's category on the view-model's
        // executor, and a failure posts null, which the listResult observer ignores.
        if (bean.getType() == 3) {
            sourceViewModel.executor.execute(() -> {
                try {
                    sourceViewModel.deliverResult(sourceViewModel.listResult, SourceConfig.get().getCSP(bean).categoryContent(folder.id, "1", false, new HashMap<>()), bean.getKey());
                } catch (Throwable e) {
                    sourceViewModel.listResult.postValue(null);
                }
            });
            return;
        }
        // Other sites get an HTTP request to their API, with "videolist" for type 0 and "detail"
        // otherwise, and are tagged "search" so a new search cancels it.
        new GetRequestBuilder<String>(bean.getApi()).tag("search").params("ac", bean.getType() == 0 ? "videolist" : "detail")
                .params("t", folder.id).params("pg", "1").execute(new CategoryListCallback(sourceViewModel, bean.getType(), bean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventMessage event) {
        if (event.type == 4 && event.obj != null) {
            // A type-4 event carrying a list replaces the related words.
            searchWordAdapter.setNewData((List<String>) event.obj);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when no folder is open; with an empty folder stack it
        // returns to the current site's results, otherwise it reopens the previous folder.
        if (currentFolder == null) {
            super.onBackPressed();
        } else if (folderStack.isEmpty()) {
            showSite(shownSite);
        } else {
            currentFolder = folderStack.pop();
            openFolder(currentFolder);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        HttpConfig.Holder.instance.cancelTag("search");
        super.onDestroy();
    }
}
