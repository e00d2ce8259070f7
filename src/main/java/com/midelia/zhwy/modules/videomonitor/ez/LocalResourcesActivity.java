/*
 * Shows locally saved photos and videos in two swipeable tabs and lets the user select and delete
 * them. onCreate finds the views, positions the tab cursor, then attaches a PhotoFragment and a
 * VideoFragment through MyPagerAdapter. The title bar action switches between a normal state and a
 * selection state via setDeleteStatus, and the isCheck flag in the isCheckShow preferences is
 * written alongside each switch. Selected paths live in the static lists
 * ImageAdapter.mSelectedImage and VideoAdaper.mSelectedVideo, which deleteFile consumes and reset
 * clears. Each chosen path goes through delephoto, which removes the file and its media store row
 * and asks for a media rescan.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.modules.remotevideo.adapter.ImageAdapter;
import com.midelia.zhwy.modules.remotevideo.adapter.VideoAdaper;
import com.midelia.zhwy.modules.remotevideo.fragment.PhotoFragment;
import com.midelia.zhwy.modules.remotevideo.fragment.VideoFragment;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地资源管理页面
 *
 */
public class LocalResourcesActivity extends BaseActivity {
    /**
     * Title bar states: SUCCESS is the normal browse state with the delete icon, ING is the
     * selection state showing action text; setDeleteStatus maps each to its title and action.
     */
    @DeleteStatus
    private static final int DELETE_STATUS_SUCCESS = 0;
    private static final int DELETE_STATUS_ING = 1;


    /**
     * TAB_COUNT is the number of pager pages and also divides the screen width in initImageView;
     * TAB_0 and TAB_1 are the photo and video page indexes, matching the order of mFragmentList.
     */
    private static final int TAB_COUNT = 2;
    private static final int TAB_0 = 0;
    private static final int TAB_1 = 1;

    private TextView[] titles;
    private BackTitleBar backTitleBar;
    private TextView bgTab01;
    private TextView bgTab02;

    private ViewPager viewPager;
    private ImageView cursorIv;
    /**
     * Horizontal shift of the cursor image in pixels, computed in initImageView.
     */
    private int offset = 0;
    private int current_index = 0;

    private PhotoFragment photoFragment;
    private VideoFragment videoFragment;
    FragmentManager mFragmentManager;
    /**
     * Pages in pager order, photo first; MyPagerAdapter keeps this same list object rather than a
     * copy.
     */
    List<Fragment> mFragmentList = new ArrayList<Fragment>();

    private MyPagerAdapter mMyPagerAdapter;
    private List<View> listViews;
    private TextView tab01, tab02;
    private int lineWidth;

