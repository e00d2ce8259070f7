/*
 * Downloads and unpacks an H5 offline resource package in the background, and only over Wi-Fi.
 * onHandleIntent fetches the latest release record synchronously and compares its version code
 * with the one stored in preferences. It calls downZipFile when the server version is newer, or
 * when the versions match but the cache directory is empty. downZipFile blocks the worker thread
 * on a latch until the download subscription ends. Its completion callback runs unZipFile, which
 * extracts the archive, deletes it and only then stores the new release record.
 */
package com.midelia.zhwy.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.base.http.DownloadRequest;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.PreferencesProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownFileIntentService extends IntentService {

    private static final String TAG = "DownFileIntentService";


    public DownFileIntentService() {
        super("DownFileIntentService");
    }

    /**
     * Set by the first downZipFile call and never cleared, so later calls on the same service
     * instance do nothing; onDestroy uses it to cancel an active download.
     */
    private Subscription mDownloadResultObservable;

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle mBundle = intent.getExtras();
        String taskName = mBundle.getString("taskName");
        // Only the "downloadoffPackge" task is handled; an intent with any other task name is
        // ignored.
        switch (taskName) {
            case "downloadoffPackge":
                if (!NetworkUtils.isWifi(DownFileIntentService.this)) {
                    return;
                } else {
                    // toBlocking keeps this worker thread until the release query finishes, so the
                    // callback below runs on it and any download it starts completes before
                    // onHandleIntent returns.
                    SelrorelFactory.getBasicCommonApiSingleton().getAppReleaseFromCommonBase(ApiKey.getFlavorOffLinePackageName("mingshi"))
                            .subscribeOn(Schedulers.io()).toBlocking().subscribe(new Action1<DataValue<AppReleaseVo>>() {
                        @Override
                        public void call(DataValue<AppReleaseVo> s) {
                            LogUtils.e(TAG, "  离线包" + "  s.isSuccess()=" + s.isSuccess());
                            if (s.isSuccess()) {
                                AppReleaseVo newVo = s.getData();
                                LogUtils.e(TAG, "  newVo=" + (newVo == null));
                                if (newVo == null) return;
                                final AppReleaseVo oldVo = PreferencesProvider.getH5OfflinePackageInfo();
                                if(oldVo.getVersionCode()==null){//未保存版本号时默认为101
                                    oldVo.setVersionCode(101);
                                }
                                int newVersionCode = newVo.getVersionCode();
                                String finalName = newVo.getApkPath();
                                int localVersionCode = oldVo.getVersionCode();
                                // The substring starts at the last slash, so for a path ending in
                                // .../pkg.zip, zipName is "/pkg.zip" with the slash kept.
                                final String zipName = finalName.substring(finalName.lastIndexOf("/"), finalName.length());
                                LogUtils.e(TAG, "localVersionCode=" + localVersionCode + " newVersionCode=" + newVersionCode);
                                if (localVersionCode == newVersionCode) {
                                    LogUtils.e(TAG, " 本地缓存版本等于服务器版本 ");
                                    //判断离线包目录是否有缓存文件=>0 ,重新下载
                                    File offlineDir = new File(FileUtils.gethtmlCacheDir(DownFileIntentService.this));
                                    // With equal versions, a download happens only when the cache
                                    // directory exists and holds no files; a missing directory
                                    // skips it, and a local version above the server's never
                                    // downloads.
                                    if (offlineDir.exists() && offlineDir.isDirectory() && offlineDir.listFiles().length == 0) {
                                        downZipFile(finalName, zipName, newVo);
                                    }
                                }
                                if (localVersionCode < newVersionCode) {//版本号升级，下载新离线包文件
                                    downZipFile(finalName, zipName, newVo);
                                }
                            }
                        }
                    }, e -> {
                        LogUtils.e(e);
                    });
                }
                break;
        }
    }

    /**
     * The release record is saved only after a successful extraction, so a failed download or
     * unzip leaves the old version code stored and the next run tries again.
     */
    private void unZipFile(String zipName, AppReleaseVo AppReleaseVo) {
        try {
            if (FileUtils.unzipFile(FileUtils.gethtmlCacheDir(DownFileIntentService.this) + File.separator + zipName, FileUtils.gethtmlCacheDir(DownFileIntentService.this))) {
                File f = new File(FileUtils.gethtmlCacheDir(DownFileIntentService.this) + File.separator + zipName);
                if (f.exists()) {
                    f.delete();
                }
                //缓存离线资源包信息
                PreferencesProvider.setH5OfflinePackageInfo(AppReleaseVo);
            }
        } catch (IOException e1) {
            LogUtils.e(e1);
        }
    }

    private void downZipFile(String finalName, String zipName, AppReleaseVo newVo) {
        if (mDownloadResultObservable == null) {
            // The latch is counted down when the subscription is torn down, which in RxJava 1
            // follows onCompleted or onError and also happens on the unsubscribe in onDestroy;
            // awaiting it holds the IntentService worker so the service is not stopped
            // mid-download.
            final CountDownLatch latch = new CountDownLatch(1);
            mDownloadResultObservable = DownloadRequest.build(finalName)
                    .setSaveDir(FileUtils.gethtmlCacheDir(DownFileIntentService.this))
                    .downloadRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnUnsubscribe(() -> latch.countDown())
                    .subscribe(s -> LogUtils.d(TAG, "----离线包" + "-onProgress---->" + s.getProgress()),
                            e -> LogUtils.e(TAG, "----离线包" + "-onFails---->" + e.getMessage()), () -> {
                                LogUtils.e(TAG, "----离线包" + "-onSuccess---->");
                                // Runs on an io thread before the teardown releases the latch, so
                                // extraction finishes before downZipFile returns.
                                unZipFile(zipName, newVo);
                            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mDownloadResultObservable != null) {
            mDownloadResultObservable.unsubscribe();
        }
        super.onDestroy();
    }
}
