/*
 * Each get method takes one of two paths by site type. One is an HTTP request built with
 * GetRequestBuilder and finished by a callback object. The other, for type 3, is a task on the
 * three-thread executor that calls the site's spider from SourceConfig.getCSP. Both paths end in
 * the static helpers below, which parse the body into a Movie and hand it to a LiveData through
 * post. sort serves the home answer and hands its categories on to VideoListCallback, while the
 * two deliverResult methods and their aliases serve lists, details and searches. The flags loaded
 * and cancelled are read by the callbacks, and getSort and getQuickSearch reset them at each new
 * request.
 */
package com.lorretec;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The site view-model (SourceViewModel): asks a site for its categories, a category's page, a
 * video's detail, a search or a play address, and posts the answers for the screens to observe.
 * Sites of type 0 (XML list API), 1 (JSON list API) and 4 (remote API, JSON) are asked over HTTP
 * with the callbacks below; type 3 (script) through the site's spider on a worker thread. Answers
 * of type 0 are XML, all others JSON. A failed home or list request, or an answer that can't be
 * read, posts null; a failed detail request posts event 6, a failed search event 7.
 */
public class SiteViewModel extends SourceViewModel {
    /** Home: the site's categories and its home videos (SortRequestCallback, VideoListCallback). */
    public final MutableLiveData<AbsSortXml> sortResult = new MutableLiveData<>();
    /** sortResult under the name SortRequestCallback posts a failure to. */
    public final MutableLiveData<AbsSortXml> resultData = sortResult;
    /** A category's page of videos (CategoryListCallback); null when it failed, or when a quick search's request ended. */
    public final MutableLiveData<Object> listResult = new MutableLiveData<>();
    /** A video's detail (DetailRequestCallback, DetailContentTask). */
    public final MutableLiveData<AbsXml> detailResult = new MutableLiveData<>();
    /** Search answers, one per site asked (SearchRequestCallback, QuickSearchCallback). */
    public final MutableLiveData<AbsXml> searchResult = new MutableLiveData<>();
    /** The answer of a script site's playerContent. */
    public final MutableLiveData<String> playResult = new MutableLiveData<>();
    /** Set once the home answer came from the network, so that a later cached one is dropped. */
    public boolean loaded;
    /** Set to stop a quick search: answers that come after are dropped. */
    public boolean cancelled;
    /**
     * Three threads run spider calls side by side; onCleared stops them.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    /** Hears the home videos of a site's home answer. */
    public interface VideoListListener {
        void onVideoListLoaded(List<Movie.Video> list);
    }

    public void getSort(String sourceKey) {
        SourceBean bean = SourceConfig.get().getSource(sourceKey);
        // Cleared for every new home request; SortRequestCallback drops a cached answer only once
        // this is set again.
        loaded = false;
        if (bean.getType() == 3) {
            executor.execute(() -> {
                try {
                    // A spider's home answer is parsed as JSON: it goes to sort with type 1, not
                    // with the site's 3.
                    sort(this, SourceConfig.get().getCSP(bean).homeContent(true), 1, bean);
                } catch (Throwable e) {
                    // Any failure of the spider, including errors that are not exceptions, posts
                    // null.
                    sortResult.postValue(null);
                }
            });
            return;
        }
        // The cache key holds the site key, so each site has its own cached home answer.
        new GetRequestBuilder<String>(bean.getApi()).tag("sort").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("sort_" + bean.getKey()).execute(new SortRequestCallback(this, bean.getType(), bean));
    }

