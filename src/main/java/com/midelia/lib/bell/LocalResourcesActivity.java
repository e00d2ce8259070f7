/*
 * Activity with two swipeable tabs, a photo page and a video page, plus a selection mode for
 * deleting files. Selection state lives outside the activity: the chosen paths sit in static lists
 * on ImageAdapter and VideoAdaper, and an isCheck boolean in the isCheckShow preferences file is
 * set true when the delete icon is tapped. It is set false on creation, after a deletion, when the
 * delete text is tapped with nothing selected, and in reset. Confirming a deletion runs delephoto
 * for each selected path, then refreshes the pager so its pages are rebuilt. Changing tabs calls
 * reset, which clears both selections and leaves selection mode. onCreate must run initUI before
 * initImageView and initVPager, because both use views that initUI looks up.
 */
package com.midelia.lib.bell;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.lib.bell.adapter.ImageAdapter;
import com.midelia.lib.bell.adapter.VideoAdaper;
import com.midelia.lib.bell.fragment.PhotoFragment;
import com.midelia.lib.bell.fragment.VideoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：本地资源
 */
@Deprecated
public class LocalResourcesActivity extends AbstractBaseActivity {
    private static final int TAB_COUNT = 2;//TAB数量
    private static final int TAB_0 = 0;
    private static final int TAB_1 = 1;

    private PhotoFragment chat;
    private VideoFragment friend;
    private TextView bgTab01, bgTab02;
    private TextView tab01, tab02, tvFileDelet;
    private ImageView cursorIv, ivDelet;
    private ViewPager viewPager;
    private List<View> listViews;
    private int offset = 0;// 动画图片偏移量
    private int current_index = 0;// 当前页卡编号
    private int lineWidth;// 动画图片宽度
    private TextView tvtitle;
    private ImageView ivBack;
    private MyPagerAdapter mMyPagerAdapter;
    private TextView[] titles;

