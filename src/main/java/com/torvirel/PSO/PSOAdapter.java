/*
 * Keeps the pages of a ViewPager as two parallel lists, each fragment and its title at the same
 * index, and hands them out by position. The order and number of addFragment calls set both the
 * page order and the count.
 */
package com.torvirel.PSO;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the PSO task screen: the tabs are added in order with their titles, which
 * TabLayout.setupWithViewPager shows.
 */
public class PSOAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i here and in mFragmentTitleList describe the same page, so entries are only ever
     * added in pairs.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public PSOAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
