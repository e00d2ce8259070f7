/*
 * Shows a three-column grid of square image thumbnails, each with a time label, and handles a tap
 * in one of two ways. Rows come from the inherited listDatas as ImageBean objects, and each bind
 * also rebuilds parallel URL and title lists for the tap handler. A shared-preference flag is read
 * at tap time to pick the mode. With the flag off, the tap passes the lists and the tapped
 * position to PictureViewerActivity; with it on, the tap flips the check mark and adds or removes
 * the URL in a static selection list. That list is shared by every instance, so any grid that
 * binds the same URL shows it as selected.
 */
package com.midelia.lib.bell.adapter;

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
import com.midelia.lib.bell.PictureViewerActivity;
import com.midelia.lib.bell.R;
import com.midelia.lib.bell.bean.ImageBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ImageAdapter extends BaseAdapter<ImageAdapter.MyViewHolder> {
    /**
     * 存储已选择好的图片的原址URL
     */
    public static List<String> mSelectedImage = new LinkedList<>();
    /**
     * Parallel to titlelist, so index i holds the URL and title of listDatas item i; both go whole
     * to the viewer as intent extras.
     */
    final ArrayList<String> urllist = new ArrayList<>();
    final ArrayList<String> titlelist = new ArrayList<>();
    /**
     * Overwritten from the preference on each tap, so its initial value is never read.
     */
    boolean isShow = false;
    /**
     * Only the two-argument constructor fills this, and onCreateViewHolder reads its width to size
     * every cell.
     */
    DisplayMetrics dm;

    /**
     * The context is cast to Activity to read the display size, so it must be an Activity.
     */
    public ImageAdapter(Context context, List<Object> datas) {
        super(context, datas);
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public ImageAdapter(Context context, List<Object> datas, OnViewClickListener onViewClickListener) {
        super(context, datas, onViewClickListener);
    }

    @Override
    public ImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.lay_item, parent, false);
        // Cells are square, with a side of a third of the screen width less 20dp; for example
        // 1080px at density 3 gives (1080 - 60) / 3 = 340px.
        view.setLayoutParams(new RelativeLayout.LayoutParams((dm.widthPixels - dip2px(20)) / 3,
                (dm.widthPixels - dip2px(20)) / 3));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // This runs on every bind, so the lists are rebuilt from the whole data set each time.
        // removeDuplicate keeps the URL lookup by position free of repeats.
        urllist.clear();
        titlelist.clear();
        for (int i = 0; i < listDatas.size(); i++) {
            ImageBean bean = (ImageBean) listDatas.get(i);
            urllist.add(bean.getImgeUrl());
            titlelist.add(bean.getImgtitle());
        }
        ImageBean imageBean = (ImageBean) listDatas.get(position);
        holder.tvTime.setText(imageBean.getTime());
        // An alpha of 50 out of 255 leaves the label's background about 20% opaque.
        holder.tvTime.getBackground().setAlpha(50);
        ImageLoader.build()
                .loadUrl(context, "file://" + imageBean.getImgeUrl())
                .setPlaceholderImgRes(R.color.normal_white)
                .into(holder.iv);
        // Clears dimming and the check mark left on a recycled view, then restores this image's selection.
        holder.iv.setColorFilter(null);
        holder.ivCheck.setVisibility(View.GONE);
        if (mSelectedImage.contains(imageBean.getImgeUrl())) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.iv.setColorFilter(Color.parseColor("#FF000000"));
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the flag on every tap, not at bind time, lets a change take effect
                // without rebinding.
                SharedPreferences shared = context.getSharedPreferences("isCheckShow", context.MODE_PRIVATE);
                isShow = shared.getBoolean("isCheck", false);
                if (!isShow) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The position captured at bind time goes in the bundle alongside the full URL
                    // and title lists.
                    bundle.putInt("position", position);
                    intent.putStringArrayListExtra("urllist", urllist);
                    intent.putStringArrayListExtra("titlelist", titlelist);
                    intent.putExtras(bundle);
                    intent.setClass(context, PictureViewerActivity.class);
                    context.startActivity(intent);
                } else {
                    // The check mark is flipped on the view first, and the static list is then
                    // updated to match.
                    if (holder.ivCheck.getVisibility() == View.VISIBLE) {
                        holder.ivCheck.setVisibility(View.GONE);
                        holder.iv.setColorFilter(null);
                    } else {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.iv.setColorFilter(Color.parseColor("#FF000000"));
                    }
                    // Each removeDuplicate call rewrites urllist in place, and on an already
                    // deduplicated list it keeps the same order, so the three calls here index the
                    // same entries.
                    if (mSelectedImage.contains(removeDuplicate(urllist).get(position))) {
                        mSelectedImage.remove(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址" + mSelectedImage.toString());
                    } else {
                        mSelectedImage.add(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址" + mSelectedImage.toString());
                    }
                }

            }
        });


    }

    /**
     * Deduplicates in place and keeps first-seen order: the LinkedHashSet drops later repeats,
     * then the list is refilled from it and returned itself. For example [a, b, a, c] becomes [a,
     * b, c], and every holder of the list sees the change.
     */
    public ArrayList<String> removeDuplicate(ArrayList<String> list) {
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    @Override
    public int getItemCount() {
        // One cell per data item.
        return listDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        ImageView ivCheck;
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Rounds dp times density to the nearest pixel; 20dp at density 2.0 gives 40 + 0.5, which
     * truncates to 40px.
     */
    int dip2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
