/*
 * Keeps the app process running and brings it back to the front. keepAppAlive registers one
 * receiver on the application context, links screen on/off events to ScreenManager, starts the job
 * scheduler on Android 5.0 and later, and starts DaemonService and PlayerMusicService; onDestroy
 * unregisters that receiver and stops both services. When the home key closes system dialogs, the
 * receiver posts a notification whose tap broadcasts ACTIONNOTIFICATECLICK back to the same
 * receiver, which then moves the app's task to the front.
 */
package com.midelia.zhwy.modules.keepappalive;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.keepappalive.receiver.ScreenReceiverUtil;
import com.midelia.zhwy.modules.keepappalive.service.DaemonService;
import com.midelia.zhwy.modules.keepappalive.service.PlayerMusicService;
import com.midelia.zhwy.modules.keepappalive.utils.JobSchedulerManager;
import com.midelia.zhwy.modules.keepappalive.utils.ScreenManager;

import java.util.List;

public class KeepAppAliveManager {

    private JobSchedulerManager mJobManager;
    private ScreenManager mScreenManager;
    private ScreenReceiverUtil mScreenReceiverUtil;
    /**
     * Screen off calls ScreenManager.startActivity and screen on calls finishActivity, so whatever
     * it shows exists only while the screen is off; user-present does nothing.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListener = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {
        }
    };
    /**
     * The same string goes into the IntentFilter and into the notification's broadcast Intent; if
     * the two differ, tapping the notification reaches no handler.
     */
    private final String ACTIONNOTIFICATECLICK = "ACTIONNOTIFICATECLICK";

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this flag tracks registration and is cleared after unregistering, making onDestroy harmless
     * before keepAppAlive or when called twice.
     */
    private boolean mReceiverRegistered = false;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTIONNOTIFICATECLICK:
                    /**
                     * 将应用任务移至前台
                     */
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // At most 100 running tasks are checked; the first whose top activity belongs
                    // to this package is moved to the front with no flags, and return skips the
                    // rest. If none matches, nothing happens.
                    List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
                    for (ActivityManager.RunningTaskInfo info : tasksInfo) {
                        //根据包名过滤
                        if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                            //将当期的activity移至栈顶
                            activityManager.moveTaskToFront(info.id, 0);
                            return;
                        }
                    }
                    break;
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    // The system puts a reason extra on this broadcast; only the value homekey
                    // posts the notification, and other reasons or a missing extra are ignored.
                    String reason = intent.getStringExtra("reason");
                    if (reason == null) {
                        return;
                    }
                    if (reason.equals("homekey")) {
                        doNotification();
                    }
                    break;
            }

        }
    };

    public KeepAppAliveManager() {

    }

    /**
     * The receiver is unregistered only if keepAppAlive has registered it.
     */
    public void onDestroy() {
        if (mBroadcastReceiver != null && mReceiverRegistered) {
            getContext().unregisterReceiver(mBroadcastReceiver);
            mReceiverRegistered = false;
        }
        stopDaemonService();
        stopPlayMusicService();
    }

    private void keepAppAlive() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        mIntentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mIntentFilter.addAction(ACTIONNOTIFICATECLICK);
        getContext().registerReceiver(mBroadcastReceiver, mIntentFilter);
        mReceiverRegistered = true;

        // The listener is attached only after mScreenManager is set, because its screen callbacks
        // call that manager.
        mScreenReceiverUtil = new ScreenReceiverUtil(getContext());
        mScreenManager = ScreenManager.getScreenManagerInstance();
        mScreenReceiverUtil.setScreenReceiverListener(mScreenListener);
        //Android5.0+ 使用JobScheduler唤醒Service
        if (Build.VERSION.SDK_INT >= 21) {
            mJobManager = JobSchedulerManager.getJobSchedulerInstance();
            mJobManager.startJobScheduler();
        }

        startDaemonService();
        startPlayMusicService();
    }

    /**
     * 关闭播放音乐服务
     */
    private void stopPlayMusicService() {
        Intent intent = new Intent(getContext(), PlayerMusicService.class);
        getContext().stopService(intent);
    }

    /**
     * 启动播放音乐服务
     */
    private void startPlayMusicService() {
        Intent intent = new Intent(getContext(), PlayerMusicService.class);
        getContext().startService(intent);
    }

    /**
     * 启动守护进程
     */
    private void startDaemonService() {
        Intent intent = new Intent(getContext(), DaemonService.class);
        getContext().startService(intent);
    }

    /**
     * 关闭守护进程
     */
    private void stopDaemonService() {
        Intent intent = new Intent(getContext(), DaemonService.class);
        getContext().stopService(intent);
    }

    /**
     * Registering, unregistering and service calls all use the application context, so they are
     * not tied to an activity's lifetime and unregister uses the same context as register.
     */
    private Context getContext() {
        return ApplicationUtils.getApplication();
    }

    private void doNotification() {

        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(getContext())
                .setSmallIcon(R.drawable.icon_launch_small)
                .setContentTitle("提示")
                .setContentText("正在唤醒应用");

        Intent resultIntent = new Intent(ACTIONNOTIFICATECLICK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
        // notify id 100 replaces any earlier notification, so repeated home presses show a single
        // notification that cancels itself when tapped.
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(getContext(), 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationCompat.setContentIntent(resultPendingIntent);
        notificationCompat.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(100, notificationCompat.build());
    }

    /**
     * 始终消费按键事件
     */
    public boolean backToHome(int keyCode, KeyEvent event) {
        return true;
    }
}
