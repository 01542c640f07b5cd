/*
 * Handles taps on items in the collection screen. In delete mode a tap removes the item's row from
 * the adapter and deletes its database record by id. Otherwise it opens the detail screen, passing
 * the item's vod id, source key, title and a NeedResearch flag of true in a Bundle.
 */
package com.lorretec;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;

public class CollectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
   public final CollectActivity activity;

   public CollectItemClickListener(CollectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      ClickTracker.trackClick(view);
      // The item is read by position from the adapter's backing list, and a null entry makes the
      // tap do nothing.
      CollectItem item = this.activity.collectAdapter.data.get(position);
      if (item != null) {
         CollectActivity collectActivity = this.activity;
         if (collectActivity.deleteMode) {
            // The item was read before the row is removed, so its id is still available for the
            // database delete.
            collectActivity.collectAdapter.remove(position);
            int id = item.getId();
            AppDatabase.getInstance().getCollectDao().delete(id);
         } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.vodId);
            bundle.putString("sourceKey", item.sourceKey);
            bundle.putString("title", item.name);
            bundle.putBoolean("NeedResearch", true);
            this.activity.jumpActivity(DetailActivity.class, bundle);
         }
      }

   }
}
