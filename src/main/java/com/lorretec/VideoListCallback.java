package com.lorretec;

import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.Movie;

import java.util.List;

public class VideoListCallback implements SiteViewModel.VideoListListener {
    public final SiteViewModel owner;
    public final AbsSortXml xml;

    public VideoListCallback(SiteViewModel detailCallback, AbsSortXml absSortXml) {
        this.owner = detailCallback;
        this.xml = absSortXml;
    }

    @Override // com.lorretec.SiteViewModel.VideoListListener
    public void onVideoListLoaded(List<Movie.Video> list) {
        AbsSortXml absSortXml = this.xml;
        // The list is stored into the same AbsSortXml before posting, so the posted object already
        // carries it.
        absSortXml.videoList = list;
        this.owner.sortResult.postValue(absSortXml);
    }
}
