// Stand-in for ImageSelector's (com.yongchun.library) view.ImageCropActivity, which no registry
// serves: shows the image at extra "extraPath" and on "确定" cuts its middle to the imgWidth:imgHeight
// shape, scales it to imgWidth x imgHeight, saves it as a JPEG and returns its path as "outputPath".
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private String mPath;
    private int mImgWidth;
    private int mImgHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPath = getIntent().getStringExtra("extraPath");
        mImgWidth = getIntent().getIntExtra("imgWidth", 0);
        mImgHeight = getIntent().getIntExtra("imgHeight", 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(this);
        mToolbar.setNavigationOnClickListener(v -> finish());
        MenuItem done = mToolbar.getMenu().add("确定");
        done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            crop();
            return true;
        });
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(decode(mPath, 1080, 1080));
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }

    /**
     * The crop area is always the largest imgWidth:imgHeight rectangle in the middle of the image,
     * and nothing lets the user move or size it, unlike the library's crop screen, where the user
     * sets the frame; for example, a decoded 2000x1500 image at 1:1 gives 2000*1 > 1500*1, so w
     * becomes 1500 and the square starts at x 250.
     */
    private void crop() {
        Bitmap source = decode(mPath, Math.max(mImgWidth, 1080), Math.max(mImgHeight, 1080));
        if (source == null) {
            Toast.makeText(this, "图片无法读取", Toast.LENGTH_SHORT).show();
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        if (mImgWidth > 0 && mImgHeight > 0) {
            if ((long) w * mImgHeight > (long) h * mImgWidth) {
                w = (int) ((long) h * mImgWidth / mImgHeight);
            } else {
                h = (int) ((long) w * mImgHeight / mImgWidth);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        if (mImgWidth > 0 && mImgHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, mImgWidth, mImgHeight, true);
        }
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("outputPath", out.getAbsolutePath()));
        finish();
    }

    /** Decodes a file at about the given size (a power-of-two sample), or null when it can't be read. */
    static Bitmap decode(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
