/*
 * Applies a DNS-over-HTTPS server chosen from a list: it shows the server name, saves the chosen
 * index, rebuilds the DoH resolver for that server's URL and updates a player setting.
 */
package com.lorretec;

import okhttp3.HttpUrl;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DohUrlSelectListener implements SelectListAdapter.Callback<String> {
    public final SettingsFragment fragment;

    public DohUrlSelectListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(final String label, final int position) {
        fragment.dohTextView.setText(DohConfig.dohServers.get(position));
        // The index is stored rather than the URL, so the saved value refers to a position in
        // DohConfig.dohServers.
        CacheSettings.put("doh_url", position);
        final String dohUrl = DohConfig.getDohUrl(position);
        DohConfig.dnsOverHttps = DohConfig.dohFor(dohUrl);
        // Passes false only for the first entry and true for every other position.
        IjkMediaPlayer.toggleDotPort(position > 0);
    }

    @Override
    public String getLabel(final String label) {
        return label;
    }
}
