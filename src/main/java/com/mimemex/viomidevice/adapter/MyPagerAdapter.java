/*
 * Feeds a ViewPager with a fixed list of fragments. instantiateItem queues an add for each
 * fragment not yet added into one shared transaction, and finishUpdate commits and runs it.
 * destroyItem does nothing, so pages are never removed.
 */
package com.mimemex.viomidevice.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Pages of framework fragments, each added once to the pager and kept while the pager lives. */
public class MyPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments;
    /**
     * Open between the instantiateItem calls of one update and cleared by finishUpdate.
     */
    private FragmentTransaction mTransaction;

    public MyPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        mFragmentManager = fragmentManager;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mFragments.get(position);
        if (!fragment.isAdded()) {
            if (mTransaction == null) {
                mTransaction = mFragmentManager.beginTransaction();
            }
            mTransaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            mTransaction.commitAllowingStateLoss();
            mTransaction = null;
            // Runs the commit now so the fragments' views exist before the pager matches them in
            // isViewFromObject.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only once its fragment's view has been created.
        return ((Fragment) object).getView() == view;
    }
}
