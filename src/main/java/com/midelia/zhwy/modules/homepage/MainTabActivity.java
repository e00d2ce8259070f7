/*
 * Hosts the main tabbed screen: a view pager of fragments paired with a tab strip, both filled by
 * an injected presenter. The constructor injects the presenter through Dagger. onCreate sets the
 * layout, binds the views and starts the presenter, which calls back refleshFragmentAdapter and
 * refleshTabs with tab data. Resume, new intents and activity results are forwarded to the
 * presenter as well. A bus event sets the badge on the "小区" tab, and all badge changes are posted
 * to the main thread.
 */
package com.midelia.zhwy.modules.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.midelia.base.utils.StatusBarUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.SetTabBadgeEvent;
import com.midelia.zhwy.modules.common.BaseViewPager;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.homepage.base.BaseMainTabActivity;
import com.midelia.zhwy.modules.homepage.base.presenter.BaseMainTabPresenter;
import com.midelia.zhwy.modules.homepage.dagger.DaggerMainTabComponent;
import com.midelia.zhwy.modules.homepage.dagger.MainTabModule;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.midelia.zhwy.vo.TabInfo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainTabActivity extends BaseMainTabActivity {


    private static final String TAG = "MsMainTabActivity";
    @Bind(R.id.baseViewPager)
    BaseViewPager baseViewPager;
    @Bind(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    /**
     * Set by injection in the constructor, so it exists before any lifecycle method runs.
     */
    @Inject
    BaseMainTabPresenter tabActivityPresenter;

    BaseViewPagerAdapter pagerAdapter;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return tabActivityPresenter;
    }

    public static void open(Context context) {

        Intent intent = new Intent(context, MainTabActivity.class);
        context.startActivity(intent);
    }

    /**
     * MainTabModule receives this activity, and injection fills tabActivityPresenter during
     * construction.
     */
    public MainTabActivity() {
        DaggerMainTabComponent.builder()
                .mainTabModule(new MainTabModule(this))
                .build()
                .inject(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // Binding comes before the presenter's onCreate, so the pager and tab layout fields are
        // set when the presenter starts.
        ButterKnife.bind(this);


        StatusBarUtils.setWebTranslucentStatusBar(this, false);
        tabActivityPresenter.onCreate(savedInstanceState);
        startSpeech();


    }

    /**
     * Badges the first tab tagged "小区". A count of zero or less hides the badge. The event data
     * must parse as an integer. Nothing happens when no tab has that tag.
     */
    @Subscribe
    public void setAreaTabBadge(SetTabBadgeEvent event) {
        List<TabInfo> tabInfo = tabActivityPresenter.getTabInfo();

        // Example: data "3" shows 3 on that tab and "0" hides the badge; a non-numeric string
        // makes Integer.valueOf throw NumberFormatException.
        int index = 0;
        for (int i = 0; i < tabInfo.size(); i++) {
            if (tabInfo.get(i).getTabTag().equals("小区")) {
                index = i;
                String data = event.getData();
                int size = Integer.valueOf(data);
                if (size > 0) {
                    updateMark(size, index);
                } else {
                    hideMark(index);
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tabActivityPresenter.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            tabActivityPresenter.onNewInstance(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tabActivityPresenter.onActivityResult(requestCode, resultCode, data);
        // After the presenter handles the result, it is also passed to the shared photo handler.
        CommonEventHandler.handBackPhotos(requestCode, resultCode, data, null, 0);
    }


    @Override
    public void updateMark(int count, int position) {
        // The change runs later on the main thread, so callers on any thread can use it; the badge
        // margin is set again on each update.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            commonTabLayout.showMsg(position, count);
            commonTabLayout.setMsgMargin(position, -5, 5);
        });

    }

    @Override
    public void hideMark(int position) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> commonTabLayout.hideMsg(position));

    }


    /**
     * Handles three cases. With no tabs and no adapter, it logs and stops. With no tabs but an
     * adapter, it only redraws. Otherwise it creates the adapter on the first call (also calling
     * setScanScroll(false) on the pager) or swaps in the new list, then redraws.
     */
    @Override
    public void refleshFragmentAdapter(List<TabInfo> mTabs) {
        if (mTabs == null && pagerAdapter == null) {
            LogUtils.e(TAG, "reflesh erro");
            return;
        } else if (mTabs == null) {
            pagerAdapter.notifyDataSetChanged();
            return;
        }
        if (pagerAdapter == null) {
            pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mTabs);
            baseViewPager.setAdapter(pagerAdapter);
            baseViewPager.setScanScroll(false);
        } else {
            pagerAdapter.setmTabs(mTabs);
        }
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    public void refleshTabs(List<CustomTabEntity> mTabs) {
        // A full rebuild with tab data and a select listener runs when the strip is empty or the
        // presenter asks for a complete refresh. Otherwise the tab data is replaced only when
        // given, and the strip is redrawn. Both paths cast the list, so callers must pass an
        // ArrayList.
        if (commonTabLayout.getTabCount() == 0 || tabActivityPresenter.isCompleteRefresh()) {
            initTabEvent((ArrayList<CustomTabEntity>) mTabs);

        } else {
            if (mTabs != null) {
                commonTabLayout.setTabData((ArrayList<CustomTabEntity>) mTabs);
            }
            commonTabLayout.notifyDataSetChanged();
        }
    }


    /**
     * Serves the current TabInfo list as pages; each page's fragment comes from its TabInfo
     * instead of being created here.
     */
    private class BaseViewPagerAdapter extends FragmentPagerAdapter {


        private FragmentManager fragmentManager;
        private List<TabInfo> mTabs;

        public BaseViewPagerAdapter(FragmentManager fm, List<TabInfo> mTabs) {
            super(fm);
            this.fragmentManager = fm;
            this.mTabs = mTabs;
        }

        /**
         * FragmentPagerAdapter reattaches a fragment it finds under a position's tag instead of
         * calling getItem. Removing every old fragment in one transaction, and running it at once,
         * makes the pager ask getItem for the new list's fragments.
         */
        public void setmTabs(List<TabInfo> mTabs) {
            if (this.mTabs != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < this.mTabs.size(); i++) {
                    ft.remove(this.mTabs.get(i).getFragment());
                }
                ft.commit();
                fragmentManager.executePendingTransactions();
            }
            this.mTabs = mTabs;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).getTabTitle();
        }

        @Override
        public Fragment getItem(int position) {

            return mTabs.get(position).getFragment();
        }

        /**
         * POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
         * rebuild all of them.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }


    /**
     * Selecting a tab refreshes its fragment and moves the pager there; reselecting only
     * refreshes. The casts require each entry to be a TabInfo whose fragment is a
     * BaseWebViewFragment. The method ends on the first tab.
     */
    private void initTabEvent(final ArrayList<CustomTabEntity> mTabs) {
        commonTabLayout.setTabData(mTabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                BaseWebViewFragment fragment = (BaseWebViewFragment) ((TabInfo) mTabs.get(position)).getFragment();
                fragment.refresh();
                baseViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

                BaseWebViewFragment fragment = (BaseWebViewFragment) ((TabInfo) mTabs.get(position)).getFragment();
                fragment.refresh();


            }
        });
        commonTabLayout.setCurrentTab(0);
        baseViewPager.setCurrentItem(0);

    }
}
