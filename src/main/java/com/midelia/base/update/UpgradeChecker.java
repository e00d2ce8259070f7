/*
 * Checks a server for a newer app version and, when one exists, offers it in a dialog.
 * `checkForDialog` records the notice type and starts a background thread. The thread fetches JSON
 * with `sendPost` and hands it to `parseJson`, which compares the server's version code with the
 * installed one and sets `upToDate`. When the server version is newer, `parseJson` posts
 * `showDialog` to the UI thread. The single shared instance keeps `upToDate`, `downLoading` and
 * the last prompt day across checks.
 */
package com.midelia.base.update;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.midelia.lib.base.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeChecker {

    //提示类型，弹出对话框
    private static final int NOTICE_DIALOG = 1;
    //提示类型，通知
    private static final int NOTICE_NOTIFICATION = 2;

    private static final String TAG = "UpgradeChecker";

    private static UpgradeChecker upgradeChecker;

    /**
     * Set only by `parseJson`: false when the server has a higher version code, true when it does
     * not or the JSON cannot be parsed; it stays false until a check completes.
     */
    private boolean upToDate = false;

    /**
     * Changed only through `setDownLoading`; nothing in this class reads it.
     */
    private boolean downLoading = false;

    /**
     * Written by `checkForDialog` before the thread starts; `parseJson` only shows a dialog when
     * this equals `NOTICE_DIALOG`.
     */
    private int mTypeOfNotice;

    /**
     * Day of year of the last prompt; -1 makes the first `isShowUpgradeMsg` call always count as a
     * new day.
     */
    private int lastCheckDate = -1;

    /**
     * Header name sent on every version request, always with the value "default".
     */
    private static final String OPEN_ID = "openId";

    /**
     * Creates the instance on first call, and later calls return the same object, so
     * `lastCheckDate` persists between checks.
     */
    public static UpgradeChecker getInstance() {
        if (upgradeChecker == null) {
            upgradeChecker = new UpgradeChecker();
        }
        return upgradeChecker;
    }

    public boolean isUpToDate() {
        return upToDate;
    }

    public boolean isDownLoading() {
        return downLoading;
    }

    public void setDownLoading(boolean downLoading) {
        this.downLoading = downLoading;
    }

    /**
     * Passing `alwayShow` as true shows the dialog on every newer version instead of at most once
     * per day.
     */
    public void checkForDialog(FragmentActivity activity, String url, boolean alwayShow) {
        mTypeOfNotice = NOTICE_DIALOG;
        checkForUpdates(activity, url, alwayShow);
    }

    /*
     * check for update
     */
    private void checkForUpdates(final FragmentActivity activity, final String url, final boolean alwayShow) {

        // Network I/O runs off the caller's thread, so this returns at once; the result appears
        // later through `upToDate` or the dialog.
        new Thread() {

            @Override
            public void run() {
                LogUtils.d(TAG, "start thread and check version");

                String realUrl = url;
                if (url.contains("https")) {
                    realUrl = url.replace("https", "http");
                }
                // request server get json code
                String json = sendPost(realUrl);
                // A null result means `sendPost` hit an exception; an empty body still arrives
                // here as "".
                if (json != null) {
                    LogUtils.d(TAG, json);
                    parseJson(activity, json, alwayShow);
                } else {
                    LogUtils.e(TAG, "can't get app update json");
                }
            }

        }.start();
    }

    /**
     * Sends a GET request to the given URL.
     *
     * @return the response body, or null if the request failed
     */
    private String sendPost(String reqUrl) {

        HttpURLConnection con = null;
        StringBuilder sb = new StringBuilder();
        InputStream is  = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(reqUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true);
            con.setRequestMethod("GET");
            con.setUseCaches(false);
            // Both connect and read give up after 10 seconds, ending in the catch below.
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setInstanceFollowRedirects(false);
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Accept-Encoding", "gzip, deflate");
            con.setRequestProperty("Content-Type", "application/json");

            con.addRequestProperty(OPEN_ID,"default");

            con.connect();
            is = con.getInputStream();
            String encode = con.getContentEncoding();
            // Only a gzip encoding is unwrapped; any other encoding is read as plain text.
            if(encode != null && !"".equals(encode) && encode.equals("gzip")){
                is = new GZIPInputStream(is);
            }
            // No charset is given, so the platform default is used, which on Android is UTF-8.
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // `readLine` drops line breaks, so the lines are joined with no separator, which keeps
            // JSON intact.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "http post error", e);
            return null;
        } finally {
            try {
                // Closing the reader also closes the stream it wraps; the second close below
                // covers the case where the reader was never built.
                if(reader!=null){
                    reader.close();
                }
            } catch (IOException e) {
                LogUtils.e(e);
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                LogUtils.e(e);
            }

            if (con != null) {
                con.disconnect();
            }
        }

        return sb.toString();
    }

    /**
     * Expects a top-level "data" value holding introduct, apkPath, versionCode and forceUpdate;
     * `getString` accepts either a nested object or a string of JSON, since both yield parseable
     * text.
     */
    private void parseJson(FragmentActivity activity, String json, boolean alwayShow) {
        LogUtils.d(TAG, "parse json ");
        JSONObject jsonObject = null;
        JSONObject data = null;
        try {
            jsonObject = new JSONObject(json);
            data = new JSONObject(jsonObject.getString("data"));
            String introduct = data.getString("introduct");
            String apkPath = data.getString("apkPath");
            int versionCode = data.getInt("versionCode");
            int forceUpdate = data.getInt("forceUpdate");

            if (introduct == null)
                introduct = "";

            // current version
            int oldVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;

            // E.g. server 12 against installed 11 marks it out of date and may prompt; server 11
            // or 12 against installed 12 marks it up to date.
            if (versionCode > oldVersionCode) {
                upToDate = false;
                if (mTypeOfNotice == NOTICE_DIALOG) {
                    if (alwayShow || isShowUpgradeMsg()) {
                        showDialog(activity, introduct, apkPath,forceUpdate);
                    }
                }

            } else {
                upToDate = true;
            }

        } catch (PackageManager.NameNotFoundException e) {
        } catch (JSONException e) {
            LogUtils.e(TAG, "parse json error",e);
            upToDate = true;
        }

    }


    /**
     * Allows one prompt per day of year, e.g. first call on day 45 returns true and stores 45, a
     * second call on day 45 returns false, and day 46 returns true again.
     */
    private boolean isShowUpgradeMsg() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        if (day != lastCheckDate) {
            lastCheckDate = day;
            return true;
        }
        lastCheckDate = day;

        return false;
    }

    private void showDialog(final FragmentActivity activity, final String content, final String apkUrl, final int forceUpdate) {
        LogUtils.d(TAG, "show update msg dialog");
        // The dialog fragment is built and shown on the UI thread, since this is reached from the
        // worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UpdateDialog dialog = new UpdateDialog();
                Bundle bundle = new Bundle();
                bundle.putString("introduct", content);
                bundle.putString("apkPath", apkUrl);
                dialog.setArguments(bundle);
                // A `forceUpdate` of 1 makes the dialog non-cancelable; every other value leaves
                // it cancelable.
                dialog.setCancelable((forceUpdate == 1)? false:true);
                try {
                    dialog.show(activity.getSupportFragmentManager(), null);
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "can't show update dialog", e);
                }
            }
        });

    }
}
