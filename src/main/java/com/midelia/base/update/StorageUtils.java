/*
 * Picks the directory that downloads are cached in and hands an apk file to the system installer.
 */
package com.midelia.base.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 下载目录与安装包安装
 */
public class StorageUtils {

    /** 应用的缓存目录：外部存储可用时用外部缓存目录 */
    public static File getCacheDirectory(Context context) {
        // getExternalCacheDir returns null when external storage is not available, so the internal
        // cache directory is used then.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /** 打开系统安装界面安装 apk */
    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity Context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
