/*
 * Lazily created singleton that registers one periodic job for AliveJobService with JobScheduler,
 * using the application context taken from ApplicationUtils.
 */
package com.midelia.zhwy.modules.keepappalive.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.modules.keepappalive.service.AliveJobService;

/**
 * Android 5.0+ 用 JobScheduler 周期唤醒守护服务
 */
public class JobSchedulerManager {
    /**
     * Scheduling again with the same id replaces the earlier job instead of adding a second one.
     */
    private static final int JOB_ID = 1;
    /**
     * 15 * 60 * 1000 = 900000 milliseconds, so the job runs about every 15 minutes.
     */
    private static final long INTERVAL = 15 * 60 * 1000L;

    private static JobSchedulerManager sInstance;

    public static synchronized JobSchedulerManager getJobSchedulerInstance() {
        if (sInstance == null) {
            sInstance = new JobSchedulerManager();
        }
        return sInstance;
    }

    public void startJobScheduler() {
        Context context = ApplicationUtils.getApplication();
        // Not persisted, so the job is dropped when the device reboots and must be scheduled
        // again.
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(INTERVAL)
                .setPersisted(false)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
