/*
 * Binds each Movie.Video to an item_search row and looks up its source by sourceKey in
 * SourceConfig on every bind.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/** Search results: each video's name and the name of the site it came from. */
public class SearchResultAdapter extends BaseQuickAdapter<Movie.Video, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.item_search, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, Movie.Video item) {
        SourceBean source = SourceConfig.get().getSource(item.sourceKey);
        holder.setText(R.id.tvName, item.name);
        // A key with no matching source leaves the site text empty instead of failing.
        holder.setText(R.id.tvSite, source == null ? "" : source.getName());
    }
}