    /**
     * Obtained in onCreate before initVPager, which passes it to the pager adapter.
     */
    FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取SupportFragmentManager
        mFragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_main);
        // Every visit starts outside selection mode, because isCheck is written as false before
        // the pages are built.
        SharedPreferences preferences = getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isCheck", false);
        editor.apply();

        initUI();
        initImageView();
        initVPager();
    }

    private void initUI() {
        bgTab01 = (TextView) findViewById(R.id.bg_tab01);
        bgTab02 = (TextView) findViewById(R.id.bg_tab02);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        cursorIv = (ImageView) findViewById(R.id.iv_tab_bottom_img);
        tab01 = (TextView) findViewById(R.id.tv01);
        tab02 = (TextView) findViewById(R.id.tv02);
        tvtitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivDelet = (ImageView) findViewById(R.id.iv_delett);
        tvFileDelet = (TextView) findViewById(R.id.tv_file_delet);
        tvtitle.setText("历史记录");
        bgTab01.setVisibility(View.VISIBLE);
        bgTab02.setVisibility(View.GONE);
        // Tapping a tab label moves the pager to that page; the page change listener then swaps
        // the highlight and calls reset.
        tab01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
        tab02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Enters selection mode: isCheck becomes true, the title changes, and the delete icon
        // gives way to the delete text.
        ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isCheck", true);
                editor.apply();
                tvtitle.setText("选择项目");
                ivDelet.setVisibility(View.GONE);
                tvFileDelet.setVisibility(View.VISIBLE);

            }
        });
        tvFileDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image selections are checked first. The video branch runs only when no image is
                // selected, and with nothing selected the tap simply leaves selection mode.
                LogUtils.d("tag", "====shuliang" + ImageAdapter.mSelectedImage.size());
                LogUtils.d("tag", "====shuliang" + VideoAdaper.mSelectedVideo.size());
                if (ImageAdapter.mSelectedImage.size() > 0) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(LocalResourcesActivity.this);

                    dialog.setMessage("是否删除所选文件？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each selected path is removed from disk and from the media
                                    // store; the list is cleared only after this loop and the
                                    // pager refresh.
                                    for (int j = 0; j < ImageAdapter.mSelectedImage.size(); j++) {
                                        delephoto(ImageAdapter.mSelectedImage.get(j));
                                    }
                                    // Refreshing the pager makes it drop and reload its pages; see
                                    // getItemPosition.
                                    if (mMyPagerAdapter != null) {
                                        mMyPagerAdapter.notifyDataSetChanged();
                                    }

                                    SharedPreferences preferences = getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("isCheck", false);
                                    editor.apply();
                                    tvtitle.setText("历史记录");
                                    ivDelet.setVisibility(View.VISIBLE);
                                    tvFileDelet.setVisibility(View.GONE);
                                    ImageAdapter.mSelectedImage.clear();
                                    ToastUtil.show("删除成功！");

                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancelling only restores the title and icons; the isCheck flag and the
                        // selected paths are left as they were.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvtitle.setText("历史记录");
                            ivDelet.setVisibility(View.VISIBLE);
                            tvFileDelet.setVisibility(View.GONE);
                        }
                    }).show();
                } else if (VideoAdaper.mSelectedVideo.size() > 0) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(LocalResourcesActivity.this);
                    dialog.setMessage("是否删除所选文件？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    for (int k = 0; k < VideoAdaper.mSelectedVideo.size(); k++) {
                                        delephoto(VideoAdaper.mSelectedVideo.get(k));

                                    }
                                    if (mMyPagerAdapter != null) {
                                        mMyPagerAdapter.notifyDataSetChanged();
                                    }
                                    SharedPreferences preferences = getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("isCheck", false);
                                    editor.apply();
                                    tvtitle.setText("历史记录");
                                    ivDelet.setVisibility(View.VISIBLE);
                                    tvFileDelet.setVisibility(View.GONE);
                                    VideoAdaper.mSelectedVideo.clear();
                                    ToastUtil.show("删除成功！");

                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvtitle.setText("历史记录");
                            ivDelet.setVisibility(View.VISIBLE);
                            tvFileDelet.setVisibility(View.GONE);
                        }
                    }).show();
                } else {
                    // Nothing is selected in either list, so selection mode is left without
                    // showing a dialog.
                    SharedPreferences preferences = getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isCheck", false);
                    editor.apply();
                    tvtitle.setText("历史记录");
                    ivDelet.setVisibility(View.VISIBLE);
                    tvFileDelet.setVisibility(View.GONE);

                }


            }
        });

    }

    /**
     * 设置顶部动画
     */
    private void initImageView() {
        // The decoded bitmap is used only for its width, which is stored in lineWidth.
        Bitmap bmpTabLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_orange_line);
        lineWidth = bmpTabLine.getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Half of one tab's width when the screen is split into two tabs. For a 1080-pixel screen,
        // (1080 / 2) / 2 = 270, and the cursor image is shifted 270 pixels right. Integer division
        // drops remainders, so a 1081-pixel width also gives 270.
        offset = (dm.widthPixels / 2) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);// 设置动画初始位置
    }


    /**
     * Holds the pages in tab order, photos at index 0 and videos at index 1; the adapter reads
     * this same list.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * 加载viewpager
     */
    private void initVPager() {

        chat = new PhotoFragment();
        friend = new VideoFragment();

        mFragmentList.add(chat);
        mFragmentList.add(friend);
        mMyPagerAdapter = new MyPagerAdapter(mFragmentManager, mFragmentList);
        viewPager.setAdapter(mMyPagerAdapter);
        viewPager.setCurrentItem(0);

        titles = new TextView[]{tab01, tab02};
        // With two pages and a limit of two, neither page is destroyed while the other is shown.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int one = offset * 2 + lineWidth;

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        bgTab01.setVisibility(View.VISIBLE);
                        bgTab02.setVisibility(View.GONE);
                        tvtitle.setText("历史记录");
                        reset();
                        break;
                    case 1:
                        bgTab01.setVisibility(View.GONE);
                        bgTab02.setVisibility(View.VISIBLE);
                        tvtitle.setText("历史记录");
                        reset();
                        break;
                    default:

                        break;
                }
            }
        });

    }

    /**
     * Clears the shared static selections of both lists, restores the delete icon, refreshes the
     * pager and writes isCheck as false. A null or already empty list is left untouched.
     */
    public void reset() {
        if ((ImageAdapter.mSelectedImage != null) && (ImageAdapter.mSelectedImage.size() > 0)) {
            ImageAdapter.mSelectedImage.clear();
        }
        if ((VideoAdaper.mSelectedVideo != null) && (VideoAdaper.mSelectedVideo.size() > 0)) {
            VideoAdaper.mSelectedVideo.clear();
        }
        ivDelet.setVisibility(View.VISIBLE);
        tvFileDelet.setVisibility(View.GONE);
        if (mMyPagerAdapter != null) {
            mMyPagerAdapter.notifyDataSetChanged();
        }

        SharedPreferences preferences = getSharedPreferences("isCheckShow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isCheck", false);
        editor.apply();
    }


    /**
     * Serves the prebuilt fragments from the list it is given, rather than creating new ones in
     * getItem.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> mList = new ArrayList<Fragment>();

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            // Keeps a reference to the caller's list, so fragments added to mFragmentList are the
            // ones served here.
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            // The list is indexed directly, so position must be below getCount.
            return mList.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mList != null ? mList.size() : 0;
        }

        /**
         * 注意其中 这里返回一个POSITION_NONE 都会在每次刷新的时候销毁之前的 fragment 然后重新加载
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Removes the file if it is present, then deletes the MediaStore row whose _data column equals
     * the path, searching the images and video tables.
     */
    public void delephoto(String path) {
        // A missing file is skipped, but its media store rows are still removed below.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The same path is deleted from the images and video tables because the caller may pass
        // either kind; a path that matches no row deletes nothing.
        this.getContentResolver().delete(uri, "_data=?", new String[]{path});
        this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        // From KitKat on, the single path is rescanned and the resulting URI is broadcast with the
        // scan-file action. Older releases instead broadcast a media-mounted intent for the whole
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(this,
                    new String[]{path},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }
                    });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

    }
}
