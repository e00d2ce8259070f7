/*
 * Demo screen that loads the same remote image as a circle in two ways, one per button. The first
 * button uses the project's ImageLoader builder with a CircleEffects effect and center-outside
 * scaling, and shows the result in iv. The second calls Glide directly with ARGB_8888 decoding,
 * source-data disk caching, launcher-icon placeholder and error images, and a CircleCrop
 * transform, and shows the result in iv2. Each click starts a new load into its own view.
 */
package com.midelia.imageloader;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.midelia.imageloader.base.ImageLoader;
import com.midelia.imageloader.effects.CircleEffects;
import com.midelia.lib.base.mvp.AbstractBaseActivity;

public class MainActivity extends AbstractBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups must come after setContentView, because before that the activity has no
        // view tree and findViewById returns null.
        Button btn = (Button) findViewById(R.id.btn);
        Button btn2 = (Button) findViewById(R.id.btn2);
        ImageView iv = (ImageView) findViewById(R.id.iv);
        ImageView iv2 = (ImageView) findViewById(R.id.iv2);

        // iv is captured by the anonymous listener, so it must stay effectively final for this to
        // compile.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可加载圆形
                ImageLoader.build()
                        .loadUrl(MainActivity.this, "http://pic.bizhi360.com/bbpic/79/5879.jpg")
                        .scaleType(ImageLoader.SCALE_TYPE_CENTER_OUTSIDE)
                        .addEffects(new CircleEffects())
                        .into(iv);
            }
        });
        // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, not the decoded or
        // transformed bitmap. A repeat click can then read the image from disk, but it still
        // decodes and crops it again.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可加载圆形
                Glide.with(MainActivity.this) // 上下文对象，如果是在Activity中可直接传入 this
                        .asBitmap() // 设置成静态图片
                        .format(DecodeFormat.PREFER_ARGB_8888) // 设置图片的质量
                        .diskCacheStrategy(DiskCacheStrategy.DATA) // 设置缓存，一般使用的是原始图片，则应该缓存的是原始数据（可选择）
                        .placeholder(R.mipmap.ic_launcher) // 占位图（可选择）
                        .error(R.mipmap.ic_launcher) // 加载失败的占位图（可选择）
                        .load("http://pic.bizhi360.com/bbpic/79/5879.jpg") // 设置图片资源
                        .fitCenter()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())) // 设置图片显示形状（可选择）
                        .into(iv2); // 需要显示的ImageView（必须有）
            }
        });
    }
}
