/*
 * Runs as a scheduled job whose only work is to send a start request to DaemonService each time
 * the system fires it.
 */
package com.midelia.zhwy.modules.keepappalive.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * JobScheduler 定时唤醒：每次执行时拉起守护服务
 */
public class AliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        startService(new Intent(this, DaemonService.class));
        // False tells the system the job is already finished, because the start request returns
        // without waiting for the service.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
