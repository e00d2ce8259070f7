/*
 * Extends Application to keep a static reference to itself, set in onCreate, so getInstance
 * returns the running application. It also holds a current-activity reference that callers set and
 * a static activity list shared by every instance.
 */
package com.midelia.speech;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public class AppUtils extends Application {
    private long exitTime;

    private static AppUtils application;


    public ArrayList<Activity> getAllActivity() {
        return listActivity;
    }

    /**
     * Static, so getAllActivity hands out this same list to every caller.
     */
    private static ArrayList<Activity> listActivity = new ArrayList<Activity>();

    private Activity currentActivity;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }


    /**
     * Returns null until onCreate has run.
     */
    public static AppUtils getInstance() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }


}
