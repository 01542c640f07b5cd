package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Returns without changes when there is no layout manager or the item at that position is
        // not laid out, such as one scrolled off-screen, so selectedView keeps the old item.
        if(activity.contentList.getLayoutManager()==null||activity.contentList.getLayoutManager().findViewByPosition(position)==null){
            return;
        }

        View view = activity.contentList.getLayoutManager().findViewByPosition(position);
        view.requestFocus();
        // The old item loses focus and selection, shrinks back to full size over 300 ms, gets a
        // plain title in the dimmer colour and hides its filter view.
        if (activity.selectedView != null) {
            activity.selectedView.clearFocus();
            activity.selectedView.setSelected(false);
            activity.selectedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            TextView preTitle = activity.selectedView.findViewById(R.id.tvTitle);
            preTitle.getPaint().setFakeBoldText(false);
            preTitle.setTextColor(activity.getResources().getColor(R.color.color_BBFFFFFF));
            activity.selectedView.findViewById(R.id.tvFilter).setVisibility(View.GONE);
        }
        // Only the reference is stored; the new view gets focus above but no styling here.
        activity.selectedView = view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
