package com.lorretec;

import okhttp3.HttpUrl;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DohUrlSelectListener implements SelectListAdapter.Callback<String> {
    public final SettingsFragment f;

    public DohUrlSelectListener(final SettingsFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemAction(final String s, final int n) {
        f.dohTextView.setText(DohConfig.dohServers.get(n));
        CacheSettings.put("doh_url", n);
        final String dohUrl = DohConfig.getDohUrl(n);
        DohConfig.dnsOverHttps = DohConfig.dohFor(dohUrl);
        IjkMediaPlayer.toggleDotPort(n > 0);
    }

    @Override
    public String getLabel(final String s) {
        return s;
    }
}
