/*
 * Paging runs in a loop: reload clears the grid and asks the adapter, whose listener asks
 * SiteViewModel for page + 1. listResult delivers the answer to showList, which raises page,
 * appends the videos and sets loadState. A scroll to the grid's end while loadState is idle asks
 * for the next page the same way, so scrolling never asks while a page is loading.
 */
package com.lorretec;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.dialog.GridFilterDialog;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A category page of the home screen: the category's videos in a grid of HOME_CELLS_COUNT columns,
 * loaded once the page is first shown and a page more each time the grid's end comes into view,
 * until a page comes back empty or the last page is reached. Its filter dialog reloads it.
 */
public class CategoryGridFragment extends BasePageFragment {
    public MovieSort.SortData sortData;
    public GridFilterDialog filterDialog;
    public Context context;
    public SiteViewModel sourceViewModel;
    public TvRecyclerView mGridView;
    public GridAdapter gridAdapter;
    /** The last page loaded, 0 before the first. */
    public int page;

    public static CategoryGridFragment newInstance(MovieSort.SortData sortData) {
        CategoryGridFragment fragment = new CategoryGridFragment();
        fragment.sortData = sortData;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void init() {
        mGridView = getView().findViewById(R.id.mGridView);
        // The column count comes from the saved setting, and is 2 when none is saved.
        mGridView.setLayoutManager(new V7GridLayoutManager(context, CacheSettings.getInt("HOME_CELLS_COUNT", 2)));
        gridAdapter = new GridAdapter();
        mGridView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            Movie.Video video = gridAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            navigate(DetailActivity.class, bundle);
        });
        // Every request asks for the page after the last one loaded, so after a reload, with page
        // at 0, it asks for page 1.
        gridAdapter.requestLoadMoreListener = () -> sourceViewModel.getList(sortData, page + 1);
        mGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Asks only when idle, after the first page, and once the grid cannot scroll
                // further down; reload sets status to 2 first, so further scroll events do nothing
                // until showList sets it back.
                if (gridAdapter.loadState.status == 1 && page > 0 && !recyclerView.canScrollVertically(1)) {
                    gridAdapter.reload();
                }
            }
        });
        sourceViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        sourceViewModel.listResult.observe(getViewLifecycleOwner(), data -> showList((AbsXml) data));
        // init runs on every view creation; the first load starts here only if the page is already
        // visible, and otherwise setUserVisibleHint starts it.
        if (getUserVisibleHint()) {
            reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // gridAdapter is null before init, and the check on page and status keeps a page that has
        // loaded or is loading from starting again.
        if (isVisibleToUser && gridAdapter != null && page == 0 && gridAdapter.loadState.status != 2) {
            reload();
        }
    }

    /** Loads the first page again, as the filters now stand. */
    public void reload() {
        page = 0;
        gridAdapter.setNewData(new ArrayList<>());
        showLoading();
        gridAdapter.reload();
    }

    public void showList(AbsXml absXml) {
        showSuccess();
        if (absXml == null || absXml.movie == null) {
            // Status 3 marks the failure, and scrolling asks only at status 1, so the grid waits
            // for a reload.
            gridAdapter.loadState.status = 3;
            Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Movie.Video> videos = absXml.movie.videoList;
        page++;
        gridAdapter.addData(videos);
        // Ends on an empty page, or when pagecount is known (above 0) and reached: with pagecount
        // 3, page 3 ends it, while with pagecount 0 paging goes on until a page comes back empty.
        boolean end = videos.isEmpty() || absXml.movie.pagecount > 0 && page >= absXml.movie.pagecount;
        gridAdapter.loadState.status = end ? 4 : 1;
        // Checked after adding, so the empty notice shows only when the whole grid, not just this
        // page, has nothing.
        if (gridAdapter.data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
