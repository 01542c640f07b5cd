/*
 * Holds the app's one loaded source config and the live channel groups. loadConfig reads the saved
 * API URL, fetches it through the HTTP cache and passes the body to parseJson, which replaces the
 * sites, parses, live sources, flags and global ad-filter rules and records the URL in the API
 * history. Screens read the results through the getters, and getCSP creates and keeps one spider
 * per site key on demand. loadLives fills channelGroupList from a JSON array, and
 * selectLiveUrlAndLoad saves the chosen live source and empties that list. get and release manage
 * the shared instance under the class lock.
 */
package com.lorretec;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.bean.MoreSourceBean;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The source config that the API URL (api_url) points at, as JSON:
 * {"sites": [{"key", "name", "type", "api", "ext", "searchable"}], "parses": [{"name", "url", "type",
 * "ext"}], "lives": [{"name", "url", "epg"}], "flags": ["..."]}. It holds the sites, the parses (the first is
 * the default), the live sources, the flags whose play URLs need a parse, the home site (the one
 * saved under home_api, else the first) and a spider for each site. A loaded URL goes to the front
 * of the API history (api_history_list).
 */
public final class SourceConfig {
    /** How long a loaded config stands in when the API can't be reached: 3 days. */
    public static final long CONFIG_CACHE_TIME = 3L * 24 * 60 * 60 * 1000;
    /**
     * The shared instance; get creates it lazily and release sets it back to null, both
     * synchronized on the class.
     */
    public static SourceConfig instance;

    /**
     * Keyed by site key in config order; if the JSON repeats a key, the later site replaces the
     * earlier one but keeps the earlier one's position.
     */
    public final LinkedHashMap<String, SourceBean> sourceBeanList = new LinkedHashMap<>();
    /**
     * Rebuilt by every parseJson in the config's order; entry 0 becomes defaultParse.
     */
    public final ArrayList<ParseBean> parseBeanList = new ArrayList<>();
    public final ArrayList<LiveSourceBean> liveSourceBeanList = new ArrayList<>();
    /**
     * The flag names exactly as listed in the config's flags array.
     */
    public final ArrayList<String> vipParseFlags = new ArrayList<>();
    /**
     * Spiders by site key; parseJson never clears this map, so a spider made for a key is reused
     * across reloads until release drops the whole instance.
     */
    public final HashMap<String, Spider> spiders = new HashMap<>();
    /**
     * Non-null after any parseJson that returns, since a config with no sites throws before this
     * is set.
     */
    public SourceBean homeSourceBean;
    /**
     * Remembers which ParseBean carries the default mark, so setDefaultParse can take the mark off
     * it when another is chosen.
     */
    public ParseBean defaultParse;
    /** The programme guide's URL (the first "epg" of "lives"), with {name} and {date} (yyyy-MM-dd) to fill in. */
    public String epgUrl;
    /** The channel groups that loadLives read, the favourites group first. */
    public final ArrayList<LiveChannelGroup> channelGroupList = new ArrayList<>();

    /**
     * Supplied to loadConfig; every error message begins with the same fixed failure text, to
     * which a cause may be appended.
     */
    public interface LoadConfigCallback {
        void success();

        void error(String msg);
    }

    /**
     * Synchronized so that two threads calling it at once can't each create an instance.
     */
    public static synchronized SourceConfig get() {
        if (instance == null) {
            instance = new SourceConfig();
        }
        return instance;
    }

    /** Drops the loaded config, so that the next get() starts empty. */
    public static synchronized void release() {
        instance = null;
    }

    /** Loads the config from the API URL; the callback hears on the main thread. */
    public void loadConfig(final LoadConfigCallback callback) {
        final String apiUrl = CacheSettings.getString("api_url", "");
        // With no saved URL, the method reports an error at once and makes no request.
        if (apiUrl.isEmpty()) {
            callback.error("接口拉取失败");
            return;
        }
        // The cache key includes the URL, so each API keeps its own cached copy; when the request
        // fails, that copy is used if it is within CONFIG_CACHE_TIME.
        new GetRequestBuilder<String>(apiUrl).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheKey("api_" + apiUrl)
                .cacheTime(CONFIG_CACHE_TIME).execute(new HttpCallback() {
                    @Override
                    public void onSuccess(ResponseData<String> response) {
                        // Fresh and cached bodies go through the same apply path, so both are
                        // parsed and reported alike.
                        apply(response);
                    }

                    @Override
                    public void onCacheSuccess(ResponseData<String> response) {
                        apply(response);
                    }

                    @Override
                    public void onError(ResponseData<String> response) {
                        // The network error's message is appended directly to the fixed text.
                        callback.error("接口拉取失败" + response.error.getMessage());
                    }

                    public void apply(ResponseData<String> response) {
                        // Any exception from parseJson, including the "no sites" refusal or
                        // malformed JSON, becomes an error callback instead of propagating.
                        try {
                            parseJson(apiUrl, response.body);
                        } catch (Exception e) {
                            callback.error("接口拉取失败" + e.getMessage());
                            // Returning here ensures that success is never called after an error
                            // for the same response.
                            return;
                        }
                        callback.success();
                    }
                });
    }

