/*
 * Holds one live channel group: its index, its name, an optional password and the list of channels
 * it owns.
 */
package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/** A group of live channels; group 0 holds the favourites. */
public class LiveChannelGroup {
    private int groupIndex;
    private String groupName;
    private String groupPassword;
    /**
     * Starts empty and is never replaced here. getLiveChannels returns this list itself, so
     * callers add channels by changing it.
     */
    private ArrayList<LiveChannelItem> liveChannels = new ArrayList<>();
    public boolean isCollected;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public ArrayList<LiveChannelItem> getLiveChannels() {
        return liveChannels;
    }
}
