/*
 * Scans a record folder on external storage for .mp4 files on a background thread each time the
 * fragment resumes. It builds one HouseInfo per house directory inside each time directory, and
 * shows them through a ViedioInfoAdapter. The scan posts its list to myHandler, which runs on the
 * thread that created the fragment. Unlike the photo screen, the handler makes the posted list
 * itself the new mBeanList instead of copying it. Empty time and house directories, and plain
 * files directly under a time directory, are deleted during the scan.
 */
package com.midelia.zhwy.modules.remotevideo.fragment;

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
import com.midelia.lib.bell.bean.HouseInfo;
import com.midelia.lib.bell.bean.VideoInfo;
import com.midelia.lib.bell.fragment.BaseFragment;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.remotevideo.adapter.ViedioInfoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment{
    View mView;
    LinearLayout llEmptView;
    TextView tvTip;
    RecyclerView recycleview;
    /**
     * Starts as an empty list and is replaced by each what 1 result.
     */
    List<Object> mBeanList = new ArrayList<>();
    private ViedioInfoAdapter mAdapter;
    ArrayList<String> list = new ArrayList<>();
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    //有数据展示出来
                    mBeanList = (List<Object>) msg.obj;

                    if (mBeanList.isEmpty()) {
                        llEmptView.setVisibility(View.VISIBLE);
                    } else {
                        llEmptView.setVisibility(View.GONE);
                        mAdapter = new ViedioInfoAdapter(getActivity(), mBeanList);
                        recycleview.setAdapter(mAdapter);
                    }
                    break;
                case 2:
                    // what 2 brings no list, so this checks mBeanList as left by onResume and any
                    // earlier result.
                    if (mBeanList.isEmpty() || mBeanList.size() == 0) {
                        llEmptView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View initView() {

        if (mView==null){
            // Uses the same layout and view ids as the photo list; it is inflated once and reused.
            mView = LayoutInflater.from(getContext()).inflate(R.layout.lay_photo_fragemt,null);
            tvTip = (TextView) mView.findViewById(R.id.tv_nodataTip);
            recycleview = (RecyclerView) mView.findViewById(R.id.recyclerview);
            llEmptView = (LinearLayout) mView.findViewById(R.id.ll_emptView);
            recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return mView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because mBeanList is the list the adapter holds, clearing it and notifying removes the
        // old rows before the new scan.
        if (mBeanList.size() > 0) {
            mBeanList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (recycleview != null) {
            recycleview.removeAllViews();
        }

        // Each resume starts a new scan thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan();
            }
        }).start();
    }

    private void scan() {
        list.clear();
        List<Object> beans = new ArrayList<>();
        //扫描根目录
        File rootFile = new File(Environment.getExternalStorageDirectory().getPath()+"/SelrorelCamaras/Record");
        if(rootFile.isDirectory()){//根目录是文件夹
            File[] timefines = rootFile.listFiles();
            for(File fileTime : timefines){
                if (fileTime.isDirectory()){//是文件夹
                    // A time directory with no entries is deleted and adds nothing to the result.
                    if (fileTime.list().length<=0){
                        fileTime.delete();
                    }else{
                        //一个时间目录下，有很多小区
                        LogUtils.d("tag","===时间目录"+fileTime.getName()+fileTime.list().length);
                        File[] fines =  fileTime.listFiles();
                        for (File fine : fines){
                            List<Object> info = new ArrayList<>();
                            LogUtils.d("tag","===小区目录"+fine.getName());
                            // Plain files and empty house directories are deleted and get no
                            // HouseInfo.
                            if (!fine.isDirectory()||fine.list().length<=0){
                                fine.delete();
                                continue;
                            }
                            if (fine.isDirectory()){
                                //小区目录下的视频
                                File[] images =  fine.listFiles();
                                for (File image : images){
                                    LogUtils.d("tag",fine.getName()+"===小区目录下的文件"+image.getName());
                                    String filePath = image.getAbsolutePath();
                                    // Only names ending in .mp4 become VideoInfo entries, and the
                                    // match is case sensitive.
                                    if ( filePath.endsWith(".mp4") ) {
                                        String time = "00:00";
                                        if (image.getName()!=null&&image.getName().length()>20){
                                            // Names of 20 characters or fewer keep "00:00".
                                            // Otherwise the text runs from 12 past the first '_'
                                            // up to 7 before the end; a 25-character name with '_'
                                            // at index 3 gives substring(15, 18), three
                                            // characters.
                                            time = image.getName().substring(image.getName().indexOf("_")+12,image.getName().length()-7);
                                        }
                                        // VideoInfo takes the name first and the path second, the
                                        // reverse of ImageBean in the photo scan.
                                        info.add(new VideoInfo(image.getName(),filePath,time));
                                    }
                                }
                            }
                            // Every non-empty house directory yields a HouseInfo, even with no
                            // .mp4 files, so its list may be empty and ViedioInfoAdapter then
                            // hides the grid.
                            HouseInfo houseinfo = new HouseInfo();
                            houseinfo.setTime(fileTime.getName());
                            houseinfo.setHouse(fine.getName());
                            LogUtils.d("tag",fine.getName()+"===小区目录下的文件数量"+info.size());
                            // The VideoInfo list goes through the same setImgList setter, and
                            // ViedioInfoAdapter passes it on to VideoAdaper.
                            houseinfo.setImgList(info);
                            beans.add(houseinfo);
                        }
                    }

                }
            }
            // Sent once after all time directories are processed, carrying the list, which may be
            // empty.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = beans;
            myHandler.sendMessage(msg);
        }else {
            // No obj is set here, so the handler's case 2 must not read msg.obj.
            Message msg = new Message();
            msg.what = 2;
            myHandler.sendMessage(msg);
        }
    }
}
