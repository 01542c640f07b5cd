package com.lorretec;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<BasePageFragment> fragments;
    public FragmentManager fragmentManager;
    public TabPagerAdapter(FragmentManager fm,List<BasePageFragment> list) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = list;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the fragment rather than destroying it, so it stays attached for reuse; positions
        // past a shrunk list are ignored.
        if (position >= this.fragments.size()) {return;}
        fragmentManager.beginTransaction().hide(this.fragments.get(position)).commitAllowingStateLoss();
    }

    public int getCount() {
        List<BasePageFragment> list = this.fragments;
        if (list != null) {return list.size();}
        return 0;
    }

    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        // Re-shows a fragment that an earlier destroyItem hid.
        this.fragmentManager.beginTransaction().show((Fragment) instantiateItem).commitAllowingStateLoss();
        return instantiateItem;
    }

    public int getItemPosition(Object obj) {
        // -2 is POSITION_NONE, so notifyDataSetChanged re-instantiates every page.
        return -2;
    }
}
