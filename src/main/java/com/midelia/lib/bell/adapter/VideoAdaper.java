/*
 * Shows a three-column grid of square video thumbnails, each with a duration label, and handles a
 * tap in one of two ways. Rows come from listDatas as VideoInfo objects; each bind appends every
 * item's path and name to two lists that the tap handler sends on. A shared-preference flag read
 * at tap time picks the mode. With the flag off, the tap opens VideoViewerActivity with the lists
 * and the position; with it on, the tap flips the check mark and adds or removes the path in a
 * static selection list shared by every instance.
 */
package com.midelia.lib.bell.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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
import com.midelia.lib.bell.R;
import com.midelia.lib.bell.VideoViewerActivity;
import com.midelia.lib.bell.bean.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class VideoAdaper extends BaseAdapter<VideoAdaper.MyViewHolder> {
    /**
     * 存储已选择好的视频的原址URL
     */
    public static List<String> mSelectedVideo = new LinkedList<>();
    /**
     * Appended to on every bind without being cleared, so it holds each path several times until
     * removeDuplicate collapses it to one entry per path in first-seen order.
     */
    final ArrayList<String> urllist = new ArrayList<>();
    /**
     * Also appended to on every bind; it is deduplicated only when it is put into the viewer
     * intent.
     */
    final ArrayList<String> titlelist = new ArrayList<>();
    boolean isShow = false;
    DisplayMetrics dm;

    /**
     * The context is cast to Activity to read the display size, so it must be an Activity.
     */
    public VideoAdaper(Context context, List<Object> datas) {
        super(context, datas);
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public VideoAdaper(Context context, List<Object> datas, OnViewClickListener onViewClickListener) {
        super(context, datas, onViewClickListener);
    }

    @Override
    public VideoAdaper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.lay_item, parent, false);
        // Square cells a third of the screen width less 20dp wide; 720px at density 2 gives (720 -
        // 40) / 3 = 226px.
        view.setLayoutParams(new RelativeLayout.LayoutParams((dm.widthPixels - dip2px(20)) / 3,
                (dm.widthPixels - dip2px(20)) / 3));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // After n binds over m items, each list holds n times m entries.
        for (int i = 0; i < listDatas.size(); i++) {
            VideoInfo bean = (VideoInfo) listDatas.get(i);
            urllist.add(bean.getAbsolutePath());
            titlelist.add(bean.getName());
        }

        VideoInfo img = (VideoInfo) listDatas.get(position);
        // The absolute path is wrapped as a file URI, and no placeholder is set here.
        ImageLoader.build()
                .loadUrl(context, Uri.fromFile(new File(img.getAbsolutePath())))
                .into(holder.iv);
        // A five-character duration is shown as its first two and last two characters around a colon
        if (img.getTime().length() == 5) {
            // For example "02-45" is shown as "02:45", while other lengths such as "1:02:45" are
            // shown unchanged.
            holder.tvTime.setText(img.getTime().substring(0, 2) + ":" + img.getTime().substring(3, 5));
        } else {
            holder.tvTime.setText(img.getTime());
        }

        holder.tvTime.getBackground().setAlpha(50);
        // Both branches set the check mark and the filter, so a recycled holder never keeps
        // another video's state.
        if (mSelectedVideo.contains(img.getAbsolutePath())) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.iv.setColorFilter(Color.parseColor("#FF000000"));
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.iv.setColorFilter(null);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This log line calls removeDuplicate, which rewrites urllist in place before the
                // intent below reads it, so the viewer receives one entry per path.
                LogUtils.d("tag", "===点击了" + removeDuplicate(urllist));
                SharedPreferences shared = context.getSharedPreferences("isCheckShow", context.MODE_PRIVATE);
                isShow = shared.getBoolean("isCheck", false);
                if (!isShow) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    intent.putStringArrayListExtra("urllist", urllist);
                    // Titles are deduplicated by value, so two videos with the same name leave one
                    // title, and this list can be shorter than urllist.
                    intent.putStringArrayListExtra("titlelist", removeDuplicate(titlelist));
                    intent.putExtras(bundle);
                    intent.setClass(context, VideoViewerActivity.class);
                    context.startActivity(intent);
                } else {
                    if (holder.ivCheck.getVisibility() == View.VISIBLE) {
                        holder.ivCheck.setVisibility(View.GONE);
                        holder.iv.setColorFilter(null);
                    } else {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.iv.setColorFilter(Color.parseColor("#FF000000"));
                    }
                    // By now urllist is deduplicated, so position indexes one entry per path;
                    // repeated calls return the same order.
                    if (mSelectedVideo.contains(removeDuplicate(urllist).get(position))) {
                        mSelectedVideo.remove(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址" + mSelectedVideo.toString());
                    } else {
                        mSelectedVideo.add(removeDuplicate(urllist).get(position));
                        LogUtils.d("tag", "====删除的地址" + mSelectedVideo.toString());
                    }
                }
            }
        });
    }

    /**
     * Deduplicates in place with first-seen order and returns the same list; [a, b, a] becomes [a,
     * b].
     */
    public ArrayList<String> removeDuplicate(ArrayList<String> list) {
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCheck;
        ImageView iv;
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    int dip2px(float dp) {
        // Rounds to the nearest pixel; 20dp at density 3 gives 60.5, which truncates to 60px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
