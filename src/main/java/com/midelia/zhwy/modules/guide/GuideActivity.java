/*
 * Shows a three-page swipeable introduction and leaves it for MainTabActivity once the user drags
 * on past the last page; a preference flag then stops it from showing again. open() reads that
 * flag and starts either this screen or the given class. The page listener tracks scroll states to
 * tell a drag that stops on the last page apart from the swipe that first arrives there.
 */
package com.midelia.zhwy.modules.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.guide.adpter.GuideViewPagerAdapter;
import com.midelia.zhwy.modules.homepage.MainTabActivity;

/**
 * 引导页
 */
public class GuideActivity extends AbstractBaseActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;


    public static void open(Context context,Class cls){
        // Defaults to true, so the guide is shown until the flag has been saved as false; from
        // then on open goes straight to cls.
        boolean showGuide = SharedPreferencesUtils.getBoolean("key_show_guide", true);
        if (showGuide){
            Intent intent = new Intent(context, GuideActivity.class);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modules_guide_activity_guide);
        ButterKnife.bind(this);

        final GuideViewPagerAdapter guideViewPagerAdapter = new GuideViewPagerAdapter();
        viewPager.setAdapter(guideViewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // False right after DRAGGING, true after SETTLING or IDLE; starts false.
            boolean flag;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        // With 3 pages the last index is 2. A swipe from page 1 runs DRAGGING,
                        // SETTLING, IDLE, so flag is true at IDLE and the guide stays. A further
                        // drag on page 2 that ends without SETTLING reaches IDLE with flag false
                        // and opens the main screen.
                        if (viewPager.getCurrentItem() == guideViewPagerAdapter.getCount() - 1 && !flag) {
                            Intent intent = new Intent(GuideActivity.this, MainTabActivity.class);
                            startActivity(intent);
                            finish();
                            // finish() only requests closing and the method keeps running, so the
                            // flag is still written and later open calls skip the guide.
                            SharedPreferencesUtils.save("key_show_guide",false);
                        }
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                }
            }


        });
    }


}
