/*
 * Serves a fixed list of fragments to a ViewPager by position.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ListFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so the caller's list is the source for count and items; changing it
     * requires notifying the pager.
     */
    private List<Fragment> fragments;
    public ListFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
