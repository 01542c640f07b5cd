/*
 * Models one live channel as parallel lists of source URLs and source names, plus an index naming
 * the current source. preSource and nextSource move that index around a ring, and getUrl and
 * isMiGoo read through it. Equality uses the name and the whole URL list, while the hash uses only
 * the name, so equal channels always hash alike.
 */
package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/** A live channel: its sources (URLs and their names) and the source playing now. Channels are equal by name and URLs, so that a name listed twice with other URLs stays two channels. */
public class LiveChannelItem implements Cloneable {
    private int channelIndex;
    private int channelNum;
    private String channelName;
    private ArrayList<String> channelUrls = new ArrayList<>();
    private ArrayList<String> channelSourceNames = new ArrayList<>();
    /**
     * Index into channelUrls of the source playing now. Only preSource and nextSource keep it in
     * range; setSourceIndex stores any value it is given.
     */
    private int sourceIndex;
    public boolean isCollected;

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public ArrayList<String> getChannelUrls() {
        return channelUrls;
    }

    public void setChannelUrls(ArrayList<String> channelUrls) {
        this.channelUrls = channelUrls;
    }

    public ArrayList<String> getChannelSourceNames() {
        return channelSourceNames;
    }

    public void setChannelSourceNames(ArrayList<String> channelSourceNames) {
        this.channelSourceNames = channelSourceNames;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    /**
     * Counts URLs only. channelSourceNames is not consulted, so the two lists can differ in length
     * without this noticing.
     */
    public int getSourceNum() {
        return channelUrls.size();
    }

    /** Moves to the previous source, from the first to the last. */
    public void preSource() {
        // Adding getSourceNum before % keeps the result non-negative: with three sources and index
        // 0, (0 - 1 + 3) % 3 = 2. Needs at least one URL, since % 0 throws ArithmeticException.
        sourceIndex = (sourceIndex - 1 + getSourceNum()) % getSourceNum();
    }

    /** Moves to the next source, from the last back to the first. */
    public void nextSource() {
        // With three sources, index 2 gives (2 + 1) % 3 = 0.
        sourceIndex = (sourceIndex + 1) % getSourceNum();
    }

    /** The URL of the source playing now. */
    public String getUrl() {
        // ArrayList.get throws IndexOutOfBoundsException when sourceIndex lies outside the URL
        // list.
        return channelUrls.get(sourceIndex);
    }

    /** A "mitv" URL is resolved by the site's live protocol spider. */
    public boolean isMiGoo() {
        return getUrl().startsWith("mitv");
    }

    @Override
    public LiveChannelItem clone() {
        try {
            // Object.clone is shallow. The copy shares channelUrls and channelSourceNames with
            // this item, so changing a list through one changes it for both; only the int and
            // boolean fields are copied.
            return (LiveChannelItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null name into "null", so two nameless channels compare equal
        // when their URL lists match. The lists compare element by element, in order.
        return o instanceof LiveChannelItem && String.valueOf(channelName).equals(String.valueOf(((LiveChannelItem) o).channelName))
                && channelUrls.equals(((LiveChannelItem) o).channelUrls);
    }

    @Override
    public int hashCode() {
        // Hashes the name only. This agrees with equals, since equal items have equal names;
        // channels that share a name land in one bucket.
        return String.valueOf(channelName).hashCode();
    }
}
