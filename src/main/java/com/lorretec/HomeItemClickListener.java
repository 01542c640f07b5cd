/*
 * Handles focus and clicks on HomeActivity's sort list, reading and writing the activity's fields
 * directly. Selecting an item enlarges and brightens it, records it as focused and reschedules the
 * activity's data load. When selection leaves an item, the item is restored after a short delay
 * unless it has become the focused item again. Clicking the item at the activity's currentPosition
 * opens the category's filter dialog or hands the click to the activity.
 */
package com.lorretec;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.dialog.GridFilterDialog;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class HomeItemClickListener implements TvRecyclerView.OnItemListener {


    public final HomeActivity activity;

    public HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        // While the activity's skipPreSelect is set, no restore is scheduled; onItemSelected
        // clears the flag again.
        if (itemView != null && !this.activity.skipPreSelect) {
            // The check runs 10 ms later, so it compares against focusedPosition as it stands
            // then, not as it stood at pre-selection.
            this.activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvTitle.getPaint().setFakeBoldText(false);
                    // If this position is focused again when the delay runs out, it stays enlarged
                    // and white. Otherwise it shrinks back, dims and its filter indicator is
                    // hidden.
                    if(activity.focusedPosition == position){
                        itemView.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new BounceInterpolator()).setDuration(300).start();
                        tvTitle.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
                    } else {
                        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                        tvTitle.setTextColor(activity.getResources().getColor(R.color.color_BBFFFFFF));
                        itemView.findViewById(R.id.tvFilter).setVisibility(View.GONE);
                    }
                    tvTitle.invalidate();
                }
            }, 10 );
        }
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        if (itemView != null) {
            this.activity.selectedView = itemView;
            // Any selection clears skipPreSelect and sets sortChanged on the activity.
            this.activity.skipPreSelect = false;
            this.activity.sortChanged = true;
            itemView.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new BounceInterpolator()).setDuration(300).start();
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.setTextColor(this.activity.getResources().getColor(R.color.color_FFFFFF));
            tvTitle.invalidate();
            // An item with filters shows its filter marker and makes the activity's filter control
            // visible. An item without filters, or a null item, leaves that control as it is.
            MovieSort.SortData sortData = this.activity.sortAdapter.getItem(position);
            if (sortData != null) {
                if (!sortData.filters.isEmpty()) {
                    HomeActivity homeActivity = this.activity;
                    sortData.showHasFilters();
                    homeActivity.setFilterVisible(true);
                }
            }

            this.activity.focusedView = itemView;
            this.activity.focusedPosition = position;
            // Removing any pending dataRunnable before posting it again means that scrolling
            // quickly through five items loads data once, 200 ms after the last selection.
            this.activity.handler.removeCallbacks(this.activity.dataRunnable);
            this.activity.handler.postDelayed(this.activity.dataRunnable, 200);
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // A click on any item other than the activity's currentPosition is ignored.
        if (itemView != null && this.activity.currentPosition == position) {
            BasePageFragment fragment = this.activity.fragments.get(this.activity.currentPosition);
            // A grid fragment whose sort item has filters gets its dialog built once and cached on
            // the fragment. changed is reset before each showing.
            if(fragment instanceof CategoryGridFragment && !this.activity.sortAdapter.getItem(position).filters.isEmpty()) {
                CategoryGridFragment gridFragment = (CategoryGridFragment) fragment;
                if(!gridFragment.sortData.filters.isEmpty() && gridFragment.filterDialog == null){
                    gridFragment.filterDialog = new GridFilterDialog(gridFragment.context);
                    gridFragment.filterDialog.setData(gridFragment.sortData);
                    gridFragment.filterDialog.filterListener = new GridFilterListener(gridFragment);
                }
                if(gridFragment.filterDialog != null) {
                    gridFragment.filterDialog.changed = false;
                    gridFragment.filterDialog.showFilters();
                }
            } else if ( fragment instanceof HomePageFragment) {
                // A home page fragment passes the click on to the activity instead.
                activity.onActionItemClick();
            }
        }
    }
}
