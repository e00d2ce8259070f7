/*
 * Sets up CrashReport so that only the app's main process uploads crash reports; init compares the
 * name from getProcessName with the package name.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.text.TextUtils;

import com.midelia.lib.base.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BuglyUtils {
    public static void init(Context context){
        String pkgName = context.getPackageName();
        // Secondary processes carry a suffix after the package name and so fail the match; a null
        // name from a failed read still allows uploading.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(pkgName));
        strategy.setAppVersion("mingshi2.0.4");
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private static String getProcessName(int pID) {
        String processName = null;
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments; trim later drops trailing NULs, since it
            // strips every char at or below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pID + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Errors are logged and null is returned.
            LogUtils.e(throwable);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception){
                exception.printStackTrace();
            }
        }
        return processName;
    }
}
