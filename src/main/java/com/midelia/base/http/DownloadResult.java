/*
 * Writes a download response to disk and records the outcome. parseDownloadResult creates the
 * object, attaches the callback and runs saveFile on the calling thread, so it returns only after
 * the stream is fully read or has failed. During the copy this same instance is passed to the
 * callback at start, after every chunk and on success. Its progress, file and isSuccess fields
 * show the state at that moment.
 */
package com.midelia.base.http;

import android.os.Environment;
import android.support.annotation.NonNull;

import com.midelia.base.http.callback.AbsDownloadRequestCallback;
import com.midelia.lib.base.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadResult {
    /**
     * 根据返回结果创建结果对象
     * @param response
     * @param saveDir
     * @param url
     * @param callback
     * @return
     */
    public static DownloadResult parseDownloadResult(Response response, String saveDir, String url, AbsDownloadRequestCallback callback){
        DownloadResult downloadResult = new DownloadResult();
        downloadResult.setCallback(callback);
        downloadResult.saveFile(response, saveDir, url);
        return downloadResult;
    }

    private boolean isSuccess;
    private int progress;
    private File file;
    private Response response;

    private AbsDownloadRequestCallback callback;

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getProgress() {
        return progress;
    }

    public File getFile() {
        return file;
    }

    private void setFile(File file) {
        this.file = file;
    }

    private void setProgress(int progress){
        this.progress = progress;
    }

    public void setCallback(AbsDownloadRequestCallback callback) {
        this.callback = callback;
    }

    public Response getResponse(){
        return response;
    }

    /**
     * The callback must be non-null: tryStart is called on it before the try block, so a null
     * callback throws out of this method.
     */
    private void saveFile(Response response, String saveDir, String url) {
        this.response = response;
        callback.tryStart(this);
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = -1;
        long total = 0;
        FileOutputStream fos = null;
        try {
            String saveDirectory = isExistDir(saveDir);
            is = response.inputStream;
            long length = response.contentLength;
            File file = new File(saveDirectory, getNameFromUrl(url));
            fos = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                total += len;
                // Percent of contentLength received, truncated by the int cast: 512 of 2048 bytes
                // gives 25, and 1000 of 3000 gives 33.
                int progress = (int) (total * 1.0f / length * 100);
                LogUtils.d(this.getClass().getName(), "onProcess:progress==" + progress);
                callback.tryProcess(this);
                setProgress(progress);
            }
            fos.flush();
            // The file reference is set only after the whole stream is written, so getFile stays
            // null when the download fails.
            isSuccess = true;
            LogUtils.d(this.getClass().getName(), "onSuccess::progress==100");
            setFile(file);
            callback.onDownloadSuccess(this);
        } catch (Exception e) {
            LogUtils.e(e);
            LogUtils.d(this.getClass().getName(), "onFailed:" + -1);
            callback.onDownloadFailed();
            isSuccess = false;
        } finally {
            // Closes the response stream and the file, whichever were opened, on success and on
            // failure alike.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * 在外部存储下创建下载目录（绝对路径原样使用）
     * @param saveDir
     * @return 下载目录的绝对路径
     */
    private String isExistDir(String saveDir) {
        File downloadFile = new File(saveDir).isAbsolute() ? new File(saveDir) : new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false both when the directory already exists and when it cannot be made;
        // both cases fall through to createNewFile, and the absolute path is returned either way.
        if (!downloadFile.mkdirs()) {
            try {
                downloadFile.createNewFile();
            } catch (IOException e) {
                LogUtils.e(e);
            }
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    @NonNull
    private String getNameFromUrl(String url) {
        // Takes everything after the last slash: a url ending in /files/app.apk saves as app.apk,
        // and a url with no slash is used whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    public String toString() {
        return "DownloadResult{" +
                "response=" + response +
                ", isSuccess=" + isSuccess +
                ", progress=" + progress +
                ", file=" + file +
                ", callback=" + callback +
                '}';
    }
}
