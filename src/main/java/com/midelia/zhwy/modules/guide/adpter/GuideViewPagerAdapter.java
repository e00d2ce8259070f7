/*
 * Feeds the guide ViewPager one page per drawable in dataList, three in all, each inflated from an
 * item layout that shows one image. The inflated page view is itself the key object returned to
 * the pager, and isViewFromObject and destroyItem both rely on that.
 */
package com.midelia.zhwy.modules.guide.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midelia.zhwy.R;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {


    private List<Integer> dataList = new ArrayList<>();

    public GuideViewPagerAdapter() {
        dataList.add(R.drawable.modules_guide_guide0);
        dataList.add(R.drawable.modules_guide_guide1);
        dataList.add(R.drawable.modules_guide_guide2);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container by hand, since instantiateItem
        // must attach the page itself.
        View item = LayoutInflater.from(container.getContext()).inflate(R.layout.modules_guide_item_guide, null);
        ImageView imageView = (ImageView)item.findViewById(R.id.iv_img);
        imageView.setImageResource(dataList.get(position));

        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
