/*
 * Restarts the activity's auto-hide countdown whenever a RecyclerView's scroll state changes, so
 * the hide runnable runs five seconds after the latest scroll-state change.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public class AutoHideScrollListener extends RecyclerView.OnScrollListener {
   public final LivePlayActivity activity;

   public AutoHideScrollListener(LivePlayActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // Removing the pending runnable first leaves one scheduled hide; without this, every scroll
      // change would queue another.
      this.activity.handler.removeCallbacks(this.activity.hideRunnable);
      this.activity.handler.postDelayed(this.activity.hideRunnable, 5000L);
   }
}
