/*
 * Shows local media files as a grid of thumbnails with their modification time, in one of two
 * modes chosen by type: 1 for images, and 2 for videos, which also show a play icon and duration.
 * In normal mode a tap opens PictureViewerActivity or VideoViewerActivity at that index with the
 * full path and title lists. In delete mode, switched by setIsShowDelete, each cell shows a delete
 * mark; confirming it removes the file from disk and MediaStore and then drops the row.
 * mFileItemList, urllist and titlelist stay index-aligned because each successful delete removes
 * the same position from all three.
 */
package com.midelia.zhwy.modules.remotevideo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.imageloader.base.ImageLoader;
import com.midelia.imageloader.utils.UriUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.remotevideo.PictureViewerActivity;
import com.midelia.zhwy.modules.remotevideo.VideoViewerActivity;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.midelia.zhwy.vo.MediaFileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShowFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are filled once in the constructor, index for index with the file list, and passed to
     * the viewers. Deleting a row removes the matching entries here as well.
     */
    final ArrayList<String> urllist = new ArrayList<String>();
    final ArrayList<String> titlelist = new ArrayList<String>();

    private Context mContext;
    private int mType; // 类型：1 图片，2 视频
    private List<MediaFileItem> mFileItemList;
    private int mScreenWidth;
    /**
     * Delete-mode flag read at bind time; it is changed only through setIsShowDelete, which also
     * rebinds the rows so the marks and click handlers follow it.
     */
    private boolean isShowDelete;

    /**
     * The list is kept by reference, so removals made here also change the caller's list.
     */
    public ShowFileAdapter(Context context, int type, List<MediaFileItem> list) {
        mContext = context;
        mType = type;
        mFileItemList = list;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Titles are fixed per type rather than taken from the files: every image gets the same
        // title, and every video gets the same one.
        for (int i = 0; i < list.size(); i++) {
            urllist.add(list.get(i).getmFilePath());
            if (type == 1) {
                titlelist.add("照片文件");
            } else {
                titlelist.add("视频文件_");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        // Both types inflate the same grid layout; a type other than 1 or 2 leaves holder null.
        // Inflating with a null parent means the root's layout_ attributes are not applied, and
        // RecyclerView supplies default layout params.
        switch (mType) {
            case 1: {
                v = LayoutInflater.from(mContext).inflate(R.layout.showfile_grid_item_layout, null, false);
                holder = new GridViewHolder(v);
                break;
            }
            case 2: {
                v = LayoutInflater.from(mContext).inflate(R.layout.showfile_grid_item_layout, null, false);
                holder = new GridViewHolder(v);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getItem returns null for an index outside the list, so such a bind leaves the holder as
        // it was.
        final MediaFileItem fileItem = getItem(position);
        if (fileItem == null) {
            return;
        }
        switch (mType) {
            case 1: {
                final GridViewHolder gridViewHolder = (GridViewHolder) holder;


                // getFileModified is a string of seconds, converted to readable text by
                // timeStampToStr.
                gridViewHolder.tvTime.setText(timeStampToStr(mFileItemList.get(position).getFileModified()));
                gridViewHolder.deleteImage.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

                // In delete mode the thumbnail is disabled so a listener left from an earlier bind
                // cannot fire, and the delete mark gets the confirm handler; otherwise the
                // thumbnail is enabled and opens the viewer.
                if (isShowDelete) {
                    gridViewHolder.mIcon.setEnabled(false);
                    gridViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("是否删除文件？")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // position is the index captured at this bind; each
                                            // successful delete ends in notifyDataSetChanged, so
                                            // the remaining rows are rebound and capture their new
                                            // indexes.
                                            deleteFile(position);
                                            // If the file is still on disk the delete did not
                                            // happen, so the row and both lists are left
                                            // unchanged.
                                            if (new File(mFileItemList.get(position).getmFilePath()).exists()) {
                                                return;
                                            }
                                            mFileItemList.remove(position);
                                            urllist.remove(position);
                                            titlelist.remove(position);
                                            // Keeps delete mode on and, through
                                            // notifyDataSetChanged, rebinds the shortened list.
                                            setIsShowDelete(true);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        }
                    });
                } else {
                    gridViewHolder.mIcon.setEnabled(true);
                    gridViewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The viewer receives the whole path and title lists plus the tapped
                            // index, rather than a single path.
                            bundle.putInt("position", position);
                            intent.putStringArrayListExtra("urllist", urllist);
                            intent.putStringArrayListExtra("titlelist", titlelist);
                            intent.putExtras(bundle);
                            intent.putExtra(CommonEventHandler.BUILD_TYPE, "mingshi");
                            intent.setClass(mContext, PictureViewerActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
                // Image thumbnails load straight from the file path; the video branch below passes
                // a Uri built from the File instead.
                ImageLoader.build().loadUrl(mContext,fileItem.getmFilePath()).into(gridViewHolder.mIcon);
                break;
            }
            case 2: {
                final GridViewHolder gridViewHolder = (GridViewHolder) holder;
                // Only the video branch makes the play icon and duration visible; an adapter holds
                // a single type, so image cells cannot inherit them through recycling.
                gridViewHolder.ivPlayIcon.setVisibility(View.VISIBLE);
                gridViewHolder.tvLenth.setVisibility(View.VISIBLE);
                gridViewHolder.tvLenth.setText(mFileItemList.get(position).getFileDuration());
                gridViewHolder.tvTime.setText(timeStampToStr(mFileItemList.get(position).getFileModified()));
                gridViewHolder.deleteImage.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

                if (isShowDelete) {
                    gridViewHolder.mIcon.setEnabled(false);
                    gridViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("是否删除文件？")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Same delete sequence as the image branch: delete,
                                            // stop if the file survived, then drop the position
                                            // from all three lists and rebind.
                                            deleteFile(position);
                                            if (new File(mFileItemList.get(position).getmFilePath()).exists()) {
                                                return;
                                            }
                                            mFileItemList.remove(position);
                                            urllist.remove(position);
                                            titlelist.remove(position);
                                            setIsShowDelete(true);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        }
                    });
                } else {
                    gridViewHolder.mIcon.setEnabled(true);
                    gridViewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            intent.putStringArrayListExtra("urllist", urllist);
                            intent.putStringArrayListExtra("titlelist", titlelist);
                            intent.putExtras(bundle);
                            intent.putExtra(CommonEventHandler.BUILD_TYPE, "mingshi");
                            intent.setClass(mContext, VideoViewerActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
                ImageLoader.build().loadUrl(mContext,UriUtils.getUriForFile(new File(fileItem.getmFilePath()))).into(gridViewHolder.mIcon);
                break;
            }
        }

    }

    /**
     * Deletes the file at position, deletes the MediaStore row (Images or Video, by mType) whose DATA equals that path,
     * then asks for a rescan.
     */
    private void deleteFile(int position) {
        //删除文件在本地资源中删除
        String filePath = mFileItemList.get(position).getmFilePath();
        File delfile = new File(filePath);
        // If the file could not be deleted and still exists, the MediaStore delete and the rescan
        // are skipped.
        if (!delfile.delete() && delfile.exists()) {
            return;
        }
        // Type 2 uses the video table, and any other type uses the image table.
        Uri uri = mType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The selection matches the DATA column against the exact path; the returned row count is
        // ignored, so a file with no MediaStore entry deletes nothing.
        mContext.getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{filePath});

        // From API 19 only this path is rescanned, and once the scan finishes a
        // MEDIA_SCANNER_SCAN_FILE broadcast carries the Uri the scanner reports; older versions
        // instead broadcast ACTION_MEDIA_MOUNTED for the whole external storage root.
        if (Build.VERSION.SDK_INT >= 19) {
            MediaScannerConnection.scanFile(mContext, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    mContext.sendBroadcast(intent);
                }
            });
        } else {
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * Bounds-checked lookup: an index below 0, or at or past the count, gives null instead of
     * throwing.
     */
    public MediaFileItem getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        } else {
            return mFileItemList.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        int itemCount = 0;
        if (mFileItemList != null) {
            itemCount = mFileItemList.size();
        }
        return itemCount;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, which is what applies the new mode to the
     * delete marks, thumbnails and click handlers.
     */
    public void setIsShowDelete(boolean isShow) {
        isShowDelete = isShow;
        notifyDataSetChanged();
    }


    /**
     * One holder serves both types; the play icon and duration views are used only for videos.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        ImageView ivPlayIcon;
        ImageView deleteImage;
        TextView tvLenth;
        TextView tvTime;

        public GridViewHolder(View v) {
            super(v);
            ivPlayIcon = (ImageView) v.findViewById(R.id.iv_play_icon);
            mIcon = (ImageView) v.findViewById(R.id.iv);
            deleteImage = (ImageView) v.findViewById(R.id.delete_markView);
            tvLenth = (TextView) v.findViewById(R.id.tv_lenth);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
        }
    }

    //时间戳转换成时间
    public static String timeStampToStr(String timestamp) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric string.
        Long times = Long.valueOf(timestamp);
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//需要转换的时间格式
        // The input is in seconds and SimpleDateFormat expects milliseconds: "90" becomes 90000
        // ms, which is formatted in the device's default time zone.
        times = times * 1000;
        String fileModifiedTime = dfs.format(times);//Long类型的时间转换成时间
        return fileModifiedTime;
    }
}
