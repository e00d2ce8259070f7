// Stand-in for ImageSelector's (com.yongchun.library) view.ImageSelectorActivity, which no registry
// serves: a grid of the device's images (plus a camera cell) under a toolbar. Extras: MaxSelectNum,
// SelectMode (1 multiple, 2 single), ShowCamera, EnableCrop, imgWidth, imgHeight. The chosen paths
// go to onResult; a single pick with EnableCrop goes through startCrop first.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends AppCompatActivity {

    private static final int MODE_MULTIPLE = 1;
    private static final int MODE_SINGLE = 2;
    private static final int REQUEST_CAMERA = 67;
    private static final int REQUEST_CROP = 69;

    private Toolbar mToolbar;
    private int mMaxSelectNum;
    private int mSelectMode;
    private boolean mShowCamera;
    private boolean mEnableCrop;
    private int mImgWidth;
    private int mImgHeight;
    private String mCameraPath;
    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private MenuItem mDoneItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mMaxSelectNum = intent.getIntExtra("MaxSelectNum", 9);
        mSelectMode = intent.getIntExtra("SelectMode", MODE_MULTIPLE);
        mShowCamera = intent.getBooleanExtra("ShowCamera", true);
        mEnableCrop = intent.getBooleanExtra("EnableCrop", false);
        mImgWidth = intent.getIntExtra("imgWidth", 0);
        mImgHeight = intent.getIntExtra("imgHeight", 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(this);
        mToolbar.setTitle("选择图片");
        mToolbar.setNavigationOnClickListener(v -> finish());
        if (mSelectMode == MODE_MULTIPLE) {
            mDoneItem = mToolbar.getMenu().add("完成");
            mDoneItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mDoneItem.setEnabled(false);
            mToolbar.setOnMenuItemClickListener(item -> {
                onResult(new ArrayList<>(mSelected));
                return true;
            });
        }
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadImages();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final ImageAdapter adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        // A tap on an image selects it or hands it on at once; this stub has no preview screen,
        // unlike the library.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (mShowCamera && position == 0) {
                startCamera();
                return;
            }
            onPicked(mImages.get(mShowCamera ? position - 1 : position));
            adapter.notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /**
     * All device images go into one list, newest first, with no choice of folder, unlike the
     * library's selector, which lets the user pick an album.
     */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    mImages.add(path);
                }
            }
        }
    }

    private void onPicked(String path) {
        if (mSelectMode == MODE_SINGLE) {
            if (mEnableCrop) {
                startCrop(path, mImgWidth, mImgHeight);
            } else {
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                onResult(one);
            }
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxSelectNum) {
            Toast.makeText(this, "最多选择" + mMaxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(path);
        }
        mDoneItem.setEnabled(!mSelected.isEmpty());
        mDoneItem.setTitle(mSelected.isEmpty() ? "完成" : "完成(" + mSelected.size() + "/" + mMaxSelectNum + ")");
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }

    /** Takes a photo into the app's external pictures folder; the result comes back to onActivityResult. */
    public void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        File file = new File(dir == null ? getFilesDir() : dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mCameraPath = file.getAbsolutePath();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    public void startCrop(String path, int imgWidth, int imgHeight) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("extraPath", path);
        intent.putExtra("imgWidth", imgWidth);
        intent.putExtra("imgHeight", imgHeight);
        startActivityForResult(intent, REQUEST_CROP);
    }

    public void onResult(ArrayList<String> pathList) {
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("outputList", pathList));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && mCameraPath != null) {
            if (mSelectMode == MODE_SINGLE && mEnableCrop) {
                startCrop(mCameraPath, mImgWidth, mImgHeight);
            } else {
                ArrayList<String> one = new ArrayList<>();
                one.add(mCameraPath);
                onResult(one);
            }
        } else if (requestCode == REQUEST_CROP && data != null && data.getStringExtra("outputPath") != null) {
            ArrayList<String> one = new ArrayList<>();
            one.add(data.getStringExtra("outputPath"));
            onResult(one);
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 300;
            if (mShowCamera && position == 0) {
                TextView camera = new TextView(ImageSelectorActivity.this);
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            String path = mImages.get(mShowCamera ? position - 1 : position);
            ImageView image = new ImageView(ImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // Each thumbnail is decoded from its file on the main thread whenever a cell is built,
            // and convertView is never reused, unlike the library, which loads thumbnails in the
            // background.
            image.setImageBitmap(ImageCropActivity.decode(path, size, size));
            image.setAlpha(mSelected.contains(path) ? 0.5f : 1f);
            return image;
        }
    }
}
