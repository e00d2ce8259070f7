/*
 * Shows a list of VideoInfo items as a grid of square thumbnails with a duration label and a check
 * mark. A tap either opens VideoViewerActivity at the tapped index with the path and name lists,
 * or toggles the item's absolute path in the static mSelectedVideo list. It toggles instead of
 * opening when the "isCheck" flag in the "isCheckShow" preferences is true. Binding reads
 * mSelectedVideo to restore each cell's check mark and tint.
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
import com.midelia.imageloader.utils.UriUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.adapter.BaseAdapter;
import com.midelia.lib.bell.bean.VideoInfo;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.remotevideo.VideoViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class VideoAdaper extends BaseAdapter<VideoAdaper.MyViewHolder> {
    DisplayMetrics dm;
    final ArrayList<String> urllist = new ArrayList<String>();
    final ArrayList<String> titlelist = new ArrayList<String>();
    boolean isShow = false;
    /**
     * Static, so the selection is shared by every VideoAdaper instance and survives recycling; it
     * holds absolute paths.
     */
    public static List<String> mSelectedVideo = new LinkedList<>();
    /**
     * The context must be an Activity because of the cast below. onCreateViewHolder reads dm, and
     * both constructors set it.
     */
    public VideoAdaper(Context c, List<Object> list) {
        super(c, list);
        dm = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
    }

    public VideoAdaper(Context c, List<Object> list, OnViewClickListener listener) {
        super(c, list, listener);
        // This constructor takes the metrics from the context's resources, so unlike the other one
        // it does not cast the context to Activity.
        dm = c.getResources().getDisplayMetrics();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.lay_item, parent, false);

        // Each cell is a square one third of the screen width minus 20dp: a 720 px screen at
        // density 2 gives (720 - 40) / 3 = 226 px, with integer division dropping the remainder.
        v.setLayoutParams(new RelativeLayout.LayoutParams(
                (dm.widthPixels - dip2px(20)) / 3,
                (dm.widthPixels - dip2px(20)) / 3));

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Appends every item's path and name on each bind; the click handler collapses the repeats
        // with removeDuplicate before using the lists.
        for (int i = 0; i < listDatas.size(); i++) {
            VideoInfo videoInfo = (VideoInfo) listDatas.get(i);
            urllist.add(videoInfo.getAbsolutePath());
            titlelist.add(videoInfo.getName());
        }
        final  VideoInfo videoInfo = (VideoInfo) listDatas.get(position);
        ImageLoader.build().loadUrl(context,UriUtils.getUriForFile(new File(videoInfo.getAbsolutePath()))).into(holder.iv);
        // A five-character time is rebuilt from characters 0–1 and 3–4 around a colon, so "05.30"
        // shows as "05:30"; any other length is shown as it is.
        if (videoInfo.getTime().length()==5){
            String time1 = videoInfo.getTime().substring(0, 2);
            String time2 = videoInfo.getTime().substring(3, 5);
            holder.tvTime.setText(time1+":"+time2);
        }else{
            holder.tvTime.setText(videoInfo.getTime());
        }
        holder.tvTime.getBackground().setAlpha(50);
        // The int filter 0 is fully transparent and, with SRC_ATOP, leaves the thumbnail
        // unchanged, while opaque black paints it black; either way this replaces any tint left
        // from the item the holder showed before.
        boolean selected = mSelectedVideo.contains(videoInfo.getAbsolutePath());
        holder.ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.iv.setColorFilter(selected ? Color.parseColor("#FF000000") : 0);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeDuplicate also changes urllist in place here, so the urllist sent to the
                // viewer and indexed below holds each path once.
                LogUtils.d("tag", "===点击了"+removeDuplicate(urllist));
                SharedPreferences preferences = context.getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
                isShow = preferences.getBoolean("isCheck", false);
                if (!isShow) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    intent.putStringArrayListExtra("urllist", urllist);
                    // titlelist is collapsed the same way as it is attached, keeping first
                    // occurrences in order.
                    intent.putStringArrayListExtra("titlelist", removeDuplicate(titlelist));
                    intent.putExtras(bundle);
                    intent.setClass(context, VideoViewerActivity.class);
                    context.startActivity(intent);
                } else {
                    // The cell's look is flipped first, then the path at position in the collapsed
                    // urllist is added to or removed from mSelectedVideo.
                    if (holder.ivCheck.getVisibility()==View.VISIBLE){
                        holder.ivCheck.setVisibility(View.GONE);
                        holder.iv.setColorFilter(null);
                    }else {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.iv.setColorFilter(Color.parseColor("#FF000000"));//这个对图片颜色进行了处理
                    }
                    if (mSelectedVideo.contains(removeDuplicate(urllist).get(position))){
                        mSelectedVideo.remove(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址"+mSelectedVideo.toString());
                    }else {
                        mSelectedVideo.add(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址"+mSelectedVideo.toString());
                    }

                }
            }
        });
    }

    /**
     * A LinkedHashSet drops repeats in first-seen order, then the same list is refilled and
     * returned, so [a, b, a] becomes [a, b].
     */
    public ArrayList<String> removeDuplicate(ArrayList<String> list) {
        Set set = new LinkedHashSet();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Rounds dp times density to the nearest pixel: 20dp at density 2 gives 40.5, truncated to 40.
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
            ivCheck =(ImageView) view.findViewById(R.id.iv_check);
        }
    }
}
