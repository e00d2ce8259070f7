/*
 * Copies bundled native libraries from the "armeabi-v7a" assets folder into files/armeabi/ in the
 * app's private storage and loads them at runtime. initAssetsFile checks whether every asset name
 * already exists in the target folder. If any is missing, it copies the whole asset tree with the
 * recursive copyFilesFassets. initAPI then System.loads every file in that folder, so it expects
 * the copy to have run first.
 */
package com.midelia.videochat.util;

import android.content.Context;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {
    public static void initAssetsFile(){
        final String libraryPath = ApplicationUtils.getApplication().getFilesDir().toString() + "/armeabi/";
        Boolean missingFile = false;
        try {
            String[] fileNames = ApplicationUtils.getApplication().getAssets().list("armeabi-v7a");
            for (int i = 0; fileNames != null && i < fileNames.length; i++){
                File file = new File(libraryPath + fileNames[i]);
                LogUtils.e("fileNames==" + fileNames);
                // The first missing file is enough to trigger a full copy, so checking stops
                // there.
                if(!file.exists()){
                    missingFile =true;
                    break;
                }
            }
        } catch (IOException e) {
            // If listing fails, missingFile stays false and no copy is attempted.
            LogUtils.e(e);
        }
        if (missingFile) {
            copyFilesFassets(ApplicationUtils.getApplication(), "armeabi-v7a", libraryPath);
        }
    }
    public static void copyFilesFassets(Context context, String oldPath, String newPath) {
        try {
            LogUtils.e("oldPath==" +oldPath);
            LogUtils.e("newPath==" +newPath);
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            // AssetManager.list returns an empty array for a plain file, so a non-empty result is
            // treated as a directory.
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    // Each recursive call has its own try/catch, so one failed file is logged and
                    // its siblings are still copied.
                    copyFilesFassets(context,oldPath + "/" + fileName,newPath + "/" + fileName);
                }
            } else {//如果是文件
                InputStream is = null;
                FileOutputStream fos = null;
                boolean done = false;
                try {
                    is = context.getAssets().open(oldPath);
                    // An existing file at newPath is overwritten.
                    fos = new FileOutputStream(new File(newPath));
                    byte[] buffer = new byte[1024];
                    int byteCount=0;
                    while((byteCount=is.read(buffer))!=-1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                    is.close();
                    fos.close();
                    done = true;
                } finally {
                    // On success the streams are already closed and closing again only matters on
                    // error paths; any close error is swallowed.
                    closeQuietly(is);
                    closeQuietly(fos);
                    // done is set only after a full write, so a partly written file is deleted; a
                    // null fos means the output was never opened, so there is nothing to delete.
                    if (!done && fos != null) {
                        new File(newPath).delete();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void initAPI(){
        String soPath = ApplicationUtils.getApplication().getFilesDir().toString() + "/armeabi/";
        File dir = new File(soPath);
        String[] files = dir.list();
        // Files are loaded in the order dir.list returns them, which File does not sort.
        for (String file:files){
            String soFile = soPath + file;
            LogUtils.e("f=="+soFile);
            System.load(soFile);
        }
    }

}
