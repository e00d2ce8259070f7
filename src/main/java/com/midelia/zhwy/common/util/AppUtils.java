/*
 * Keeps one shared instance that, when first created, subscribes itself to the default EventBus.
 * When a login-refresh event mentioning "removeFamilyId" arrives on the main thread, it closes
 * open activities: all but MainTabActivity for the gswl flavor, otherwise all of them. It also
 * offers static checks of whether an activity or the app is in the foreground. Events are only
 * received once getInstance has been called at least once, since that call is what runs the
 * constructor and registers the instance.
 */
package com.midelia.zhwy.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.event.RefreshLoginDataEvent;
import com.midelia.zhwy.modules.homepage.MainTabActivity;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App工具类
 *
 */

public class AppUtils implements Serializable {
    /**
     * Runs once, from SingletonHolder; the isRegistered check avoids registering the same
     * subscriber twice, which EventBus rejects with an exception.
     */
    private AppUtils() {
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The holder class is initialized on first call, so the JVM's class-initialization locking
     * gives exactly one instance, even across threads.
     */
    public static final AppUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Empty; calling getInstance().init() only has the effect of creating, and so registering, the
     * instance.
     */
    public void init() {
    }

    private static class SingletonHolder {
        private static final AppUtils INSTANCE = new AppUtils();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLoginData(RefreshLoginDataEvent event) {
        // Any refresh data whose contains check matches "removeFamilyId" triggers closing; other
        // refresh events are ignored here.
        if (event.getRefreshData().contains("removeFamilyId")) {
            // Example: with activities [MainTabActivity, Detail], the gswl flavor finishes Detail
            // only, while any other flavor finishes both.
            for (int i = 0; i < ApplicationUtils.getInstance().getAllActivity().size(); i++){
                if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()
                        && !(ApplicationUtils.getInstance().getAllActivity().get(i) instanceof MainTabActivity)){
                    ApplicationUtils.getInstance().getAllActivity().get(i).finish();
                }else if (!ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
                    ApplicationUtils.getInstance().getAllActivity().get(i).finish();
                }
            }
        }
    }

    /**
     * Builds package name, version name and version code joined by three and then two spaces; any
     * failure, such as an unknown package, returns null.
     */
    private String getAppInfo() {
        try {
            Application application = ApplicationUtils.getApplication();
            String pkName = application.getPackageName();
            String versionName = application.getPackageManager().getPackageInfo(pkName, 0).versionName;
            int versionCode = application.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            return pkName + "   " + versionName + "  " + versionCode;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses the fully qualified class name, which is the form ComponentName.getClassName returns
     * for the comparison below.
     */
    public static boolean isForeground(Context context, Class cls) {
        return isForeground(context, cls.getName());
    }

    public static boolean isForeground(Context context, String className) {
        // A null context or an empty name always yields false.
        if ((context == null) || (TextUtils.isEmpty(className)))
            return false;
        // Before API 21, the top activity of the most recent task must match className exactly.
        if (Build.VERSION.SDK_INT < 21) {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List rti = mActivityManager.getRunningTasks(1);
            if ((rti != null) && (rti.size() > 0)) {
                ComponentName cn = ((ActivityManager.RunningTaskInfo) rti.get(0)).topActivity;
                if ((cn != null) && (cn.getClassName().equals(className))) {
                    return true;
                }
            }
        } else {
            try {
                // Reads the processState field by reflection; if the field is absent, the
                // exception lands in the catch and the result is false.
                Field processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
                // A null process list makes the loop throw, which the catch turns into false.
                List<ActivityManager.RunningAppProcessInfo> appList = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo process : appList) {
                    // The loop stops at the first process that passes these checks, whatever the
                    // result.
                    if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && process.importanceReasonCode == 0
                            && processStateField.getInt(process) == 2) {
                        // From API 21 only the app's own processes are listed, so this tells
                        // whether the app is in front; callers check the activity themselves.
                        if (process.pkgList[0].equals(context.getPackageName())){
                            return true;
                        }
                        return false;
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }
        // Reached when no task or process passed the checks.
        return false;
    }

    /**
     * Replaces any deserialized copy with the shared instance, so the singleton stays unique.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
