/*
 * Glide's app-wide configuration hook: when Glide is built, it picks a default decode format from
 * the system's low-memory flag, RGB_565 when memory is low and ARGB_8888 otherwise.
 */
package com.midelia.imageloader.base;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.midelia.lib.base.utils.LogUtils;

@GlideModule
public class SelrorelGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager the default options stay unchanged. Requests from
        // GlideImageHandler set their own format, which overrides this default.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            LogUtils.e("memoryInfo.lowMemory==" + memoryInfo.lowMemory);
            builder.setDefaultRequestOptions(new RequestOptions().format(memoryInfo.lowMemory ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888));
        }
    }
}
