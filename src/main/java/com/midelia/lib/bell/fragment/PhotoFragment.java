/*
 * Lists the snapshot images on external storage, grouped by the top-level and second-level folders
 * that hold them. Every onResume clears the current list and starts a background thread that walks
 * the folder tree. The thread deletes empty folders and stray second-level files, and builds one
 * HouseInfo per non-empty second-level folder with an ImageBean for each jpg, jpeg or png file.
 * The result comes back through myHandler, which installs a new InfoAdapter or shows the empty
 * view. initData is empty, so the lazy load from BaseFragment does no work here.
 */
package com.midelia.lib.bell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.R;
import com.midelia.lib.bell.adapter.InfoAdapter;
import com.midelia.lib.bell.bean.HouseInfo;
import com.midelia.lib.bell.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示抓拍到的图片
 */

public class PhotoFragment extends BaseFragment {
    private static final String TAG = "PhotoFragment";
    View mView;
    RecyclerView recycleview;
    TextView tvtip;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Replaced by the scan result on message 1, so after a scan it is the same list object the
     * adapter was built with.
     */
    List<Object> mBeanList = new ArrayList<>();
    private InfoAdapter mInfoAdapter;
    LinearLayout llEmptView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
    }

    @Override
    public View initView() {
        // Builds the layout and looks up its views only once; the empty-state layout and
        // RecyclerView are then reused when the view is created again.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.lay_photo_fragemt, null);
            tvtip = (TextView) mView.findViewById(R.id.tv_nodataTip);
            llEmptView = (LinearLayout) mView.findViewById(R.id.ll_emptView);
            recycleview = (RecyclerView) mView.findViewById(R.id.recyclerview);
            recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the rescan drops the last result; removeAllViews empties the
        // RecyclerView until the handler sets a new adapter.
        if (mBeanList.size() > 0) {
            mBeanList.clear();
        }
        if (recycleview != null) {
            recycleview.removeAllViews();
        }
        // The scan lists and deletes files, so it runs on a new thread and hands its result to
        // myHandler instead of touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan();
            }
        }).start();
    }

    /**
     * 扫描 时间目录/小区目录/图片文件
     */
    private void scan() {
        list.clear();
        // Results collect in a local list and reach mBeanList only through the message, so the
        // scan thread never writes the shared field.
        List<Object> beans = new ArrayList<>();
        File mImageFiles = new File(Environment.getExternalStorageDirectory().getPath() + "/SelrorelCamaras/Snapshot");
        if (mImageFiles.isDirectory()) {
            for (File file : mImageFiles.listFiles()) {
                if (file.isDirectory()) {
                    // Empty top-level folders are deleted; plain files at this level are skipped
                    // without being deleted.
                    if (file.list().length <= 0) {
                        file.delete();
                        continue;
                    } else {
                        LogUtils.d("tag", "===时间目录" + file.getName() + file.list().length);

                        for (File fileSecond : file.listFiles()) {
                            List arrayList = new ArrayList<>();
                            LogUtils.d("tag", "===小区目录" + fileSecond.getName());
                            // Files and empty directories at the second level are deleted and
                            // skipped.
                            if (!(fileSecond.isDirectory() && fileSecond.list().length > 0)) {
                                fileSecond.delete();
                                continue;
                            }
                            if (fileSecond.isDirectory()) {
                                for (File fileThird : fileSecond.listFiles()) {
                                    LogUtils.d("tag", fileSecond.getName() + "===小区目录下的文件" + fileThird.getName());
                                    String filePath = fileThird.getAbsolutePath();
                                    // The extension test is case-sensitive, so a file ending in
                                    // .JPG is not listed.
                                    if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png")) {
                                        String date = "00:00";
                                        // Names of 20 characters or fewer keep 00:00; longer ones
                                        // take the text from 12 characters past the first
                                        // underscore up to 7 before the end, e.g. a 25-character
                                        // name with its underscore at index 3 gives substring(15,
                                        // 18), three characters.
                                        if (fileThird.getName() != null && fileThird.getName().length() > 20) {
                                            date = fileThird.getName().substring(fileThird.getName().indexOf("_") + 12, fileThird.getName().length() - 7);
                                        }
                                        ImageBean bean = new ImageBean(filePath, fileThird.getName(), date);
                                        arrayList.add(bean);
                                    }

                                }

                            }
                            // One entry per non-empty second-level folder, even if it holds no
                            // matching image, in which case its image list is empty.
                            HouseInfo infobean = new HouseInfo();
                            infobean.setTime(file.getName());
                            infobean.setHouse(fileSecond.getName());

                            LogUtils.d("tag", fileSecond.getName() + "===小区目录下的文件数量" + arrayList.size());
                            infobean.setImgList(arrayList);
                            beans.add(infobean);


                        }
                    }


                }
            }
            // Message 1 is sent even when no folder qualified; the handler then shows the empty
            // view.
            Message mesage = new Message();
            mesage.what = 1;
            mesage.obj = beans;
            myHandler.sendMessage(mesage);
        } else {
            // Message 2 means the snapshot folder is missing or not a directory.
            Message mesage = new Message();
            mesage.what = 2;
            myHandler.sendMessage(mesage);
        }
    }

    /**
     * Created at field initialisation, so it is bound to the looper of the thread that constructs
     * the fragment, and handleMessage runs there rather than on the scan thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mBeanList = (List<Object>) msg.obj;
                    LogUtils.d(TAG, "handleMessage: " + mBeanList.size());
                    if (!mBeanList.isEmpty() && mBeanList.size() != 0) {
                        llEmptView.setVisibility(View.GONE);
                        mInfoAdapter = new InfoAdapter(getActivity(), mBeanList);
                        recycleview.setAdapter(mInfoAdapter);
                    } else {
                        LogUtils.d(TAG, "handleMessage: 列表为null");
                        llEmptView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // The empty view is shown only if no earlier result is still in mBeanList.
                    if (!mBeanList.isEmpty() && mBeanList.size() != 0) {
                    } else {
                        LogUtils.d(TAG, "handleMessage: 列表为null");
                        llEmptView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
