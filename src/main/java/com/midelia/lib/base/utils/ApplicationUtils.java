/*
 * Holds the process Application and a lazily created singleton that tracks activities. init stores
 * the Application and the debug flag on every call. Only on its first call does it create the
 * singleton and register lifecycle callbacks. These callbacks add each created activity to a list,
 * remove it on destroy, and remember the last resumed one through a weak reference. The static
 * helpers reach resources and the debug flag through getApplication, which falls back to
 * reflection when init has not run. getInstance, and with it the activity queries, require init to
 * have been called first.
 */
package com.midelia.lib.base.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.joor.Reflect;
import org.joor.ReflectException;

public class ApplicationUtils implements Serializable {
    /**
     * Filled only by the lifecycle callbacks, in creation order. getAllActivity hands out this
     * same list rather than a copy.
     */
    private List<Activity> mAllActivity = new ArrayList<>();
    private static volatile ApplicationUtils mApplicationUtils;
    private static Application mApplication;
    private static Boolean mIsDebug;
    /**
     * Kept weak so a finished activity can still be collected; getCurrentActivity can then return
     * null.
     */
    private WeakReference<Activity> mCurrentActivity;

    private ApplicationUtils() {
        DocumentBuilderFactory.newInstance().setExpandEntityReferences(false);
    }

    /**
     * The application and flag are overwritten on every call, but the singleton and the callbacks
     * are set up once under the class lock. A later call with another Application changes
     * getApplication but leaves the callbacks on the first one.
     */
    public static void init(@NonNull Application application, boolean isDebug) {
        mApplication = application;
        mIsDebug = isDebug;
        if (mApplicationUtils == null) {
            synchronized (ApplicationUtils.class) {
                if (mApplicationUtils == null) {
                    mApplicationUtils = new ApplicationUtils();
                    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            mApplicationUtils.mAllActivity.add(activity);
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {

                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            mApplicationUtils.mCurrentActivity = new WeakReference<>(activity);
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {

                        }

                        @Override
                        public void onActivityStopped(Activity activity) {

                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            mApplicationUtils.mAllActivity.remove(activity);
                        }
                    });
                }
            }
        }
    }

    /**
     * Unlike getApplication, this has no fallback and throws until init has run.
     */
    public static ApplicationUtils getInstance() {
        if (mApplicationUtils == null) {
            throw new IllegalStateException("You should call init method first.");
        }
        return mApplicationUtils;
    }

    public Activity getCurrentActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity.get();
        }
        return null;
    }

    public List<Activity> getAllActivity() {
        return mAllActivity;
    }

    public static String getString(@StringRes int resId) {
        return getApplication().getString(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getApplication().getResources().getDrawable(resId);
    }

    /**
     * Matches fully qualified class names such as "a.b.MainActivity", not simple names. It returns
     * true if any tracked activity matches.
     */
    public boolean isActivityExist(String activityName) {
        boolean isExist = false;
        for (int i = 0; i < mAllActivity.size(); i++) {
            String className = mAllActivity.get(i).getClass().getName();
            if (activityName.equals(className)) {
                isExist = true;
            }
        }
        return isExist;
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static Application getApplication() {
        if (mApplication == null) {
            synchronized (ApplicationUtils.class) {
                if (mApplication == null) {
                    Application application = null;
                    try {
                        application = (Application) Reflect.on("android.app.AppGlobals").call("getInitialApplication").get();
                    } catch (ReflectException e) {
                    }
                    if (application == null) {
                        try {
                            application = (Application) Reflect.on("android.app.ActivityThread").call("currentApplication").get();
                        } catch (ReflectException e) {
                        }
                    }
                    mApplication = application;
                }
            }
        }
        return mApplication;
    }

    /**
     * A flag given to init wins. Otherwise FLAG_DEBUGGABLE of the application info is read and
     * cached. When no Application is found, the method returns false without caching, so a later
     * call re-checks.
     */
    public static boolean isDebug() {
        if (mIsDebug != null) {
            return mIsDebug;
        }

        if (getApplication() == null) {
            return false;
        }

        try {
            ApplicationInfo info = getApplication().getApplicationInfo();
            mIsDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return mIsDebug;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deserialisation returns the existing singleton instead of a new copy, and throws
     * IllegalStateException if init never ran.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
