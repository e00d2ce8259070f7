/*
 * Lists the recorded mp4 videos on external storage under a Record folder, grouped into one
 * HouseInfo per non-empty second-level folder and labelled with its top-level and second-level
 * folder names. Each onResume clears the list and starts a background scan. The scan deletes empty
 * folders and stray second-level files, wraps each mp4 in a VideoInfo and posts the groups to
 * myHandler. The handler copies them into mBeanList and sets a new ViedioInfoAdapter, or shows the
 * empty view when nothing was found or the folder is missing.
 */
package com.midelia.lib.bell.fragment;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.R;
import com.midelia.lib.bell.adapter.ViedioInfoAdapter;
import com.midelia.lib.bell.bean.HouseInfo;
import com.midelia.lib.bell.bean.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示录像的fragment
 */

public class VideoFragment extends BaseFragment {
    View mView;
    RecyclerView recycleview;
    TextView tvTip;
    /**
     * Kept as the same list object: message 1 clears it and copies the scan result in, and the
     * adapter is built on it.
     */
    List<Object> mBeanList = new ArrayList<>();
    private ViedioInfoAdapter mAdapter;
    ArrayList<String> list = new ArrayList<>();
    LinearLayout llEmptView;

    @Override
    public View initView() {
        // Inflates the same layout as the photo list and looks up its views once, then returns the
        // cached view.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.lay_photo_fragemt, null);
            tvTip = (TextView) mView.findViewById(R.id.tv_nodataTip);
            recycleview = (RecyclerView) mView.findViewById(R.id.recyclerview);
            llEmptView = (LinearLayout) mView.findViewById(R.id.ll_emptView);
            recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBeanList.size() > 0) {
            mBeanList.clear();
        }
        if (recycleview != null) {
            recycleview.removeAllViews();
        }
        // File listing and deletion happen on a new thread; the result returns through myHandler
        // so views change only on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan();
            }
        }).start();
    }

    /**
     * 扫描 时间目录/小区目录/录像文件
     */
    private void scan() {
        list.clear();
        List<Object> found = new ArrayList<>();
        File mImageFiles = new File(Environment.getExternalStorageDirectory().getPath() + "/SelrorelCamaras/Record");
        if (mImageFiles.isDirectory()) {
            for (File file : mImageFiles.listFiles()) {
                if (file.isDirectory()) {
                    // Empty top-level folders are removed; plain files at this level stay and are
                    // ignored.
                    if (file.list().length <= 0) {
                        file.delete();
                        continue;
                    } else {
                        LogUtils.d("tag", "===时间目录" + file.getName() + file.list().length);

                        for (File fileSecond : file.listFiles()) {
                            List arrayList = new ArrayList<>();
                            LogUtils.d("tag", "===小区目录" + fileSecond.getName());
                            // Files and empty directories at the second level are deleted and
                            // no entry is added for them.
                            if (!(fileSecond.isDirectory() && fileSecond.list().length > 0)) {
                                fileSecond.delete();
                                continue;
                            }
                            if (fileSecond.isDirectory()) {
                                for (File fileThird : fileSecond.listFiles()) {
                                    LogUtils.d("tag", fileSecond.getName() + "===小区目录下的文件" + fileThird.getName());
                                    String filePath = fileThird.getAbsolutePath();
                                    // Only names ending exactly in .mp4 are listed; the check is
                                    // case-sensitive.
                                    if (filePath.endsWith(".mp4")) {
                                        String date = "00:00";
                                        // Same time text rule as for snapshots: 00:00 unless the
                                        // name exceeds 20 characters, then from 12 characters past
                                        // the first underscore to 7 before the end.
                                        if (fileThird.getName() != null && fileThird.getName().length() > 20) {
                                            date = fileThird.getName().substring(fileThird.getName().indexOf("_") + 12, fileThird.getName().length() - 7);
                                        }
                                        // VideoInfo takes the name before the path, the reverse of
                                        // ImageBean's argument order.
                                        VideoInfo bean = new VideoInfo(fileThird.getName(), filePath, date);
                                        arrayList.add(bean);

                                    }

                                }

                            }
                            // Added even when the folder holds no mp4, so a group may carry an
                            // empty list.
                            HouseInfo infobean = new HouseInfo();
                            infobean.setTime(file.getName());
                            infobean.setHouse(fileSecond.getName());
                            LogUtils.d("tag", fileSecond.getName() + "===小区目录下的文件数量" + arrayList.size());
                            infobean.setImgList(arrayList);
                            found.add(infobean);


                        }
                    }


                }
            }
            // Message 1 is sent even when no folder qualified, which leads the handler to show the
            // empty view.
            Message mesage = new Message();
            mesage.what = 1;
            mesage.obj = found;
            myHandler.sendMessage(mesage);
        } else {
            Message mesage = new Message();
            mesage.what = 2;
            myHandler.sendMessage(mesage);
        }
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Clearing and copying rather than replacing keeps mBeanList the single list
                    // object handed to the adapter.
                    mBeanList.clear();
                    mBeanList.addAll((List<Object>) msg.obj);
                    if (!mBeanList.isEmpty()) {
                        llEmptView.setVisibility(View.GONE);
                        mAdapter = new ViedioInfoAdapter(getActivity(), mBeanList);
                        recycleview.setAdapter(mAdapter);
                    } else {
                        llEmptView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // For a missing Record folder, the empty view appears only if mBeanList holds
                    // nothing.
                    if (!mBeanList.isEmpty() && mBeanList.size() != 0) {
                    } else {
                        LogUtils.d("handleMessage: 列表为null");
                        llEmptView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initData() {
    }
}
