/*
 * Reacts to each new AbsXml value by opening the detail screen for the first video of its movie.
 * It passes the video's id, source key and name, plus a NeedResearch flag set to true. Values that
 * are null, or that hold no movie or no videos, are ignored.
 */
package com.lorretec;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.List;
import java.util.Objects;

public final class DetailNavigationObserver implements Observer {
    public final HomePageFragment owner;

    @Override
    public final void onChanged(Object data) {
        BasePageFragment activity = owner;
        AbsXml absXml = (AbsXml) data;
        // Throws at once if the observer was created without an owner fragment.
        Objects.requireNonNull(activity);

        if (absXml != null) {
            Movie movie = absXml.movie;
            if (movie != null) {
                List<Movie.Video> videoList = movie.videoList;
                if (videoList != null && videoList.size() > 0) {
                    // Only the first entry is used; any further videos are not passed on.
                    Movie.Video video = absXml.movie.videoList.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", video.id);
                    bundle.putString("sourceKey", video.sourceKey);
                    bundle.putBoolean("NeedResearch", true);
                    bundle.putString("title", video.name);
                    activity.navigate(DetailActivity.class, bundle);
                }
            }
        }
    }

    public DetailNavigationObserver(HomePageFragment owner) {
        this.owner = owner;
    }
}
