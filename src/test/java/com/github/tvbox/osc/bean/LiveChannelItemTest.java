/*
 * Checks LiveChannelItem's source switching with two URLs. preSource from the first source wraps
 * to the last, which as a mitv URL makes isMiGoo true, and nextSource from the last wraps back to
 * the first.
 */
package com.github.tvbox.osc.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Switching a channel's source wraps round, and a "mitv" source is told apart. */
public class LiveChannelItemTest {

    @Test
    public void sourcesSwitchRoundAndTheCurrentUrlFollows() {
        LiveChannelItem item = new LiveChannelItem();
        item.setChannelUrls(new ArrayList<>(Arrays.asList("http://h/1.m3u8", "mitv://42")));
        item.preSource();
        assertEquals("mitv://42", item.getUrl());
        assertTrue(item.isMiGoo());
        item.nextSource();
        assertEquals("http://h/1.m3u8", item.getUrl());
    }
}
