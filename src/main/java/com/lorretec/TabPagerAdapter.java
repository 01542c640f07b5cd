/*
 * Fragment pager adapter over a caller-supplied list of page fragments. It hides a page instead of
 * destroying it and shows it again when the pager instantiates it, so fragments stay alive while
 * off screen.
 */
package com.lorretec;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<BasePageFragment> fragments;
    public FragmentManager fragmentManager;
    public TabPagerAdapter(FragmentManager fragmentManager,List<BasePageFragment> fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions past the current list size are skipped so that get cannot throw
        // IndexOutOfBoundsException.
        if (position >= this.fragments.size()) {return;}
        fragmentManager.beginTransaction().hide(this.fragments.get(position)).commitAllowingStateLoss();
    }

    public int getCount() {
        if (this.fragments != null) {return this.fragments.size();}
        return 0;
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Object instantiateItem = super.instantiateItem(container, position);
        // super may return a fragment that destroyItem hid earlier, so it is shown again;
        // commitAllowingStateLoss lets this run even after state is saved.
        this.fragmentManager.beginTransaction().show((Fragment) instantiateItem).commitAllowingStateLoss();
        return instantiateItem;
    }

    public int getItemPosition(Object object) {
        // POSITION_NONE, so notifyDataSetChanged re-instantiates every page.
        return POSITION_NONE;
    }
}
