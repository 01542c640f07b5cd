/*
 * On click, collects the searchable sources from the global source config and opens a
 * source-selection dialog on the search screen. The dialog starts from the sources the screen
 * already has selected.
 */
package com.lorretec;

import android.content.DialogInterface;
import android.view.View;

import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SourceFilterClickListener implements View.OnClickListener {
   public final SearchActivity activity;

   public SourceFilterClickListener(SearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      List<SourceBean> sourceBeans = SourceConfig.get().getSourceBeanList();
      ArrayList<SourceBean> searchable = new ArrayList<>();
      Iterator<SourceBean> iterator = sourceBeans.iterator();

      // Config order is kept, and sources not marked searchable are left out of the dialog.
      while(iterator.hasNext()) {
         SourceBean bean = iterator.next();
         if (bean.isSearchable()) {
            searchable.add(bean);
         }
      }

      SearchActivity searchActivity = this.activity;
      // Each click creates a new dialog and stores it on the activity, replacing any earlier one.
      searchActivity.sourceDialog = new SearchSourceDialog(searchActivity, searchable, searchActivity.selectedSources);
      this.activity.sourceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialog) {
         }
      });
      this.activity.sourceDialog.show();
   }
}