    /** Page pg of a home-site category, with the filters chosen in its filter dialog. */
    public void getList(MovieSort.SortData sortData, int pg) {
        // Lists always come from the current home site.
        SourceBean bean = SourceConfig.get().getHomeSourceBean();
        if (bean.getType() == 3) {
            executor.execute(() -> {
                try {
                    // Spider pages are read as JSON; pg is passed as a string along with the
                    // chosen filters.
                    deliverResult(listResult, SourceConfig.get().getCSP(bean).categoryContent(sortData.id, String.valueOf(pg), true, sortData.filterSelect), bean.getKey());
                } catch (Throwable e) {
                    listResult.postValue(null);
                }
            });
            return;
        }
        // XML sites (type 0) take ac=videolist and the others ac=detail; t is the category id and
        // pg the page number.
        GetRequestBuilder<String> request = new GetRequestBuilder<String>(bean.getApi()).tag("list")
                .params("ac", bean.getType() == 0 ? "videolist" : "detail").params("t", sortData.id).params("pg", String.valueOf(pg));
        // Each chosen filter becomes one more query parameter under its own key; an empty filter
        // map adds none.
        for (String key : sortData.filterSelect.keySet()) {
            request.params(key, sortData.filterSelect.get(key));
        }
        request.execute(new CategoryListCallback(this, bean.getType(), bean));
    }

    public void getDetail(String sourceKey, String id) {
        if ("push_agent".equals(sourceKey)) {
            // Pushed from the remote page: no site holds it, the id is an address played as one episode.
            Movie.Video video = new Movie.Video();
            // The address serves as both id and name.
            video.id = video.name = id;
            video.sourceKey = sourceKey;
            video.playFrom = sourceKey;
            // One episode line: a label and the address joined by $.
            video.playUrl = "播放$" + id;
            Movie movie = new Movie();
            // List.of is immutable, so its one video is copied into an ArrayList.
            movie.videoList = new ArrayList<>(List.of(video));
            // Called on the main thread, post sets the value at once.
            post(detailResult, absXml(movie));
            return;
        }
        SourceBean bean = SourceConfig.get().getSource(sourceKey);
        if (bean.getType() == 3) {
            executor.execute(new DetailContentTask(this, bean, id));
            return;
        }
        // Details use the same ac rule as lists, and ids carries the single id.
        new GetRequestBuilder<String>(bean.getApi()).tag("detail").params("ac", bean.getType() == 0 ? "videolist" : "detail")
                .params("ids", id).execute(new DetailRequestCallback(this, bean.getType(), bean));
    }

    public void getSearch(String sourceKey, String wd) {
        SourceBean bean = SourceConfig.get().getSource(sourceKey);
        if (bean.getType() == 3) {
            // quick false marks a full search to the spider.
            executor.execute(() -> searchScript(bean, wd, false));
            return;
        }
        // The "false" reaches the request only for type 4, the one type that sends quick.
        search(bean, wd, "false").execute(new SearchRequestCallback(this, bean.getType(), bean));
    }

    /** A quick search: answers go to searchResult as a search's do, and each request's end posts null to listResult. */
    public void getQuickSearch(String sourceKey, String wd) {
        SourceBean bean = SourceConfig.get().getSource(sourceKey);
        // A new quick search clears the stop flag, so its answers are delivered again.
        cancelled = false;
        if (bean.getType() == 3) {
            executor.execute(() -> searchScript(bean, wd, true));
            return;
        }
        search(bean, wd, "true").execute(new QuickSearchCallback(this, bean));
    }

    public void getPlay(String sourceKey, String flag, String id) {
        SourceBean bean = SourceConfig.get().getSource(sourceKey);
        // Every site goes through the spider here, whatever its type, and a failure posts null.
        executor.execute(() -> {
            try {
                playResult.postValue(SourceConfig.get().getCSP(bean).playerContent(flag, id, SourceConfig.get().getVipParseFlags()));
            } catch (Throwable e) {
                playResult.postValue(null);
            }
        });
    }

    public void getExtResult(String sourceKey, String key, String value) {
        executor.execute(new CspExtResultTask(this, SourceConfig.get().getSource(sourceKey), key, value));
    }

    // Search parameters: wd, and ac=detail for the JSON APIs; the remote API also takes quick.
    public GetRequestBuilder<String> search(SourceBean bean, String wd, String quick) {
        GetRequestBuilder<String> request = new GetRequestBuilder<String>(bean.getApi()).tag("search").params("wd", wd);
        if (bean.getType() != 0) {
            request.params("ac", "detail");
        }
        if (bean.getType() == 4) {
            request.params("quick", quick);
        }
        return request;
    }