    /** Takes in a config; one without sites is refused. Its rules ({host, rule: [regex]}) are the ad filter of web parses. */
    public void parseJson(String apiUrl, String json) {
        // A body that is not a JSON object throws here, before any state has been touched.
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        Gson gson = new Gson();
        // Sites are gathered into a local map first, so a config that fails or has no sites leaves
        // the previous sites and home site untouched.
        LinkedHashMap<String, SourceBean> sites = new LinkedHashMap<>();
        for (JsonElement element : array(root, "sites")) {
            SourceBean site = gson.fromJson(element, SourceBean.class);
            sites.put(site.getKey(), site);
        }
        if (sites.isEmpty()) {
            throw new JsonParseException("no sites");
        }
        sourceBeanList.clear();
        sourceBeanList.putAll(sites);
        // The home site is looked up by the saved key; if that key is unsaved or absent from this
        // config, the first site in order is used. For example, with sites a and b, home_api "b"
        // gives b, while "z" gives a.
        homeSourceBean = sites.get(CacheSettings.getString("home_api", ""));
        if (homeSourceBean == null) {
            homeSourceBean = sites.values().iterator().next();
        }
        parseBeanList.clear();
        for (JsonElement element : array(root, "parses")) {
            parseBeanList.add(gson.fromJson(element, ParseBean.class));
        }
        // When the config has no parses, the list ends up empty but defaultParse keeps whatever
        // was set before.
        if (!parseBeanList.isEmpty()) {
            setDefaultParse(parseBeanList.get(0));
        }
        liveSourceBeanList.clear();
        for (JsonElement element : array(root, "lives")) {
            LiveSourceBean live = new LiveSourceBean();
            // Each live entry needs both name and url; if either is missing, the get returns null
            // and the call on it throws, ending the whole parse.
            live.setSourceName(element.getAsJsonObject().get("name").getAsString());
            live.setSourceUrl(element.getAsJsonObject().get("url").getAsString());
            liveSourceBeanList.add(live);
            // The first live entry that has an epg sets the guide URL. The field is never cleared
            // here, so once set it stays, even across later configs.
            if (epgUrl == null && element.getAsJsonObject().has("epg")) {
                epgUrl = element.getAsJsonObject().get("epg").getAsString();
            }
        }
        vipParseFlags.clear();
        for (JsonElement element : array(root, "flags")) {
            vipParseFlags.add(element.getAsString());
        }
        // The ad-filter map is shared and global; it is emptied and rebuilt, so a config with no
        // rules leaves no filters at all.
        RegexMapUtil.regexMap.clear();
        for (JsonElement element : array(root, "rules")) {
            ArrayList<String> regexes = new ArrayList<>();
            for (JsonElement regex : array(element.getAsJsonObject(), "rule")) {
                regexes.add(regex.getAsString());
            }
            // Two rules for the same host: the later one's list replaces the earlier one's.
            RegexMapUtil.regexMap.put(element.getAsJsonObject().get("host").getAsString(), regexes);
        }
        ArrayList<MoreSourceBean> history = CacheSettings.getList("api_history_list", MoreSourceBean.class);
        MoreSourceBean current = CacheSettings.getObject("api_url_bean", MoreSourceBean.class);
        // The saved bean is kept only if it describes this URL, which preserves its name;
        // otherwise a bare bean carrying just the URL is recorded.
        if (current == null || !apiUrl.equals(current.getSourceUrl())) {
            current = new MoreSourceBean();
            current.setSourceUrl(apiUrl);
        }
        // Any older entries for this URL are removed first, so it appears exactly once in the
        // history, at index 0.
        CollectionsKt.removeAll(history, new SourceUrlMatcher(apiUrl));
        history.add(0, current);
        CacheSettings.put("api_history_list", history);
    }

    public static Iterable<JsonElement> array(JsonObject root, String name) {
        // A missing section reads as empty, so optional keys are simply skipped; a key that is
        // present but not an array makes getAsJsonArray throw.
        return root.has(name) ? root.getAsJsonArray(name) : new ArrayList<JsonElement>();
    }

    public SourceBean getSource(String key) {
        return sourceBeanList.get(key);
    }

    public List<SourceBean> getSourceBeanList() {
        // Returns a copy in config order, so callers can neither change the map nor see it change
        // under them.
        return new ArrayList<>(sourceBeanList.values());
    }

    public SourceBean getHomeSourceBean() {
        return homeSourceBean;
    }

