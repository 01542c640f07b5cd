/*
 * Binds home tab entries to list rows and sets up the row's name view for both click and
 * long-click. convert writes one label per row from the bean: the tab name, a shown or hidden
 * marker and its priority index. createBaseViewHolder registers the name view as a click child and
 * as a long-click child handled by ItemLongClickListener.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.HomeTabBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.List;

public final class HomeTabAdapter extends BaseQuickAdapter {
   public HomeTabAdapter(int layoutResId, List data) {
      super(layoutResId, data);
   }

   @Override
   public void convert(BaseViewHolder holder, Object item) {
      HomeTabBean bean = (HomeTabBean)item;
      if (holder != null) {
         // Example: a visible tab named "Movies" with index 2 reads "Movies    (显示)    优先级2". A
         // null bean gives "null    (隐藏)    优先级null".
         holder.setText(R.id.name, (new StringBuilder()).append(bean != null ? bean.tabName : null).append(bean != null && bean.visible ? "    (显示)" : "    (隐藏)").append("    优先级").append(bean != null ? bean.tabIndex : null).toString());
      }

   }

   @Override
   public BaseViewHolder createBaseViewHolder(View view) {
      BaseViewHolder holder = super.createBaseViewHolder(view);
      holder.addOnClickListener(new int[]{R.id.name});
      int[] viewIds = new int[]{R.id.name};
      // count is fixed at 1 to match the single entry in viewIds, so the loop below runs once, for
      // R.id.name.
      int index = 0;

      // make each child view long-clickable and route it to the holder
      for(int count = 1; index < count; ++index) {
         int viewId = viewIds[index];
         holder.childLongClickViewIds.add(viewId);
         View child = holder.getView(viewId);
         if (child != null) {
            if (!child.isLongClickable()) {
               child.setLongClickable(true);
            }

            child.setOnLongClickListener(new ItemLongClickListener(holder));
         }
      }

      KotlinIntrinsics.checkNotNullExpressionValue(holder, "holder");
      return holder;
   }
}
