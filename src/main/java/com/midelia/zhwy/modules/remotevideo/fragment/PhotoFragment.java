/*
 * Scans a snapshot folder on external storage on a background thread each time the fragment
 * resumes. It builds one HouseInfo per house directory inside each time directory, and shows them
 * through an InfoAdapter. The scan builds its own list and posts it to myHandler, which runs on
 * the thread that created the fragment and copies the list into mBeanList. Empty time and house
 * directories, and plain files directly under a time directory, are deleted during the scan.
 */
package com.midelia.zhwy.modules.remotevideo.fragment;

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
import com.midelia.lib.bell.bean.HouseInfo;
import com.midelia.lib.bell.bean.ImageBean;
import com.midelia.lib.bell.fragment.BaseFragment;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.remotevideo.adapter.InfoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseFragment {

	private static final String TAG = "PhotoFragment";
	private InfoAdapter mInfoAdapter;
	LinearLayout llEmptView;
	TextView tvtip;
	ArrayList<String> list = new ArrayList<>();
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	List<Object> mBeanList = new ArrayList<>();
	View mView;
	RecyclerView recycleview;
	/**
	 * what 1 means the root folder existed and carries the scanned list; what 2 means it did not
	 * and carries an empty list.
	 */
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The scan thread hands over its own list; only this thread touches mBeanList.
			mBeanList.clear();
			mBeanList.addAll((List<Object>) msg.obj);
			// On the first result mInfoAdapter is still null, because the adapter is only created
			// in case 1 below, after the copy.
			if (mInfoAdapter != null) {
				mInfoAdapter.notifyDataSetChanged();
			}
			switch (msg.what){
				case 1:
					//有数据展示出来
					LogUtils.d(TAG,"handleMessage: "+mBeanList.size());
					if (mBeanList.isEmpty() || mBeanList.size() == 0) {
						LogUtils.d(TAG,"handleMessage: 列表为null");
						llEmptView.setVisibility(View.VISIBLE);
					} else {
						llEmptView.setVisibility(View.GONE);
						// Each non-empty result makes a new adapter over the same mBeanList
						// instance, so later clear and addAll calls change what it shows.
						mInfoAdapter = new InfoAdapter(getActivity(), mBeanList);
						recycleview.setAdapter(mInfoAdapter);
					}
					break;
				case 2:
					if (mBeanList.isEmpty() || mBeanList.size() == 0) {
						LogUtils.d(TAG,"handleMessage: 列表为null");
						llEmptView.setVisibility(View.VISIBLE);
					}
					break;
			}

			super.handleMessage(msg);
		}
	};
	@Override
	public View initView() {
		// The view is inflated once and reused. The handler uses llEmptView and recycleview, so
		// initView must run before a scan result arrives.
		if (mView==null){
			mView = LayoutInflater.from(getContext()).inflate(R.layout.lay_photo_fragemt,null);
			tvtip = (TextView) mView.findViewById(R.id.tv_nodataTip);
			llEmptView = (LinearLayout) mView.findViewById(R.id.ll_emptView);
			recycleview = (RecyclerView) mView.findViewById(R.id.recyclerview);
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
		// Old entries are cleared before the new scan, so the list is empty while it runs.
		if (mBeanList.size() > 0) {
			mBeanList.clear();
			if (mInfoAdapter != null) {
				mInfoAdapter.notifyDataSetChanged();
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
		List<Object> beans = new ArrayList<>();
		list.clear();
		//扫描根目录
		File rootFile = new File(Environment.getExternalStorageDirectory().getPath()+"/SelrorelCamaras/Snapshot");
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
							// Plain files and empty house directories are deleted and skipped.
							if (!fine.isDirectory()||fine.list().length<=0){
								fine.delete();
								continue;
							}
							if (fine.isDirectory()){
								//小区目录下的图片
								File[] images =  fine.listFiles();
								for (File image : images){
									LogUtils.d("tag",fine.getName()+"===小区目录下的文件"+image.getName());
									String filePath = image.getAbsolutePath();
								// Only names ending in .jpg, .jpeg or .png become ImageBean
								// entries, and the match is case sensitive.
								if ( filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png") ) {
									String time = "00:00";
									// Names of 20 characters or fewer keep "00:00". Otherwise the
									// text runs from 12 past the first '_' up to 7 before the end;
									// a 30-character name with '_' at index 5 gives substring(17,
									// 23), six characters.
									if (image.getName()!=null&&image.getName().length()>20){
										time = image.getName().substring(image.getName().indexOf("_")+12,image.getName().length()-7);
									}
									info.add(new ImageBean(filePath,image.getName(),time));
								}
								}
							}
							// Every non-empty house directory yields a HouseInfo, even when none
							// of its files is an image, so imgList may be empty.
							HouseInfo houseinfo = new HouseInfo();
							houseinfo.setTime(fileTime.getName());
							houseinfo.setHouse(fine.getName());
							LogUtils.d("tag",fine.getName()+"===小区目录下的文件数量"+info.size());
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
			Message msg = new Message();
			msg.what = 2;
			msg.obj = beans;
			myHandler.sendMessage(msg);
		}
	}
}
