/*
 * Maps device model strings to plugin package names and fetches each package's upgrade info over
 * HTTP. That info is stored in one serialized file, keyed by package. checkDevicePlugin then uses
 * the stored info, the installed plugin's package.json versionCode and the app version to decide
 * between reusing a plugin folder and downloading and unpacking a zip archive under the app's
 * external downloads directory. The usual order is getModelPluginInfo for each name from
 * getPackageList, then initView, then checkDevicePlugin, then detachView. The handler turns
 * download progress and outcome messages into dialog updates, while results reach the caller
 * through AppCallback.
 */
package com.mimemex.viomidevice.manager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;
import com.mimemex.commonviomi.api.http.okhttp.progress.ProgressListener;
import com.mimemex.commonviomi.util.FileUtil;
import com.mimemex.commonviomi.util.PackageInfoUtil;
import com.mimemex.commonviomi.util.ZipUtils;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.api.http.HttpConnect;
import com.mimemex.viomidevice.api.http.HttpParser;
import com.mimemex.viomidevice.model.bean.ModelPluginInfo;
import com.mimemex.viomidevice.model.bean.ModelPluginInfos;
import com.mimemex.viomidevice.model.bean.ModelToPackage;
import com.xiaomi.smarthome.common.ui.dialog.XQProgressHorizontalDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备插件更新管理
 */

public class ModelPluginManager {

    private static final String TAG = "ModelPluginManager";
    /**
     * Set by initView and cleared by detachView; every handler branch null-checks it, so messages
     * that arrive after detach do nothing.
     */
    private XQProgressHorizontalDialog mProgressDialog;

    /**
     * Several models share one of these package names, which is why getPackageList removes
     * duplicates.
     */
    private static final String WaterPurifierPackage = "com.yunmi.waterpurifier.android";
    private static final String FridgePackage = "com.mimemex.fridge.android";
    private static final String HoodPackage = "com.mimemex.hood.android";
    private static final String PlMachinePackage = "com.yunmi.plmachine.android";
    private static final String HeatKettlePackage = "com.yunmi.heatkettle.android";

    /**
     * One list is reused: each getPackageList call clears and refills it, so a reference returned
     * earlier changes on the next call.
     */
    private ArrayList<String> mPackageList = new ArrayList<>();
    /**
     * Model to plugin folder path, written by checkDevicePlugin before any download starts, so an
     * entry exists even if that download later fails.
     */
    private HashMap<String, String> mModelPlugDownloadPaths = new HashMap<>();

