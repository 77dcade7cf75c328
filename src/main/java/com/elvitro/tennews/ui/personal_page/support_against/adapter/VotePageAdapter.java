/*
 * Backs a ViewPager with a fixed fragment list and a parallel title array. getItem and getCount
 * come from the list, and getPageTitle comes from the array at the same index. The constructor is
 * private, so instances come from newInstance.
 */
package com.elvitro.tennews.ui.personal_page.support_against.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One fragment per tab; titles[i] is the tab text TabLayout.setupWithViewPager reads.
 */
public class VotePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    private VotePageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public static VotePageAdapter newInstance(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        return new VotePageAdapter(fm, fragments, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each fragment index; a shorter array throws
        // ArrayIndexOutOfBoundsException when the tabs read it.
        return mTitles[position];
    }
}
