/*
 * Supplies a ViewPager with pages from two parallel lists: getItem and getPageTitle read the same
 * index from each, and getCount takes the page count from the fragment list alone.
 */
package com.midelia.zhwy.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面：fragments 与标题一一对应
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    /**
     * Read at the same positions as mFragments. It needs at least as many entries as there are
     * fragments, or getPageTitle throws IndexOutOfBoundsException.
     */
    private final List<String> mTitles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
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
        return mTitles.get(position);
    }
}
