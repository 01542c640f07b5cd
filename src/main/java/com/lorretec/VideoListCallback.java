/*
 * Finishes a category load: the arriving video list is stored on the captured sort result, which
 * is then posted to the view model's sortResult.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.Movie;

import java.util.List;

public class VideoListCallback implements SiteViewModel.VideoListListener {
    public final SiteViewModel owner;
    public final AbsSortXml xml;

    public VideoListCallback(SiteViewModel owner, AbsSortXml xml) {
        this.owner = owner;
        this.xml = xml;
    }

    @Override // com.lorretec.SiteViewModel.VideoListListener
    public void onVideoListLoaded(List<Movie.Video> list) {
        this.xml.videoList = list;
        // The list is attached before posting, so observers receive the result already filled.
        this.owner.sortResult.postValue(this.xml);
    }
}
