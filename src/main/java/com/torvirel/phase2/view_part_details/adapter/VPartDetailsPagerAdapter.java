/*
 * Feeds a ViewPager of part-detail tabs from two parallel lists that addFragment fills; the pager
 * asks for the count, each tab's fragment and its title by position.
 */
package com.torvirel.phase2.view_part_details.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the part details screen, in the order they are added, each with its title.
 */
public class VPartDetailsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i of fragments matches index i of titles: only addFragment writes either list, and it
     * adds to both, so their sizes stay equal.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public VPartDetailsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
