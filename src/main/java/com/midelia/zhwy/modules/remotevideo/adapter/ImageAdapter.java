/*
 * Shows a list of ImageBean items as a grid of square thumbnails loaded from local files, each
 * with a time label and a check mark. A tap either opens PictureViewerActivity at the tapped index
 * with every item's path and title, or toggles the item's path in the static mSelectedImage list.
 * It toggles instead of opening when the "isCheck" flag in the "isCheckShow" preferences is true.
 * Binding reads mSelectedImage to restore the check mark and tint, so selections persist across
 * view recycling and across adapter instances.
 */
package com.midelia.zhwy.modules.remotevideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelia.imageloader.base.ImageLoader;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.adapter.BaseAdapter;
import com.midelia.lib.bell.bean.ImageBean;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.remotevideo.PictureViewerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ImageAdapter extends BaseAdapter<ImageAdapter.MyViewHolder> {
    DisplayMetrics dm;
    /**
     * Paths and titles of every item, index for index with listDatas; cleared and refilled on each
     * bind so the viewer always receives the whole set.
     */
    final ArrayList<String> urllist = new ArrayList<String>();
    final ArrayList<String> titlelist = new ArrayList<String>();

    boolean isShow = false;
    /**
     * Static, so one selection is shared by every ImageAdapter instance, such as the separate
     * grids InfoAdapter creates per row; it holds image paths, which is what onBindViewHolder
     * compares against.
     */
    public static List<String> mSelectedImage = new LinkedList<>();

    /**
     * The context must be an Activity because of the cast below. onCreateViewHolder reads dm, and
     * both constructors set it.
     */
    public ImageAdapter(Context c, List<Object> list) {
        super(c, list);
        dm = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public ImageAdapter(Context c, List<Object> list, OnViewClickListener listener) {
        super(c, list, listener);
        dm = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.lay_item, parent, false);
        // Each cell is a square one third of the screen width after 20dp is taken off; on a 1080
        // px screen at density 3, dip2px(20) is 60 and each side is (1080 - 60) / 3 = 340 px.
        v.setLayoutParams(new RelativeLayout.LayoutParams((dm.widthPixels - dip2px(20)) / 3, (dm.widthPixels - dip2px(20)) / 3));
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        urllist.clear();
        titlelist.clear();
        for (int i = 0; i < listDatas.size(); i++) {
            ImageBean imageBean = (ImageBean) listDatas.get(i);
            urllist.add(imageBean.getImgeUrl());
            titlelist.add(imageBean.getImgtitle());
        }
        ImageBean imageBean = (ImageBean) listDatas.get(position);
        holder.tvTime.setText(imageBean.getTime());
        holder.tvTime.getBackground().setAlpha(50);
        ImageLoader.build().loadUrl(context, "file://"+imageBean.getImgeUrl()).into(holder.iv);
        // This sets the tint and check mark from the selection, replacing any left over when the
        // view was bound to another item.
        holder.iv.setColorFilter(null);
        if (mSelectedImage.contains(imageBean.getImgeUrl())) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // setColorFilter with an int uses SRC_ATOP, so an opaque black filter paints the whole
            // thumbnail black to mark it as selected.
            holder.iv.setColorFilter(Color.parseColor("#FF000000"));
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on every tap, so switching selection mode takes effect without
                // rebinding.
                SharedPreferences preferences = context.getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
                isShow = preferences.getBoolean("isCheck", false);
                if (!isShow) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    intent.putStringArrayListExtra("urllist", urllist);
                    intent.putStringArrayListExtra("titlelist", titlelist);
                    intent.putExtras(bundle);
                    intent.setClass(context, PictureViewerActivity.class);
                    context.startActivity(intent);
                }else{
                    // The cell's look is flipped first, then the path is toggled in
                    // mSelectedImage; binding later draws the look from that same list.
                    if (holder.ivCheck.getVisibility()==View.VISIBLE){
                        holder.ivCheck.setVisibility(View.GONE);
                        holder.iv.setColorFilter(null);
                    }else {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.iv.setColorFilter(Color.parseColor("#FF000000"));
                    }
                    // removeDuplicate collapses repeated paths in urllist in place, keeping first
                    // occurrences in order, and the entry at position is then added if absent or
                    // removed if present.
                    if (mSelectedImage.contains(removeDuplicate(urllist).get(position))) {
                        mSelectedImage.remove(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址"+mSelectedImage.toString());
                    }else {
                        mSelectedImage.add(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址"+mSelectedImage.toString());
                    }
                }

            }
        });
    }

    /**
     * Copies the list into a LinkedHashSet to drop repeats while keeping first-seen order, then
     * refills and returns the same list object, so the caller's list is changed; [a, b, a, c]
     * becomes [a, b, c].
     */
    public ArrayList<String> removeDuplicate(ArrayList<String> list) {
        Set set = new LinkedHashSet();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Converts dp to pixels with the screen density, rounded to nearest: 20dp at density 1.5 gives
     * 20 * 1.5 + 0.5 = 30.5, truncated to 30.
     */
    int dip2px(float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTime;
        ImageView ivCheck;

        public MyViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        }
    }
}