    public void searchScript(SourceBean bean, String wd, boolean quick) {
        try {
            // Spider search answers are read as JSON by the instance deliverResult.
            deliverResult(searchResult, SourceConfig.get().getCSP(bean).searchContent(wd, quick), bean.getKey());
        } catch (Throwable e) {
            searchResult.postValue(null);
        }
    }

    /** A home answer: the categories with their filters, then the home videos through VideoListCallback. */
    public static void handleResponse(SiteViewModel owner, HttpResult result, int type, SourceBean bean) {
        // The body is cast to String; nothing else in HttpResult is used.
        sort(owner, (String) result.body, type, bean);
    }

    public static void sort(SiteViewModel owner, String body, int type, SourceBean bean) {
        AbsSortXml sortXml = new AbsSortXml();
        sortXml.classes = new MovieSort();
        List<Movie.Video> videos;
        try {
            if (type == 0) {
                Element root = xml(body);
                NodeList types = root.getElementsByTagName("ty");
                // Each ty element gives one category, in document order: its id attribute, and its
                // trimmed text as the name.
                for (int i = 0; i < types.getLength(); i++) {
                    MovieSort.SortData sortData = new MovieSort.SortData();
                    sortData.id = ((Element) types.item(i)).getAttribute("id");
                    sortData.name = types.item(i).getTextContent().trim();
                    sortXml.classes.sortList.add(sortData);
                }
                // getElementsByTagName searches all descendants, so ty and video elements are
                // found at any depth.
                videos = videos(root, bean.getKey()).videoList;
            } else {
                JsonObject root = JsonParser.parseString(body).getAsJsonObject();
                Gson gson = new Gson();
                // filters maps a category id to its filter list; with no filters object, no
                // category gets filters.
                JsonObject filters = root.has("filters") ? root.getAsJsonObject("filters") : new JsonObject();
                for (JsonElement element : SourceConfig.array(root, "class")) {
                    MovieSort.SortData sortData = gson.fromJson(element, MovieSort.SortData.class);
                    // A category whose id is absent from filters keeps its filters unset.
                    if (filters.has(sortData.id)) {
                        sortData.filters = gson.fromJson(filters.get(sortData.id), new TypeToken<ArrayList<MovieSort.SortFilter>>() {}.getType());
                    }
                    sortXml.classes.sortList.add(sortData);
                }
                // The same body is parsed a second time, now as a Movie, for the home videos.
                videos = videos(body, bean.getKey()).videoList;
            }
        } catch (Throwable e) {
            // Any failure while reading, even of one category, drops the whole answer and posts
            // null.
            owner.sortResult.postValue(null);
            return;
        }
        // The categories are handed on to VideoListCallback and never posted here; a null video
        // list becomes an empty one.
        new VideoListCallback(owner, sortXml).onVideoListLoaded(videos == null ? new ArrayList<>() : videos);
    }

    /** An XML answer: its videos are posted to data (null when it can't be read). */
    public static void deliverResult(SiteViewModel owner, MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        try {
            // Parsing, reading and wrapping happen in one try, so a malformed body or a bad page
            // number ends in a null post.
            post(data, absXml(videos(xml(body), sourceKey)));
        } catch (Throwable e) {
            post(data, null);
        }
    }

    /** A JSON answer: its videos are posted to data (null when it can't be read). */
    public void deliverResult(MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        try {
            // A Gson error, or the NullPointerException from the null Movie Gson gives for an
            // empty body, ends up here and posts null.
            post(data, absXml(videos(body, sourceKey)));
        } catch (Throwable e) {
            post(data, null);
        }
    }

    /**
     * A JSON answer, passed straight to the instance deliverResult.
     */
    public void deliverParsedResult(MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        deliverResult(data, body, sourceKey);
    }

    /**
     * An XML answer, passed straight to the static deliverResult.
     */
    public static void applyDetail(SiteViewModel owner, MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        deliverResult(owner, data, body, sourceKey);
    }

