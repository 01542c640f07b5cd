/*
 * Turns a downloaded live-channel playlist into channel groups and posts them to the view model's
 * live data. M3U text is parsed directly: each #EXTINF line starts a channel in its group, later
 * lines containing "://" add URLs to it, and a cached favorites group is placed first. Any other
 * text is read as comma-separated "name,url" lines under "#genre#" headers. Those lines are
 * gathered into ordered maps, converted to JSON and handed to SourceConfig, and SourceConfig's
 * resulting group list is posted instead.
 */
package com.lorretec;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LiveChannelParseTask implements Runnable {
    public final LiveChannelViewModel viewModel;
    public final ResponseData response;

    public LiveChannelParseTask(LiveChannelViewModel liveViewModel, ResponseData response) {
        this.viewModel = liveViewModel;
        this.response = response;
    }

    @Override
    public final void run() {
        LiveChannelViewModel liveViewModel = this.viewModel;
        ResponseData response = this.response;
        Objects.requireNonNull(liveViewModel);
        List<LiveChannelGroup> groupList;
        // Only the plain-text branch below fills this map, and each value maps a channel name to
        // its URLs.
        Map<String, Map<String, List<String>>> map = new LinkedHashMap<>(); // 使用 LinkedHashMap 保持插入顺序
        String content = (String) response.body;
        // Leading whitespace is ignored, so a body that starts with a blank line still counts as
        // M3U.
        boolean isM3U =  content.trim().startsWith("#EXTM3U") ;
        if (isM3U) {
            String[] lines = content.split("\r?\n");
            // Placeholder so that URL lines before the first #EXTINF attach to an item that no
            // group holds.
            LiveChannelItem currentChannel = new LiveChannelItem();
            Map<String, LiveChannelGroup> groupMap = new LinkedHashMap<>();
            for (String line : lines) {
                if (line.startsWith("#EXTINF:")) {
                    String group = M3uParser.matchGroup(line, M3uParser.groupTitlePattern);
                    if (TextUtils.isEmpty(group)) {
                        group = "默认分组";
                    }
                    LiveChannelGroup currentGroup;
                    // The same group title reuses one group object, so channels from scattered
                    // #EXTINF lines merge into it.
                    if (groupMap.get(group) == null) {
                        currentGroup = new LiveChannelGroup();
                    } else {
                        currentGroup = groupMap.get(group);
                    }
                    currentGroup.setGroupName(group);
                    String name = M3uParser.matchGroup(line, M3uParser.namePattern);
                    currentChannel = new LiveChannelItem();
                    currentChannel.setChannelName(name);
                    // The channel index is its 0-based position and the number its 1-based
                    // position, so the third channel added to a group gets index 2 and number 3.
                    if (!currentGroup.getLiveChannels().contains(currentChannel)) {
                        currentChannel.setChannelIndex(currentGroup.getLiveChannels().size());
                        currentGroup.getLiveChannels().add(currentChannel);
                        currentChannel.setChannelNum(currentGroup.getLiveChannels().size());
                        ArrayList<String> sourceNames = new ArrayList<>();
                        sourceNames.add("源1");
                        currentChannel.setChannelSourceNames(sourceNames);
                    }
                    groupMap.put(group, currentGroup);
                } else {
                    // Every other line containing "://" is a URL for the most recent channel, and
                    // lines without it, such as the #EXTM3U header, are skipped.
                    if (line.contains("://")) {
                        currentChannel.getChannelUrls().add(line);
                        currentChannel.setChannelUrls(currentChannel.getChannelUrls());
                    }
                }
            }
            ArrayList<LiveChannelGroup> groups = new ArrayList<>();
            // The favorites group comes from the cache or is created empty, and it always sits at
            // position 0, so this branch never yields an empty list.
            LiveChannelGroup collectGroup = CacheSettings.getObject("live_chanele_collectd", LiveChannelGroup.class);
            if (collectGroup == null) {
                collectGroup = new LiveChannelGroup();
            }
            collectGroup.setGroupName("收藏频道");
            collectGroup.isCollected = true;
            groups.add(0, collectGroup);
            int i = 0;
            for (LiveChannelGroup parsedGroup : groupMap.values()) {
                // Parsed groups are numbered from 1 in first-seen order, and the favorites group's
                // index is not set here.
                parsedGroup.setGroupIndex(++i);
                groups.add(parsedGroup);
            }
            groupList = groups;
        } else {
            // Non-M3U content gives an empty list, which is what sends control into the plain-text
            // fallback.
            groupList = new ArrayList<>();
        }
        if (groupList.isEmpty()) {
            String text = (String) response.body;
            // Any failure in this block is swallowed: groups already in map are still converted
            // below, but the ungrouped table is not added.
            try {
                BufferedReader br = new BufferedReader(new StringReader(text));
                String line = br.readLine();
                // 未出现分组标记前的频道归入此表
                Map<String, List<String>> ungroupedMap = new LinkedHashMap<>();
                Map<String, List<String>> currentMap = ungroupedMap;
                while (line != null) {
                    if (line.trim().isEmpty()) {
                        // 跳过空行
                        line = br.readLine();
                        continue;
                    }
                    // Lines with no comma are ignored, and only the first two comma fields are
                    // used, so a URL containing a comma is cut at it.
                    String[] lineSplit = line.split(",");
                    if (lineSplit.length >= 2) {
                        // A "#genre#" line starts a group named by its first field, and a repeated
                        // group name reopens the earlier map so its channels merge.
                        if (line.contains("#genre#")) {
                            String groupName = lineSplit[0].trim();
                            if (!map.containsKey(groupName)) {
                                currentMap = new LinkedHashMap<>();
                                map.put(groupName, currentMap);
                            } else {
                                currentMap = map.get(groupName);
                            }
                        } else {
                            String channelName = lineSplit[0].trim();
                            String[] channelUrls = lineSplit[1].trim().split("#");
                            for (String channelUrl : channelUrls) {
                                channelUrl = channelUrl.trim();
                                // Accepts http, rtsp, rtmp and mitv prefixes case-sensitively,
                                // plus anything that starts with "p" or "P".
                                if (!channelUrl.isEmpty() && (channelUrl.startsWith("http")||channelUrl.startsWith("rtsp")||channelUrl.startsWith("rtmp")||channelUrl.toLowerCase().startsWith("p")||channelUrl.startsWith("mitv"))) {
                                    ArrayList<String> urlList;
                                    if (!currentMap.containsKey(channelName)) {
                                        urlList = new ArrayList<>();
                                        currentMap.put(channelName, urlList);
                                    } else {
                                        urlList = (ArrayList<String>) currentMap.get(channelName);
                                    }
                                    // A repeated channel name in a group adds to the same list,
                                    // and a duplicate URL is kept only once.
                                    if (!urlList.contains(channelUrl)) {
                                        urlList.add(channelUrl);
                                    }
                                }
                            }
                        }
                    }
                    line = br.readLine();
                }
                br.close();
                // Channels seen before any header form one group after all named groups, and only
                // if there were any.
                if (!ungroupedMap.isEmpty()) {
                    map.put("未分组", ungroupedMap);
                }
            }  catch (Throwable ignored) {
            }
            // Builds [{"group": name, "channels": [{"name": n, "urls": [...]}]}] and skips groups
            // that have no channels.
            JsonArray jsonArray = new JsonArray();
            for (String groupName : map.keySet()) {
                JsonArray channels = new JsonArray();
                Map<String, List<String>> currentMap = map.get(groupName);
                if (!currentMap.isEmpty()) {
                    for (String channelName : currentMap.keySet()) {
                        List<String> urlList = currentMap.get(channelName);
                        if (!urlList.isEmpty()) {
                            JsonArray urls = new JsonArray();
                            for (int i = 0; i < urlList.size(); i++) {
                                String url = urlList.get(i);
                                urls.add(url);
                            }
                            JsonObject channel = new JsonObject();
                            try {
                                channel.addProperty("name", channelName);
                                channel.add("urls", urls);
                            } catch (Throwable ignored) {
                            }
                            channels.add(channel);
                        }
                    }
                    JsonObject groupJson = new JsonObject();
                    try {
                        groupJson.addProperty("group", groupName);
                        groupJson.add("channels", channels);
                    } catch (Throwable ignored) {
                    }
                    jsonArray.add(groupJson);
                }
            }
            // The fallback's result is whatever SourceConfig builds from this JSON.
            SourceConfig.get().loadLives(jsonArray);
            groupList = SourceConfig.get().getChannelGroupList();
        }
        // Posted once per run, from whichever branch produced the list.
        liveViewModel.liveData.postValue(groupList);
    }

}
