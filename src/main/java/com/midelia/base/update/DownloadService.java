/*
 * Downloads an update APK on the IntentService worker thread, reports percentage progress in a
 * notification, and then either launches the installer or shows a failure message.
 * UpgradeChecker's downloading flag is set for the whole duration of onHandleIntent, so other code
 * can see a download is in progress. All notifications share id 0, so progress, failure and the
 * final cancel all replace one another.
 */
package com.midelia.base.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.midelia.base.R;
import com.midelia.lib.base.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";

    private static final int BUFFER_SIZE = 10 * 1024;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    public DownloadService() {
        super("DownloadService");
        LogUtils.d(TAG, "DownloadService create");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.d(TAG, "start download");
        // The flag is cleared at the end of the method. Every exception is caught below, so a
        // failed download also clears it.
        UpgradeChecker.getInstance().setDownLoading(true);
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 创建通知
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(getString(R.string.app_label))
                .setSmallIcon(R.drawable.icon_launch_small);

        // The URL to download comes from the "apkPath" extra, as put there by
        // UpdateDialog.goToDownload.
        String raw = intent.getStringExtra("apkPath");

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(raw);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            LogUtils.e(TAG, "upgrade apk downloading...");

            // This is -1 when the server sends no Content-Length; progress then stays at 0 during
            // the loop and is forced to 100 afterwards.
            long length = connection.getContentLength();
            long now = 0;
            is = connection.getInputStream();
            File dir = StorageUtils.getCacheDirectory(this);
            // The file name is the last path segment of the URL, so a URL ending in "/x/app.apk"
            // saves to app.apk in the cache directory, overwriting any earlier file with that
            // name.
            String apkName = raw.substring(raw.lastIndexOf("/") + 1, raw.length());
            File outputFile = new File(dir, apkName);
            fos = new FileOutputStream(outputFile);

            int progress = 0, lastUpdateProgress = 0, len = 0;
            byte[] buf = new byte[BUFFER_SIZE];
            while ((len = is.read(buf)) != -1) {
                now += len;
                fos.write(buf, 0, len);
                // Example: with length 2,000,000 and now 500,000, 100 * 500000 / 2000000 gives 25.
                // The long arithmetic keeps the product from overflowing on large files.
                progress = length > 0 ? (int) (100l * now / length) : 0;
                // The notification is posted only when the whole-number percentage changes, so
                // there are at most about 101 updates however small the buffer reads are.
                if (progress != lastUpdateProgress) {
                    updateProgress(progress);
                }
                lastUpdateProgress = progress;
            }

            if (length <= 0) progress = 100;
            // Only a progress of exactly 100 counts as success. A stream that ends early on a
            // known length leaves progress below 100 and is reported as a failure.
            onDownloadCompleted(this, outputFile, progress);
        } catch (Exception e1) {
            LogUtils.e(TAG, "download apk file error", e1);
            // Passing progress 0 sends every exception down the failure branch, so the null file
            // is never handed to the installer.
            onDownloadCompleted(this, null, 0);
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }
        UpgradeChecker.getInstance().setDownLoading(false);
    }

    private void updateProgress(int progress) {
        mBuilder
                .setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);

        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(0, mBuilder.build());
    }

    private void onDownloadCompleted(Context context, File file, int progress) {
        LogUtils.d(TAG, "download task finish");
        // The failure case replaces the progress notification with a retry message and removes its
        // progress bar (max 0).
        if (progress != 100) {
            mBuilder.setContentText("下载失败，请重试")
                    .setProgress(0, 0, false);
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            mNotifyManager.notify(0, mBuilder.build());
        } else {
            try {
                // The progress notification is cancelled only after the installer call succeeds;
                // if that call throws, the last progress notification stays visible.
                StorageUtils.installApk(context, file.toString());
                mNotifyManager.cancel(0);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
