/*
 * Loads either the device's photos or its videos from MediaStore on a background thread, keeps
 * only those whose file path marks them as remote-video captures or recordings, and hands the
 * result to the view. loadData shows the loading state, queries on a new thread, stores the list
 * in mFileItemList, then sends message 1 to mHandler, which cancels loading and tells the view to
 * build its list. The view reads the result through getList; mFileItemList is the state shared
 * between the worker thread and that callback.
 */
package com.midelia.zhwy.modules.remotevideo.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.remotevideo.contract.IRemoteVideoAlbumContract;
import com.midelia.zhwy.vo.MediaFileItem;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoAlbumImpl extends BasePresenterImpl implements IRemoteVideoAlbumPresenter {

    private IRemoteVideoAlbumContract mIRemoteVideoAlbumContract;
    private List<MediaFileItem> mFileItemList;
    private ContentResolver mContentResolver;
    /**
     * Built with the no-argument constructor, the handler runs on the looper of the thread that
     * creates this presenter, so the view callbacks below run there and not on the loading thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 is the one signal loadData sends, once the list is ready.
            if (msg.what == 1) {
                mIRemoteVideoAlbumContract.cancelLoading();
                mIRemoteVideoAlbumContract.initList();
            }
        }
    };

    public RemoteVideoAlbumImpl(IRemoteVideoAlbumContract mIRemoteVideoAlbumContract) {
        this.mIRemoteVideoAlbumContract = mIRemoteVideoAlbumContract;
        mContentResolver = mIRemoteVideoAlbumContract.getActivityContext().getContentResolver();
    }

    /**
     * A type of 1 selects photos; any other value, such as 0 or 2, selects videos.
     */
    @Override
    public void loadData(final int type) {
        mIRemoteVideoAlbumContract.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mFileItemList = new ArrayList<MediaFileItem>();
                if (type == 1) {
                    mFileItemList = getAllPhoto();
                } else {
                    mFileItemList = getAllVideo();
                }
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public List<MediaFileItem> getList() {
        return mFileItemList;
    }

    /**
     * Returns images newest first by DATE_MODIFIED. Every column is read as a string, so the date
     * is passed on exactly as the provider returns it.
     */
    private List<MediaFileItem> getAllPhoto() {
        List<MediaFileItem> list = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  desc");
        String id;
        String name;
        String date;
        String path;
        MediaFileItem item;
        while (cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            date = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED));
            item = new MediaFileItem(id, path, name, date);
            // only keep pictures captured by the remote video feature
            if (path.contains("remoteVideoCapture")) {
                LogUtils.e("orlo_photo", id + " -- " + name + " -- " + path);
                list.add(item);
            }
        }
        // The cursor is closed after the loop so its resources are released before the list is
        // returned.
        cursor.close();
        return list;
    }

    /**
     * Uses the same query pattern as getAllPhoto against the video table and adds DURATION. Each
     * row is logged before filtering, so rows that are then dropped still appear in the log.
     */
    private List<MediaFileItem> getAllVideo() {
        List<MediaFileItem> list = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        String id;
        String name;
        String duration;
        String path;
        String date;
        MediaFileItem item;
        while (cursor.moveToNext()) {
            duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            date = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
            id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            LogUtils.e("orlo_video", id + " -- " + name + " -- " + path + " -- " + duration + " -- " + date);
            // Duration is passed as an extra argument, so videos use MediaFileItem's five-argument
            // constructor while photos use the four-argument one.
            item = new MediaFileItem(id, path, name, duration, date);
            // only keep videos recorded by the remote video feature
            if (path.contains("remoteVideoRecord")) {
                list.add(item);
            }
        }
        cursor.close();
        return list;
    }
}