    /**
     * A JSON answer, passed straight to the instance deliverResult.
     */
    public void applyList(MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        deliverResult(data, body, sourceKey);
    }

    /**
     * An XML answer, passed straight to the static deliverResult.
     */
    public static void handlePrimaryResult(SiteViewModel owner, MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        deliverResult(owner, data, body, sourceKey);
    }

    /**
     * A JSON answer, passed straight to the instance deliverResult.
     */
    public void handleSecondaryResult(MutableLiveData<? super AbsXml> data, String body, String sourceKey) {
        deliverResult(data, body, sourceKey);
    }

    /** A quick-search answer of the site, read by its type. */
    public static void handleResult(SiteViewModel owner, String body, SourceBean bean) {
        // Only type 0 answers are XML; every other type, 4 included, goes to the JSON reader.
        if (bean.getType() == 0) {
            deliverResult(owner, owner.searchResult, body, bean.getKey());
        } else {
            owner.deliverResult(owner.searchResult, body, bean.getKey());
        }
    }

    // On the main thread the value is set at once, so that answers that come one after the other all reach the observers.
    public static <T> void post(MutableLiveData<T> data, T value) {
        // Off the main thread postValue is used, and values posted before the main thread runs
        // replace one another, so only the last is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    public static AbsXml absXml(Movie movie) {
        AbsXml absXml = new AbsXml();
        absXml.movie = movie;
        return absXml;
    }

    public static Element xml(String body) throws Exception {
        // Returns the root element; a malformed or null body throws, and the callers catch it.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    /** The videos of a JSON answer ("list", "page", "pagecount"). */
    public static Movie videos(String body, String sourceKey) {
        Movie movie = new Gson().fromJson(body, Movie.class);
        // An answer without a list gets an empty one, so callers can loop over videoList without a
        // null check.
        if (movie.videoList == null) {
            movie.videoList = new ArrayList<>();
        }
        for (Movie.Video video : movie.videoList) {
            // Each video is tagged with the key of the site it came from.
            video.sourceKey = sourceKey;
        }
        return movie;
    }

    /** The videos of an XML answer: list (page, pagecount) of video (id, name, des, dl of dd with flag). */
    public static Movie videos(Element root, String sourceKey) {
        Movie movie = new Movie();
        movie.videoList = new ArrayList<>();
        NodeList list = root.getElementsByTagName("list");
        if (list.getLength() > 0) {
            Element page = (Element) list.item(0);
            // A missing or empty attribute reads as 0; any other non-number throws
            // NumberFormatException, which the callers catch.
            movie.page = page.getAttribute("page").isEmpty() ? 0 : Integer.parseInt(page.getAttribute("page"));
            movie.pagecount = page.getAttribute("pagecount").isEmpty() ? 0 : Integer.parseInt(page.getAttribute("pagecount"));
        }
        // Only the first list element gives page data, but every video in the document is read.
        NodeList items = root.getElementsByTagName("video");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            Movie.Video video = new Movie.Video();
            video.id = text(item, "id");
            video.name = text(item, "name");
            video.des = text(item, "des");
            // Each dd is one play source, and its flag and its address list are kept at the same
            // index.
            NodeList lines = item.getElementsByTagName("dd");
            List<String> flags = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (int j = 0; j < lines.getLength(); j++) {
                flags.add(((Element) lines.item(j)).getAttribute("flag"));
                urls.add(lines.item(j).getTextContent().trim());
            }
            if (!flags.isEmpty()) {
                // Flags and address lists are joined with $$$ in the same order: two dd elements
                // with flags a and b give playFrom a$$$b. A video without any dd keeps both fields
                // unset.
                video.playFrom = String.join("$$$", flags);
                video.playUrl = String.join("$$$", urls);
            }
            video.sourceKey = sourceKey;
            movie.videoList.add(video);
        }
        return movie;
    }

    public static String text(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        // Gives the first matching descendant's trimmed text, or null when there is none.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    @Override
    public void onCleared() {
        // shutdownNow interrupts running spider calls and drops queued ones.
        executor.shutdownNow();
    }
}
