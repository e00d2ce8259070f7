/*
 * Full-screen viewer that pages through local image files. The launching intent supplies parallel
 * lists of paths and titles plus a start position. onCreate drops repeated paths along with their
 * titles, then binds the paths to the PhotoViewPage adapter. It also wires up back, delete,
 * previous and next buttons, which all share posindex, the index of the shown item, and keep the
 * title text in step with it. Deleting removes the file, its MediaStore row and both list entries,
 * refreshes the pager, and closes the screen once the list is empty.
 */
package com.midelia.lib.bell;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.imageloader.base.ImageLoader;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.lib.bell.view.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 图片预览
 */

public class PictureViewerActivity extends AbstractBaseActivity {

	private MyViewPager mViewPager;
	private List<ImageView> mViewList;
	private PhotoViewPage mPhotoViewPage;

	LinearLayout llPrevious;
	LinearLayout Next;
	ImageView ivBack;
	ImageView ivDelet;
	TextView tvTitle;
	/**
	 * Parallel lists: titlelist at index i titles urlList at index i, so every removal is made on
	 * both at the same index.
	 */
	ArrayList<String> urlList;
	ArrayList<String> titlelist;
	int posindex = 0;//当前显示项的position



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(intent ==null){
			finish();
			return;
		}
		setContentView(R.layout.lay_look_photo);
		initView();
		// Intent extras: position (default 0) is the item to open, urllist holds file paths and
		// titlelist one title per path.
		int position = intent.getExtras().getInt("position",0);
		LogUtils.d("tag","itempostion"+position);
		posindex = position;
		urlList = intent.getStringArrayListExtra("urllist");
		titlelist= intent.getStringArrayListExtra("titlelist");
		String shownUrl = urlList.get(position);
		// Walks from the end and removes any path whose first occurrence is earlier, together with
		// the title at the same index. Going backward keeps the lower indices valid. For example,
		// urllist [a, b, a, c] opened at position 2 becomes [a, b, c], and the position is
		// recomputed from a to 0.
		for (int i = urlList.size() - 1; i > 0; i--) {
			if (urlList.indexOf(urlList.get(i)) < i) {
				urlList.remove(i);
				titlelist.remove(i);
			}
		}
		position = urlList.indexOf(shownUrl);
		posindex = position;
		// Duplicate paths and their titles are dropped above, before the adapter reads the
		// lists, so removeDuplicate finds nothing left to remove.
		LogUtils.d("tag","urlList"+removeDuplicate(urlList).toString());
		/**
		 *  初始化图片预览布局
		 */
		mPhotoViewPage = new PhotoViewPage();
		mViewPager.setAdapter(mPhotoViewPage);
		mViewPager.setCurrentItem(position);
		// Concatenating with "" turns a null title into the text null instead of throwing.
		tvTitle.setText(""+titlelist.get(position));
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ivDelet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PictureViewerActivity.this)
						.setMessage("是否删除该文件？")
						.setPositiveButton("删除", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Deleting the last item can leave posindex equal to size, one past the last item.
								// For example, with 3 items posindex may be 3, and it is pulled
								// back to 2 before indexing.
								if(posindex == urlList.size()){
									posindex = urlList.size() -1;
								}
								// An empty path skips deletion entirely and leaves both lists
								// unchanged.
								if (urlList.get(posindex).isEmpty()) {
								} else {
									File file = new File(urlList.get(posindex));
									// A failed delete still counts as success when the file is
									// already gone; the toast and abort happen only if delete
									// returns false and the file still exists.
									if (!file.delete() && file.exists()) {
										ToastUtil.show("删除失败！");
										return;
									}
									// Removes the MediaStore image row whose _data column equals
									// this path, so media queries stop returning it.
									Uri localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
									getContentResolver().delete(localUri, "_data=?", new String[]{urlList.get(posindex)});
									// On API 19 and later only this path is rescanned and the
									// resulting uri is broadcast; older versions broadcast
									// ACTION_MEDIA_MOUNTED for the whole external storage root.
									if (Build.VERSION.SDK_INT >= 19) {
										MediaScannerConnection.scanFile(PictureViewerActivity.this, new String[]{urlList.get(posindex)}, null, new MediaScannerConnection.OnScanCompletedListener() {
											public void onScanCompleted(String path, Uri uri) {
												Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
												mediaScanIntent.setData(uri);
												sendBroadcast(mediaScanIntent);
											}
										});
									} else {
										sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
									}
									// posindex is not moved, so after both removals it points at
									// the following item.
									titlelist.remove(posindex);
									urlList.remove(posindex);
									// Because getItemPosition returns POSITION_NONE, this makes
									// the pager recreate its pages from the shortened list.
									mPhotoViewPage.notifyDataSetChanged();
									ToastUtil.show("删除成功！");
									if(urlList.size()==0){
										finish();
									}
								}
							}
						}).setNegativeButton("取消",new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();
			}
		});

		llPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toast warns at the first item, but posindex is still clamped to 0 below, so
				// the pager stays on that item.
				if(posindex-1<0){
					ToastUtil.show("前面已经没有啦");
				}
				posindex = (posindex -1)<=0?0:(posindex -1);
				mViewPager.setCurrentItem(posindex);
				tvTitle.setText(titlelist.get(posindex).toString());
			}
		});

		Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toast warns at the last item, but posindex is still clamped to size - 1
				// below. For example, with 3 items and posindex 2 it stays 2.
				if(posindex+1 >= urlList.size()){
					ToastUtil.show("已经是最后一张了");
				}
				posindex = (posindex +1 >=urlList.size())?urlList.size()-1:(posindex +1);
				mViewPager.setCurrentItem(posindex);
				tvTitle.setText(titlelist.get(posindex==titlelist.size()?titlelist.size()-1:posindex).toString());
			}
		});
	}

	private void initView() {
		llPrevious=(LinearLayout) findViewById(R.id.ll_previous);
		Next=(LinearLayout)findViewById(R.id.ll_next);
		ivBack=(ImageView) findViewById(R.id.iv_back);
		ivDelet=(ImageView)findViewById(R.id.iv_delet);
		tvTitle=(TextView) findViewById(R.id.tv_title);
		mViewPager = (MyViewPager) findViewById(R.id.viewPage);
	}
	/**
	 * Passes the strings through a LinkedHashSet, which keeps the first occurrence of each in
	 * order, then refills and returns the same list object, so the caller's list changes in place.
	 */
	public ArrayList<String> removeDuplicate(ArrayList<String> list) {
		Set set = new LinkedHashSet<String>();
		set.addAll(list);
		list.clear();
		list.addAll(set);
		return list;
	}

	/**
	 * Pages read urlList directly from the activity, so every rebuild reflects the current list.
	 */
	public class PhotoViewPage extends PagerAdapter {

		private boolean scrollble = true;

		@Override
		public int getCount() {
			// A null list yields zero pages.
			return urlList != null ? urlList.size() : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(PictureViewerActivity.this);
			LogUtils.d("tag", "viewpage" + urlList.get(position).isEmpty());
			ImageLoader.build().loadUrl(PictureViewerActivity.this, "file://" + urlList.get(position)).setPlaceholderImgRes(R.color.normal_white).into(imageView);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Marking every page as stale makes notifyDataSetChanged drop all views, so a deleted
			// file's page is not kept.
			return POSITION_NONE;
		}



		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so an identity
			// comparison is enough.
			return view == object;
		}


	}

}
