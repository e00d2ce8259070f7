package com.midelia.zhwy.youzaiyunsdk.twoway.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where YZY recordings and snapshots are written.
 */
public class FileUtil {

    /** The recording file path in the folder, made if missing. */
    public static String getMP4FileName(String uid, String path, String name) {
        File dir = new File(path);
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    /** Saves the frame as a JPEG in the folder and tells the media scanner. */
    public static boolean saveLastImage(Context context, Bitmap bitmap, String path, String name) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(path);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