    /**
     * Launch helper that starts this activity from the given Context with an explicit intent.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, LocalResourcesActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initVPager runs, because that method hands this manager to MyPagerAdapter.
        mFragmentManager = getSupportFragmentManager();
        setContentView(R.layout.modules_security_activity_local_resources);
        // Every visit starts with isCheck false, matching the normal title bar state set up later.
        changeSpState(false);

        // initView must run first: initImageView moves cursorIv and initVPager copies tab01 and
        // tab02 into titles, and all of these are found there.
        initView();
        initImageView();
        initVPager();
    }

    /**
     * Writes one boolean under key isCheck in the private isCheckShow preferences; apply() updates
     * the in-memory value at once and saves to disk asynchronously.
     */
    private void changeSpState(Boolean isChecked) {
        SharedPreferences sp = getSharedPreferences("isCheckShow", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isCheck", isChecked);
        edit.apply();
    }

    private void initView(){

        bgTab01 = (TextView) findViewById(R.id.bg_tab01);
        bgTab02 = (TextView) findViewById(R.id.bg_tab02);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        cursorIv = (ImageView) findViewById(R.id.iv_tab_bottom_img);

        tab01 = (TextView) findViewById(R.id.tv01);
        tab02 = (TextView) findViewById(R.id.tv02);
        backTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {

            @Override
            public void onActionTextClick(BackTitleBar backTitleBar, TextView actionText) {
                super.onActionTextClick(backTitleBar, actionText);
                // The action text is empty only in the normal state, since setDeleteStatus SUCCESS
                // passes an empty string, so a tap there enters selection mode; in selection mode
                // the text is set and the tap runs deleteFile instead.
                if(TextUtils.isEmpty(actionText.getText().toString())){
                    changeSpState(true);
                    setDeleteStatus(DELETE_STATUS_ING);
                } else{
                    deleteFile();
                }
            }
        });



        // The photo tab starts highlighted to match the pager's initial TAB_0 page.
        bgTab01.setVisibility(View.VISIBLE);
        bgTab02.setVisibility(View.GONE);
        tab01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips setCurrentItem when the tapped tab is already the current page.
                if (viewPager.getCurrentItem() != TAB_0) {
                    viewPager.setCurrentItem(TAB_0);
                }
            }
        });

        tab02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() != TAB_1) {
                    viewPager.setCurrentItem(TAB_1);
                }
            }
        });
    }

    private void initImageView() {
        // The indicator drawable is decoded only to read its pixel width.
        lineWidth = BitmapFactory.decodeResource(getResources(), R.drawable.ic_orange_line).getWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half of one tab's width: a 1080 px wide screen gives 1080 / 2 / 2 = 270, so the cursor
        // image is translated 270 px to the right.
        offset = displayMetrics.widthPixels / TAB_COUNT / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);
    }

    private void initVPager() {
        photoFragment = new PhotoFragment();
        videoFragment = new VideoFragment();

        mFragmentList.add(photoFragment);
        mFragmentList.add(videoFragment);
        mMyPagerAdapter = new MyPagerAdapter(mFragmentManager, mFragmentList);
        viewPager.setAdapter(mMyPagerAdapter);
        viewPager.setCurrentItem(TAB_0);

        titles = new TextView[TAB_COUNT];
        titles[0] = tab01;
        titles[1] = tab02;
        // With two pages, a limit of 2 keeps both fragments attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int one = offset * 2 + lineWidth;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each switch swaps the highlighted tab background and calls reset, so a selection
                // made on the other tab is dropped and the bar returns to the normal state.
                switch (position) {
                    case TAB_0:
                        bgTab01.setVisibility(View.VISIBLE);
                        bgTab02.setVisibility(View.GONE);
                        reset();
                        break;
                    case TAB_1:
                        bgTab01.setVisibility(View.GONE);
                        bgTab02.setVisibility(View.VISIBLE);
                        reset();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Image selections take precedence: videos are considered only when no image is selected, and
     * with nothing selected the method just leaves selection mode without a dialog.
     */
    private void deleteFile(){
        if(ImageAdapter.mSelectedImage.size()>0){
            new AlertDialog.Builder(this)
                    .setMessage("是否删除所选文件？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Paths are deleted while walking the list by index and the list is
                            // cleared only afterwards, so no entry is skipped.
                            for(int i = 0;i<ImageAdapter.mSelectedImage.size();i++){
                                delephoto(ImageAdapter.mSelectedImage.get(i));
                            }
                            // Because getItemPosition returns POSITION_NONE, this makes the pager
                            // rebuild both pages instead of keeping their current views.
                            if (mMyPagerAdapter != null) {
                                mMyPagerAdapter.notifyDataSetChanged();
                            }
                            changeSpState(false);
                            setDeleteStatus(DELETE_STATUS_SUCCESS);
                            //重置已选择图片集合
                            ImageAdapter.mSelectedImage.clear();
                            ToastUtil.show("删除成功！");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only restores the normal title bar; the selection list and the
                    // isCheck flag keep their values.
                    setDeleteStatus(DELETE_STATUS_SUCCESS);
                }
            }).show();
        } else if(VideoAdaper.mSelectedVideo.size()>0){
            new AlertDialog.Builder(this)
                    .setMessage("是否删除所选文件？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            for(int i = 0;i<VideoAdaper.mSelectedVideo.size();i++){
                                delephoto(VideoAdaper.mSelectedVideo.get(i));
                            }
                            if (mMyPagerAdapter != null) {
                                mMyPagerAdapter.notifyDataSetChanged();
                            }
                            changeSpState(false);
                            setDeleteStatus(DELETE_STATUS_SUCCESS);
                            VideoAdaper.mSelectedVideo.clear();
                            ToastUtil.show("删除成功！");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setDeleteStatus(DELETE_STATUS_SUCCESS);
                }
            }).show();
        } else{
            // Nothing selected: return to the normal state and write isCheck false.
            changeSpState(false);
            setDeleteStatus(DELETE_STATUS_SUCCESS);
        }

    }


    /**
     * Serves fragments straight from the list passed in, which replaces the empty list the field
     * starts with.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> mList = new ArrayList<Fragment>();

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 when a null list was passed in.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as POSITION_NONE makes notifyDataSetChanged remove and re-add
            // each page, so its fragment view is recreated.
            return POSITION_NONE;
        }
    }

    /**
     * Source-only IntDef that lets lint check arguments to setDeleteStatus against the two status
     * constants.
     */
    @IntDef({DELETE_STATUS_SUCCESS, DELETE_STATUS_ING})
    @Retention(RetentionPolicy.SOURCE)
    @interface DeleteStatus {
    }

    private void setDeleteStatus(@DeleteStatus int status) {
        switch (status) {
            // Values other than the two constants fall through to the normal state.
            default:
            case DELETE_STATUS_SUCCESS:
                backTitleBar.setTitle(R.string.activity_local_resources_title);
                backTitleBar.setActionIcon(R.drawable.back_title_bar_action_delete_common, "");
                break;
            case DELETE_STATUS_ING:
                backTitleBar.setTitle(R.string.activity_local_resources_title_select);
                // Passes icon id 0 together with the action text string; that non-empty text is
                // what onActionTextClick checks to delete instead of entering selection mode.
                backTitleBar.setActionIcon(0, R.string.activity_local_resources_action_text);
                break;
        }
    }

    /**
     * Drops both selections, restores the normal title bar, rebuilds the pages and writes isCheck
     * false; it runs on every page switch.
     */
    public void reset(){
        if(ImageAdapter.mSelectedImage!=null&&ImageAdapter.mSelectedImage.size()>0){
            ImageAdapter.mSelectedImage.clear();
        }
        if(VideoAdaper.mSelectedVideo!=null&&VideoAdaper.mSelectedVideo.size() >0 ){
            VideoAdaper.mSelectedVideo.clear();
        }
        setDeleteStatus(DELETE_STATUS_SUCCESS);
        if (mMyPagerAdapter != null) {
            mMyPagerAdapter.notifyDataSetChanged();
        }
        changeSpState(false);
    }

    /**
     * 直接删除文件，并通知媒体库更新。
     *
     * @param path 文件路径
     */
    public void delephoto(String path) {
        // The file is removed first, then its MediaStore row (video for .mp4, else images) matched
        // by the _data path, so gallery queries stop listing it.
        File file = new File(path);
        file.delete();
        Uri uri = path.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.getContentResolver().delete(uri, "_data=?", new String[]{path});
        // From KitKat on, a scan of just this path is requested and the resulting URI is
        // rebroadcast as MEDIA_SCANNER_SCAN_FILE; older versions broadcast ACTION_MEDIA_MOUNTED
        // for the whole external storage directory instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(this, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(
                                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            mediaScanIntent.setData(uri);
                            LocalResourcesActivity.this.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            this.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }
}