    /**
     * The progress message carries a whole percentage from 0 to 100 in arg1; success and fail
     * carry no data.
     */
    private static final int MSG_WHAT_PLUGIN_DOWNLOAD_PROGRESS = 0;
    private static final int MSG_WHAT_PLUGIN_DOWNLOAD_SUCCESS = 1;
    private static final int MSG_WHAT_PLUGIN_DOWNLOAD_FAIL = 2;
    /**
     * Created with no looper argument, so it handles messages on the looper of the thread that
     * builds the singleton. Success and fail both only dismiss the dialog; the caller learns the
     * outcome through the callback, not here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_WHAT_PLUGIN_DOWNLOAD_PROGRESS:
                        if (mProgressDialog != null) {
                            // The maximum is fixed at 100 to match the percentage computed in
                            // onProgress.
                            mProgressDialog.setProgress(100, msg.arg1);
                        }
                        break;
                    case MSG_WHAT_PLUGIN_DOWNLOAD_SUCCESS:
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        break;
                    case MSG_WHAT_PLUGIN_DOWNLOAD_FAIL:
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception from a dialog call is logged here so it does not escape
                // handleMessage.
                Log.e(TAG, "handler exception,msg=" + e.getMessage());
                e.printStackTrace();
            }
        }
    };

    private static ModelPluginManager INSTANCE = null;

    /**
     * The class lock is held around the null check, so concurrent first calls still create a
     * single shared instance.
     */
    public static ModelPluginManager getInstance() {
        synchronized (ModelPluginManager.class) {
            if (INSTANCE == null) {
                synchronized (ModelPluginManager.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new ModelPluginManager();
                    }
                }
            }
        }
        return INSTANCE;
    }

    public static final String ModelPluginFile = "ModelPlugin.dat";
    /**
     * All package infos live in one object file; static synchronized keeps saves and loads from
     * interleaving on the class lock.
     */
    public static synchronized void saveModelPluginInfos(Context context, ModelPluginInfos modelPluginInfos) {
        FileUtil.saveObject(context, ModelPluginFile, modelPluginInfos);
    }

    public static synchronized ModelPluginInfos getModelPluginInfos(Context context) {
        // Callers treat a null result as having no stored info.
        return (ModelPluginInfos) FileUtil.getObject(context, ModelPluginFile);
    }

    /**
     * Filled once by the constructor and returned by getModelPluginPackage.
     */
    private ModelToPackage modelToPackage = new ModelToPackage();

    /**
     * A model missing from this table makes checkDevicePlugin return -1 before anything is read or
     * downloaded.
     */
    public ModelPluginManager() {
        //设备model与插件包名的对应关系
        HashMap<String, String> map = new HashMap<>();
        map.put("yunmi.waterpuri.v1", WaterPurifierPackage);
        map.put("yunmi.waterpuri.v2", WaterPurifierPackage);
        map.put("yunmi.waterpuri.s1", WaterPurifierPackage);
        map.put("yunmi.waterpuri.s2", WaterPurifierPackage);
        map.put("yunmi.waterpuri.c1", WaterPurifierPackage);
        map.put("yunmi.waterpuri.c2", WaterPurifierPackage);
        map.put("yunmi.waterpuri.x3", WaterPurifierPackage);
        map.put("yunmi.waterpuri.x5", WaterPurifierPackage);
        map.put("yunmi.waterpurifier.v1", WaterPurifierPackage);
        map.put("yunmi.waterpurifier.v2", WaterPurifierPackage);
        map.put("yunmi.waterpurifier.v3", WaterPurifierPackage);
        map.put("yunmi.waterpuri.lx2", WaterPurifierPackage);
        map.put("yunmi.waterpuri.lx3", WaterPurifierPackage);
        map.put("yunmi.waterpuri.lx4", WaterPurifierPackage);
        map.put("yunmi.waterpuri.lx5", WaterPurifierPackage);
        map.put("mimemex.fridge.v1", FridgePackage);
        map.put("mimemex.fridge.v2", FridgePackage);
        map.put("mimemex.fridge.v3", FridgePackage);
        map.put("mimemex.fridge.v4", FridgePackage);
        map.put("mimemex.fridge.u1", FridgePackage);
        map.put("mimemex.hood.t8", HoodPackage);
        map.put("mimemex.hood.a7", HoodPackage);
        map.put("mimemex.hood.c6", HoodPackage);
        map.put("mimemex.hood.a6", HoodPackage);
        map.put("mimemex.hood.a5", HoodPackage);
        map.put("mimemex.hood.a4", HoodPackage);
        map.put("mimemex.hood.c1", HoodPackage);
        map.put("mimemex.hood.h1", HoodPackage);
        map.put("mimemex.hood.h2", HoodPackage);
        map.put("yunmi.kettle.r1", HeatKettlePackage);
        map.put("yunmi.plmachine.mg2", PlMachinePackage);
        modelToPackage.setHashMap(map);
    }

    public ModelToPackage getModelPluginPackage() {
        return modelToPackage;
    }

    /**
     * Collects each distinct package name once, in HashMap iteration order, which is unspecified.
     * For example, two water purifier models give a single entry. A null mtp or a null map gives
     * an empty list.
     */
    public ArrayList<String> getPackageList(ModelToPackage mtp) {
        mPackageList.clear();
        if (mtp == null) {
            return mPackageList;
        }
        HashMap<String, String> hashMap = mtp.getHashMap();
        if (hashMap == null) {
            return mPackageList;
        }
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String packageName = entry.getValue();
            if (!mPackageList.contains(packageName)) {
                mPackageList.add(packageName);
            }
        }
        return mPackageList;
    }

    /**
     * Asynchronous request. A response is parsed and merged into the stored infos; on error it is
     * only logged and the stored entry for this package stays as it was.
     */
    public void getModelPluginInfo(Context context, String packageName) {
        log.d(TAG, "getModelPluginInfo,package=" + packageName);
        HttpConnect.getDevicePluginUpgradeInfo(packageName, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "getModelPluginInfo fail! msg=" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                log.d(TAG, "getModelPluginInfo onResponse! response=" + response);
                updatePluginInfos(context, packageName, response);
            }
        });
    }

    /**
     * Profile file expected inside each unpacked plugin folder; its versionCode is the installed
     * plugin version.
     */
    private static final String Plugin_Profile = "package.json";

    /**
     * Static and overwritten by each checkDevicePlugin call with the absolute path of the
     * downloads directory.
     */
    private static String React_Plugin_Path;


    /**
     * Synchronized on the instance so two responses cannot both load the file, each add their own
     * package and have one save overwrite the other. A response that does not parse leaves the
     * store untouched, and a new entry for a package replaces the old one.
     */
    private synchronized void updatePluginInfos(Context context, String packageName, String jsonStr) {
        ModelPluginInfo modelPluginInfo = HttpParser.parserModelPluginUpgradeInfo(jsonStr);
        if (modelPluginInfo == null) {
            Log.e(TAG, "modelPluginInfo is null");
            return;
        }
        ModelPluginInfos modelPluginInfos = getModelPluginInfos(context);
        if (modelPluginInfos == null) {
            modelPluginInfos = new ModelPluginInfos();
        }

        if (modelPluginInfos.getHashMap() == null) {
            modelPluginInfos.setHashMap(new HashMap<String, ModelPluginInfo>());
        }
        //以package为主键存储插件信息
        modelPluginInfos.getHashMap().put(packageName, modelPluginInfo);
        saveModelPluginInfos(context, modelPluginInfos);
    }

    /**
     * The dialog is shown when a download starts and is driven by the handler until detachView
     * drops it.
     */
    public void initView(XQProgressHorizontalDialog mProgressDialog) {
        this.mProgressDialog = mProgressDialog;
    }


    /**
     * Returns -1 when any precondition fails, without calling the callback. Returns 1 once a
     * download has started, with the callback firing later from the download result. Returns 0
     * when the existing plugin is kept, after calling onSuccess synchronously with its folder.
     */
    public int checkDevicePlugin(final Context context, String model, final AppCallback<String> callback) {
        int result = 0;
        if (model == null) {
            Log.e(TAG, "model is null");
            return -1;
        }
        ModelToPackage modelToPackage = getModelPluginPackage();
        if (modelToPackage == null || modelToPackage.getHashMap() == null) {
            Log.e(TAG, "model to package is not init");
            return -1;
        }

        String packageName = modelToPackage.getHashMap().get(model);
        if (packageName == null) {
            Log.e(TAG, "package is null");
            return -1;
        }
        ModelPluginInfos modelPluginInfos = getModelPluginInfos(context);
        if (modelPluginInfos == null || modelPluginInfos.getHashMap() == null) {
            Log.e(TAG, "modelPluginInfos is null");
            return -1;
        }
        ModelPluginInfo info = modelPluginInfos.getHashMap().get(packageName);
        if (info == null || info.url == null) {
            Log.e(TAG, "info is null");
            return -1;
        }

        // The folder name is the text between the last slash and the last ".zip": for
        // ".../abc.zip" it is "abc". A url with no slash, no ".zip", or an empty name such as
        // ".../.zip", where lastIndex + 1 equals zipLastIndex, is rejected.
        int lastIndex = info.url.lastIndexOf("/");
        int zipLastIndex = info.url.lastIndexOf(".zip");
        if (lastIndex <= 0 || zipLastIndex <= 0 || (lastIndex + 1 >= zipLastIndex)) {
            Log.e(TAG, "info.url is error");
            return -1;
        }
        String reactPluginName = info.url.substring(lastIndex + 1, zipLastIndex);
        // getExternalFilesDir returns null when external storage is unavailable, so there is
        // nowhere to store the plugin.
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir == null) {
            Log.e(TAG, "external files dir is null");
            return -1;
        }
        React_Plugin_Path = downloadDir.getAbsolutePath();

        String profilefullpath = React_Plugin_Path + "/" + reactPluginName + "/" + Plugin_Profile;
        boolean needDownload = true;
        mModelPlugDownloadPaths.put(model, React_Plugin_Path + "/" + reactPluginName);
        File profileFile = new File(profilefullpath);
        // Without package.json the plugin is treated as not installed and is downloaded. With it,
        // a download happens only when the app version is at least minAppVersion and the server
        // versionCode is higher. Example: local 3, server 5, app "2.1.0", minimum "2.0" gives
        // compare 1 and 5 > 3, so it downloads. An app older than the minimum keeps the local
        // plugin even when a newer one exists.
        if (profileFile.exists()) {
            needDownload = false;
            //package.json文件存在，进一步判断版本和app版本
            int pluginVersion = getPluginVersion(profilefullpath);
            log.d(TAG, "app version=" + PackageInfoUtil.getVersion(context) + ",minAppVersion" + info.minAppVersion);
            if (compareVersion(PackageInfoUtil.getVersion(context), info.minAppVersion) >= 0
                    && info.platformVersionCode > pluginVersion) {
                needDownload = true;
            }
        }

        if (needDownload) {
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }

            // onResponse receives the downloaded file path, and processPluginZip unpacks it into a
            // folder named by removing ".zip" from that path.
            HttpConnect.downloadFileAsync(info.url, React_Plugin_Path,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e(TAG, "downloadFileAsync fail! msg:" + e.getMessage());
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_WHAT_PLUGIN_DOWNLOAD_FAIL);
                        }
                        // Every failure path reports code -100; only the message resource differs.
                        callback.onFail(-100, context.getResources().getString(R.string.toast_http_result_error));
                    }

                    @Override
                    public void onResponse(String file) {
                        log.d(TAG, "downloadFileAsync file path:" + file);
                        if (file == null) {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(MSG_WHAT_PLUGIN_DOWNLOAD_FAIL);
                            }
                            callback.onFail(-100, context.getResources().getString(R.string.toast_http_result_fail));
                            Log.e(TAG, "downloadFileAsync response null");
                            return;
                        }

                        String upZippath = processPluginZip(file);
                        if (upZippath == null) {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(MSG_WHAT_PLUGIN_DOWNLOAD_FAIL);
                            }
                            callback.onFail(-100, context.getResources().getString(R.string.toast_process_exception));
                            Log.e(TAG, "downloadFileAsync upZippath error");
                            return;
                        }

                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_WHAT_PLUGIN_DOWNLOAD_SUCCESS);
                        }
                        callback.onSuccess(upZippath);
                    }
                }, new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        // A zero total would divide by zero below, so it is reported as a failure
                        // instead.
                        if (total == 0) {
                            Log.e(TAG, "contentLength is 0 !");
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(MSG_WHAT_PLUGIN_DOWNLOAD_FAIL);
                            }
                            callback.onFail(-100, context.getResources().getString(R.string.toast_http_result_error));
                            return;
                        }
                        // For example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25. Multiplying
                        // before dividing keeps small ratios from truncating to 0.
                        long percent = progress * 100 / total;
                        log.d(TAG, "downloadFileAsync progress=" + percent + ",isFinish=" + done);

                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = MSG_WHAT_PLUGIN_DOWNLOAD_PROGRESS;
                            msg.arg1 = (int) percent;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
            // Returns before the download finishes; the final folder path comes only through the
            // callback.
            return 1;
        } else {
            //插件已是最新版本，直接返回插件目录
            callback.onSuccess(React_Plugin_Path + "/" + reactPluginName);
        }

        return result;
    }

    /**
     * Turns "/d/abc.zip" into "/d/abc". The old folder is deleted first so files from a previous
     * version do not mix with the new ones, and the archive is deleted only after a successful
     * unzip. Returns null for a path with no ".zip", one where ".zip" is at index 0, or a failed
     * unzip.
     */
    private String processPluginZip(String file) {
        if (file == null) {
            return null;
        }
        int lastIndex = file.lastIndexOf(".zip");
        if (lastIndex <= 0) {
            Log.e(TAG, "processPluginZip not zip");
            return null;
        }

        String dir = file.substring(0, lastIndex);

        FileUtil.deleteAll(new File(dir));

        boolean unzipped = upZipPluginFile(file, dir);
        if (!unzipped) {
            return null;
        }

        FileUtil.deleteAll(new File(file));
        return dir;
    }

    private static boolean upZipPluginFile(String filePath, String folderPath) {
        //判断文件路径是否为空
        if (filePath == null){
            return false;
        }
        File file = new File(filePath);
        try {
            // The trailing slash is added here, so callers pass the folder path without one.
            ZipUtils.upZipFile(file, folderPath + "/");
        } catch (IOException e) {
            Log.e(TAG, "upZipPluginFile fail!");
            e.printStackTrace();
            return false;
        }
        log.d(TAG, "upZipPluginFile file success!");
        return true;
    }

    /**
     * Compares dot-separated parts as numbers, with missing parts counted as 0. "2.1" versus
     * "2.1.0" gives 0, and "2.10" versus "2.9" gives 1 because 10 > 9, where a text comparison
     * would not. The result is the first nonzero Long.compare value, so it is -1, 0 or 1.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Keeps only the leading digits: "3beta" becomes "3" and "beta" becomes "", which counts
        // as 0. A digit run too long for a long fails to parse and yields Long.MAX_VALUE, so it
        // ranks above any parseable part.
        String digits = parts[i].trim().replaceAll("\\D.*", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private static final String Key_Plugin_Version = "versionCode";
    /**
     * Returns 0 when the file is missing or empty, is not valid JSON, or has no integer
     * versionCode. In those cases any positive server versionCode counts as newer.
     */
    public static int getPluginVersion(String packageJson) {
        String json = FileUtil.readFile(packageJson);
        if (json == null || json.length() == 0) {
            Log.e(TAG, "gePluginVersion null!");
            return 0;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getInt(Key_Plugin_Version);
        } catch (JSONException e) {
            Log.e(TAG, "gePluginVersion fail");
            e.printStackTrace();
        }
        return 0;
    }

    public void detachView() {
        // Later handler messages then leave any dialog alone because of their null checks.
        mProgressDialog = null;
    }

    /**
     * Returns the live map rather than a copy, so the caller sees later checkDevicePlugin updates
     * and can change its contents.
     */
    public HashMap<String, String> getModelPlugDownloadPaths() {
        return mModelPlugDownloadPaths;
    }
}