    /**
     * The site's spider, made on first use: a script site's (api a .js URL) runs its script, given ext at init.
     * Any other spider site names a class of the config's jar or a Python script, neither of which loads on this
     * host (a stand-in): the call fails, as a site that can't be reached does.
     */
    public Spider getCSP(SourceBean sourceBean) {
        // A cached spider is returned as is. Only a site of type 3 whose api lacks ".js" throws,
        // and because nothing is cached in that case, every later call for it throws again.
        Spider spider = spiders.get(sourceBean.getKey());
        if (spider == null && sourceBean.getType() == 3 && !sourceBean.getApi().contains(".js")) {
            throw new IllegalStateException("spider " + sourceBean.getApi() + " can't be loaded on this host");
        }
        if (spider == null) {
            spider = sourceBean.getApi().contains(".js") ? new JsSpider(sourceBean.getApi()) : new Spider();
            // The spider is initialised with the app context and the site's ext before it is
            // cached, so an init that throws leaves nothing cached and the next call tries again.
            spider.init(App.getInstance(), sourceBean.getExt());
            spiders.put(sourceBean.getKey(), spider);
        }
        return spider;
    }

    public List<String> getVipParseFlags() {
        // Returns the live list, not a copy, so a later parseJson changes what the caller holds.
        return vipParseFlags;
    }

    public void setDefaultParse(ParseBean parseBean) {
        // Takes the mark off the old default so that only one ParseBean is ever marked default at
        // a time.
        if (defaultParse != null) {
            defaultParse.setDefault(false);
        }
        parseBean.setDefault(true);
        defaultParse = parseBean;
    }

    /** Adds the config's live sources that the saved live-source list (live_source_url_history) lacks. */
    public void refreshSavedLiveBeans() {
        // Sources are matched by URL alone: a config source whose URL is already saved is skipped
        // whatever its name, and new ones are appended after the saved ones.
        ArrayList<LiveSourceBean> saved = CacheSettings.getList("live_source_url_history", LiveSourceBean.class);
        for (LiveSourceBean live : liveSourceBeanList) {
            boolean known = false;
            for (LiveSourceBean item : saved) {
                // The OR runs over every saved item with no early exit; one match is enough to
                // mark the source known.
                known |= live.getSourceUrl().equals(item.getSourceUrl());
            }
            if (!known) {
                saved.add(live);
            }
        }
        CacheSettings.put("live_source_url_history", saved);
    }

    /**
     * Reads the channel groups of a text list, [{"group", "channels": [{"name", "urls"}]}], after the
     * saved favourites group (live_chanele_collectd). A group named "name_password" is locked by
     * that password.
     */
    public void loadLives(JsonArray groups) {
        // Each call starts afresh: earlier groups are dropped and the favourites group always sits
        // at index 0.
        channelGroupList.clear();
        // The saved favourites group is reused if one exists, otherwise an empty one is made;
        // either way it is renamed and marked as collected.
        LiveChannelGroup favourites = CacheSettings.getObject("live_chanele_collectd", LiveChannelGroup.class);
        if (favourites == null) {
            favourites = new LiveChannelGroup();
        }
        favourites.setGroupName("收藏频道");
        favourites.isCollected = true;
        channelGroupList.add(favourites);
        for (JsonElement element : groups) {
            // A limit of 2 keeps any further underscores inside the password: "News_ab_c" gives
            // the name News and password ab_c, while "News" gives no password.
            String[] name = element.getAsJsonObject().get("group").getAsString().split("_", 2);
            LiveChannelGroup group = new LiveChannelGroup();
            // The index is the position the group is about to take, with favourites at 0, so the
            // first group read from the array gets 1.
            group.setGroupIndex(channelGroupList.size());
            group.setGroupName(name[0]);
            group.setGroupPassword(name.length > 1 ? name[1] : null);
            for (JsonElement channelElement : element.getAsJsonObject().getAsJsonArray("channels")) {
                LiveChannelItem channel = new LiveChannelItem();
                channel.setChannelName(channelElement.getAsJsonObject().get("name").getAsString());
                // Source names follow the URLs' one-based order: a channel with three URLs gets
                // the suffixes 1, 2 and 3.
                for (JsonElement url : channelElement.getAsJsonObject().getAsJsonArray("urls")) {
                    channel.getChannelUrls().add(url.getAsString());
                    channel.getChannelSourceNames().add("源" + channel.getChannelUrls().size());
                }
                // The index is set before adding and the number after, so the first channel in a
                // group has index 0 and number 1.
                channel.setChannelIndex(group.getLiveChannels().size());
                group.getLiveChannels().add(channel);
                channel.setChannelNum(group.getLiveChannels().size());
            }
            channelGroupList.add(group);
        }
    }

    public List<LiveChannelGroup> getChannelGroupList() {
        // Returns a copy, so callers can't alter the list that loadLives and selectLiveUrlAndLoad
        // manage.
        return new ArrayList<>(channelGroupList);
    }

    /** Makes the source the one the live screen loads, and drops the groups read from the one before. */
    public void selectLiveUrlAndLoad(LiveSourceBean bean) {
        // This only saves the choice and empties the groups; they come back only when loadLives is
        // called again.
        CacheSettings.put("live_source_url_current", bean);
        channelGroupList.clear();
    }
}
