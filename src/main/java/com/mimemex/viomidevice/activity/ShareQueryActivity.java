/*
 * Hosts two pages in a ViewPager, sharing at index 0 and accepted shares at index 1, with two
 * title texts acting as tabs. Tab clicks, swipes and the "page" intent extra all move the pager
 * and colour the selected tab white and the other hight_light_color. On each page change the
 * listener pauses the fragment recorded as current, resumes the new one and updates
 * currentPageIndex.
 */
package com.mimemex.viomidevice.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mimemex.commonviomi.util.log;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.adapter.MyPagerAdapter;
import com.mimemex.viomidevice.fragment.DeviceAcceptFragment;
import com.mimemex.viomidevice.fragment.DeviceShareFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareQueryActivity extends BaseActivity {

    private static final String TAG = "ShareQueryActivity";
    /**
     * List order is the page index, share first and accept second, matching the tab handlers and
     * the switch in onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * Starts at 0 to match the pager's first page; it names the fragment to pause on the next page
     * change.
     */
    private int currentPageIndex = 0;
    private MiTextView mShareText;
    private MiTextView mAcceptText;
    private ImageView mLeftIconView;
    private ImageView mRightIconView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_share_query);
        init();
    }

    private void init() {
        DeviceShareFragment shareFragment = new DeviceShareFragment();
        DeviceAcceptFragment acceptFragment = new DeviceAcceptFragment();

        fragments.add(shareFragment);
        fragments.add(acceptFragment);

        mShareText = (MiTextView)findViewById(R.id.title_share_text);
        mAcceptText = (MiTextView)findViewById(R.id.title_accept_text);

        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        // A limit of 2 covers the only other page, so neither fragment is released when the other
        // is shown.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.setAdapter(new MyPagerAdapter(getFragmentManager(), fragments));
        mLeftIconView = (ImageView)findViewById(R.id.left_icon);
        mLeftIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours are also set here because clicking the tab of the page already shown
                // fires no page change.
                mViewPager.setCurrentItem(0);
                mShareText.setTextColor(getResources().getColor(R.color.white));
                mAcceptText.setTextColor(getResources().getColor(R.color.hight_light_color));
            }
        });
        mAcceptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
                mShareText.setTextColor(getResources().getColor(R.color.hight_light_color));
                mAcceptText.setTextColor(getResources().getColor(R.color.white));
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                /**
                 * position is the current position
                 */
                log.d(TAG, "SimpleOnPageChangeListener,position=" + position);
                switch (position) {
                    case 0:
                        mShareText.setTextColor(getResources().getColor(R.color.white));
                        mAcceptText.setTextColor(getResources().getColor(R.color.hight_light_color));
                        break;
                    case 1:
                        mShareText.setTextColor(getResources().getColor(R.color.hight_light_color));
                        mAcceptText.setTextColor(getResources().getColor(R.color.white));
                        break;

                }
                // onResume is skipped for a fragment not yet added.
                fragments.get(currentPageIndex).onPause();
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume();
                }
                // Stored last, so the next change pauses the page picked now; swiping from 0 to 1
                // pauses sharing, resumes accept, then stores 1.
                currentPageIndex = position;
            }

        });
        String pageName = getIntent().getStringExtra("page");
        // Only the exact value "accept" opens the second page; null or any other value leaves the
        // pager on the share page.
        if(pageName != null && pageName.equals("accept")){
            mViewPager.setCurrentItem(1);
            mShareText.setTextColor(getResources().getColor(R.color.hight_light_color));
            mAcceptText.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    protected void processMsg(Message msg) {

    }
}
