/*
 * Turns a parsed push message into an app reaction by switching on its action string. Some actions
 * become event-bus posts for pages that are already open. Video calls either open a request screen
 * or post to the video page already in front. Alert-type actions go through checkDoorGuard, which
 * checks login, the lock-screen setting and message age before it opens one popup activity. The
 * rest become status-bar notifications through handlePageAction and createNotification. The
 * AppSettingInfo given to setAppSetting is read by those three methods, so it must be set before
 * dealMsg runs, as GetuiMsgReceiver does.
 */
package com.midelia.zhwy.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.mvp.MvpViewInterface;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.OpenDoorDialog;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ro.RefreshLoginDataRo;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.event.DeviceStateEvent;
import com.midelia.zhwy.event.SendMsgH5;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.modules.login.LogoutActivity;
import com.midelia.zhwy.modules.pushpopup.AirControlWarnActivity;
import com.midelia.zhwy.modules.pushpopup.AlarmPopActivity;
import com.midelia.zhwy.modules.pushpopup.FamilylockEarlyWarningActivity;
import com.midelia.zhwy.modules.pushpopup.FingerprintLockActivity;
import com.midelia.zhwy.modules.pushpopup.MoriningCallWindowActivity;
import com.midelia.zhwy.modules.pushpopup.MultifunctionGateWayEarlyWarningActivity;
import com.midelia.zhwy.modules.pushpopup.RefreshLoginDataActivity;
import com.midelia.zhwy.modules.pushpopup.RemoteVideoReQuestActivity;
import com.midelia.zhwy.modules.pushpopup.TranslucentParkingLotActivity;
import com.midelia.zhwy.modules.pushpopup.TvRemoteVideoReQuestActivity;
import com.midelia.zhwy.modules.pushpopup.WatchMsgWindowActivity;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlActivity;
import com.midelia.zhwy.modules.pushpopup.notification.NotificationActivity;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PatternUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.DoorMsgBean;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.vo.LicenseBean;
import com.midelia.zhwy.vo.RemoteVideoBean;
import com.midelia.zhwy.vo.TvRemoteVideoBean;

import java.util.Arrays;
import java.util.List;

public class GetuiDealDataModel {

    private static final String TAG = "GetuiDealDataModel";
    /**
     * Settings that control lock-screen popups, notification sound and vibration, and whether
     * notifications are shown at all. It must be set through setAppSetting before dealMsg, because
     * the methods that read it dereference it directly.
     */
    private AppSettingInfo setting;

    public void setAppSetting(AppSettingInfo appSetting) {
        this.setting = appSetting;
    }


    /**
     * 处理不同个的推消息
     *
     * @param context
     * @param msg
     */
    public void dealMsg(final Context context, final GetuiMsgBean msg) {
        LogUtils.e(TAG, " 处理不同个推消息 msg" + msg);
        // The action must be non-null, since a switch on a String throws NullPointerException on
        // null.
        switch (msg.getAction()) {
            case "REMOTE_LOGIN":
                //远程登录
                logout(context, msg.getMsgAttribute().getTitle());
                break;
            case "PROPRIETOR_RESIDENT_REMOVE":
                //被当前用户从家庭关系删除
                String content = msg.getContent();
                // Empty content is ignored. Malformed JSON is caught and logged, so one bad
                // message does not stop the caller.
                if (!TextUtils.isEmpty(content)) {
                    try {
                        RefreshLoginDataRo refreshLoginDataRo = new Gson().fromJson(content, RefreshLoginDataRo.class);
                        Intent intent = new Intent(context, RefreshLoginDataActivity.class);
                        intent.putExtra("data", refreshLoginDataRo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
                break;
            case "DOORBELL_OPEN_REQUEST":
                //访客请求开门
                checkDoorGuard(context, msg.getContent(), DOORBELL_OPEN_REQUEST, msg);
                break;

            // Call-ended messages are accepted but produce no reaction here.
            case "DOORBELL_OPEN_END":
                //闭宁呼叫或者访客呼叫停止
                break;

            case "CAR_LOCK_NOTICE":
                //抬闸车牌信息
                checkDoorGuard(context, msg.getContent(), CAR_LOCK_NOTICE, msg);
                break;
            case "MORNING_CALL":
                //语音起床
                checkDoorGuard(context, msg.getContent(), MORNING_CALL, msg);
                break;
            case "LOCK_WARN":
                //门禁黑名单卡片
                checkDoorGuard(context, msg.getContent(), LOCK_WARN, msg);
                break;
            case "ONE_KEY_HELP":
                // Unlike the other alerts, the whole message is serialized to JSON as the content,
                // so the alarm popup gets every field and not just the content string.
                checkDoorGuard(context, Beans.toJson(msg), ALARM, msg);
                //一键求救、报警
                break;
            // Smart-watch alarms: WatchMsgWindowActivity's "type" 0..3 is their order here.
            case "ECARE_FALL":
            // All four actions share one popup kind. checkDoorGuard tells them apart again by
            // looking up the action in ECARE_ACTIONS.
            case "ECARE_FENCES":
            case "ECARE_SOS":
            case "ECARE_POWER":
                checkDoorGuard(context, msg.getContent(), ECARE, msg);
                break;
            case "DEVICE_ALARM_CAMERA":
                //摄像头触发报警
                ServiceFactory.getInstance().getElevatorWarningService().showDialog(msg.getContent());
                break;
            case "DEVICE_CONTROL_RESULT":
                //设备控制结果
                Gson gson = new Gson();
                // Control results, abnormal states and registrations are each re-serialized whole
                // and posted as a different event type, so subscribers choose by event class.
                LoveBus.getLovelySeat().post(new DeviceControlResultEvent(gson.toJson(msg)));
                break;
            case "DEVICE_ABNORMAL":
                //设备异常
                LoveBus.getLovelySeat().post(new DeviceStateEvent(new Gson().toJson(msg)));
                break;
            case "DEVICE_REGISTER":
                //设备注册
                LoveBus.getLovelySeat().post(new SendMsgH5(new Gson().toJson(msg)));
                break;
            case "REMOTE_VIDEO":
                //点对点视频
                goToRemoteVideo(context, msg);
                break;
            case "TV_REMOTE_TV_VIDEO":
                //电视呼叫电视视频
                goToTvRemotrVideo(context, msg);
                break;
            case "CAR_SUCCESS_INTO":
                // This becomes a notification with no tap target, because canUrl false makes
                // handlePageAction pass a null PendingIntent.
                handlePageAction(context, msg, false);
                break;
            case "ABNORMAL_REMIND":
                //弹出一个弹窗，提示有异常提醒设备
                checkDoorGuard(context, msg.getContent(), ABNORMAL_REMIND, msg);
                break;
            case "FINGERPRINT_LOCK_WARN":
                //指纹锁告警弹窗
                checkDoorGuard(context, msg.getContent(), FINGERPRINT_LOCK_WARN, msg);
                break;
            case "DOORBELL_CALL_MANAGEMENT":
                //呼叫物业
                checkDoorGuard(context, msg.getContent(), DOORBELL_CALL_MANAGEMENT, msg);
                break;
            case "AIR_CONTROL_WARN":
                //空调告警弹窗
                checkDoorGuard(context, msg.getContent(), AIR_CONTROL_WARN, msg);
                break;
            case "HOUSEHOLD_REGISTRATION":
                //接受其他用户的关系的绑定
                if (msg.getMsgAttribute() != null && !TextUtils.isEmpty(msg.getMsgAttribute().getTitle())) {
                    msg.setContent(msg.getMsgAttribute().getTitle());

                } else {
                    msg.setContent("");

                }
                handlePageAction(context, msg, false);
                break;
            default:
                //其他
                handlePageAction(context, msg, true);
                break;
        }

    }

    /**
     * 退出
     *
     * @param context
     * @param logoutContent
     */
    private void logout(Context context, String logoutContent) {
        LogoutActivity.enter(context, logoutContent);
    }


    /**
     * 通过语音的播报
     *
     * @param context
     */
    private void voiceRemind(Context context) {
        LogUtils.e(" voiceRemind");
        // Starts VoiceService for an audible prompt. checkDoorGuard calls this first in every
        // branch it recognizes.
        Intent intent = new Intent(context, VoiceService.class);
        context.startService(intent);
    }

    /**
     * 根据json 跳转到电视点对点的视频页
     *
     * @param context
     * @param msg
     */
    private void goToTvRemotrVideo(final Context context, final GetuiMsgBean msg) {
        LogUtils.e(" goToTvRemotrVideo  msg.toString()=" + msg.toString());
        Gson gson = new Gson();
        TvRemoteVideoBean remoteVideoBean = null;
        final String content = msg.getContent();
        // Content is parsed only when it is wrapped in braces. Otherwise, or when parsing fails,
        // the bean stays null and the method returns with no effect.
        if (pasreJson(content)) {
            try {
                remoteVideoBean = gson.fromJson(content, TvRemoteVideoBean.class);
            } catch (Exception e) {
                LogUtils.e("getui", "goToRemoteVideo: 解析失败", e);
            }
        }
        if (remoteVideoBean == null) {
            return;
        }
        // Status "1" starts a call. Any other status is posted as a VideoLiveEvent, which the
        // video page treats as the end of the call.
        if ("1".equals(remoteVideoBean.getStatus())) {
            //直接打开页面
            if (ApplicationUtils.getInstance().getCurrentActivity() == null) {
                return;
            }
            String name = ApplicationUtils.getInstance().getCurrentActivity().getClass().getSimpleName();
            // The top activity is matched by its simple class name. If the TV-to-TV video page is
            // already in front, it gets the content as an event instead of a second request screen
            // being stacked on it.
            if (name.equals("TvToTvRemoteVideoActivity")) {
                LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
            } else {

                Intent intent = new Intent(context, TvRemoteVideoReQuestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Content", content);
                context.startActivity(intent);
            }
        } else {
            //结束页面
            LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
        }
    }

    private boolean isRecice(String time) {
        if ((System.currentTimeMillis() - Long.valueOf(time)) < 3 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 根据json 跳转到房门点对点的视频页
     *
     * @param context
     * @param msg
     */
    private void goToRemoteVideo(final Context context, final GetuiMsgBean msg) {
        LogUtils.e("    11 goToRemoteVideo  " + msg.toString());
        Gson gson = new Gson();
        RemoteVideoBean remoteVideoBean = null;
        final String content = msg.getContent();
        if (pasreJson(content)) {
            try {
                remoteVideoBean = gson.fromJson(content, RemoteVideoBean.class);
            } catch (Exception e) {
                LogUtils.e("getui", "goToRemoteVideo: 解析失败", e);
            }
        }
        LogUtils.e("  11  " + (remoteVideoBean == null));
        if (remoteVideoBean == null) {
            return;
        }
        if (remoteVideoBean.getStatus().equals("1")) {
            //直接打开页面
            createNotification(context, "您有一条视频请求", null);
            LogUtils.e(" ApplicationUtils.getInstance().getCurrentActivity()=" + (ApplicationUtils.getInstance().getCurrentActivity() == null));
            if (ApplicationUtils.getInstance().getCurrentActivity() == null) {
                return;
            }
            String name = ApplicationUtils.getInstance().getCurrentActivity().getClass().getSimpleName();
            LogUtils.e("  name=" + name);
            // Same rule as the TV path: an open intercom video page receives the event, and any
            // other page leads to the request screen.
            if (name.equals("VideoIntercomByJkActivity")) {
                LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
            } else {
                //携带json跳转视频请求页
                Intent intent = new Intent(context, RemoteVideoReQuestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Content", content);
                context.startActivity(intent);
            }

        } else {
            //结束页面
            LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
        }
    }

    /**
     * This is a shape check only. "{...}" passes, while "[...]" or plain text fails and skips Gson
     * entirely. The content must be non-null.
     */
    private boolean pasreJson(String json) {
        return json.startsWith("{") && json.endsWith("}");
    }

    /**
     * 清理掉页面
     */
    private void clearOldDialog() {
        // Finishes the current activity only when it is a push popup. Each new alert then replaces
        // the previous popup instead of stacking on it, and ordinary screens are left alone.
        MvpViewInterface activity = (MvpViewInterface) ApplicationUtils.getInstance().getCurrentActivity();
        if (activity instanceof BasePushPopupActivity) {
            activity.finish();
            return;
        }
    }

    public static OpenDoorDialog openDoorDialog;
    private NotificationManager mNotificationManager = null;
    /**
     * checkDoorGuard drops messages whose last send time is more than this many milliseconds in
     * the past.
     */
    private long FIVE_MIN = 300000;//5分钟内有效

    /**
     * Popup kinds passed to checkDoorGuard. Only equality is tested, and each value selects
     * exactly one branch.
     */
    public static final int DOORBELL_OPEN_REQUEST = 0;
    public static final int CAR_LOCK_NOTICE = 1;
    public static final int MORNING_CALL = 2;
    public static final int LOCK_WARN = 3;
    public static final int ALARM = 4;
    public static final int DOORBELL_CALL_MANAGEMENT = 5;
    public static final int FINGERPRINT_LOCK_WARN = 6;//指纹锁异常告警
    public static final int ABNORMAL_REMIND = 7;//多功能网关异常告警
    public static final int AIR_CONTROL_WARN = 8;//空调告警弹窗
    public static final int ECARE = 9;//手表告警弹窗
    /**
     * A message's position in this list is the watch popup's "type" extra.
     */
    private static final List<String> ECARE_ACTIONS = Arrays.asList("ECARE_FALL", "ECARE_FENCES", "ECARE_SOS", "ECARE_POWER");
    /**
     * Passed to the door-control screen as its NOTIFY_ID extra.
     */
    static int DOOR_NOTIFY_ID;

    /**
     * Shared gate and launcher for alert popups. It returns silently when no user is logged in,
     * when the screen is locked and lock-screen popups are off, or when the message is stale.
     * Otherwise it closes any existing push popup, starts the voice prompt and opens the activity
     * for the given type, with the extras that activity expects. A type that matches no branch
     * still closes the old popup.
     */
    private void checkDoorGuard(final Context context, final String content, final int type, final GetuiMsgBean getuiMsgBean) {
        if (PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
            return;
        }
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Messages are blocked while locked only when the setting is not STATUS_ON. With the
        // setting on, they proceed even while the keyguard is active.
        if (!AppSettingInfo.STATUS_ON.equals(setting.getLockwindows()) && mKeyguardManager.inKeyguardRestrictedInputMode()) {
            return;
        }
        String sendTime = getuiMsgBean.getLastSendTime();
        // The age check runs only when PatternUtils.matcherNumber accepts the send time, so a
        // missing or non-numeric time skips it. Example: sent at 1000000 and now 1400000 gives a
        // difference of 400000, which is over 300000, so the message is dropped.
        if (!TextUtils.isEmpty(sendTime) && PatternUtils.matcherNumber(sendTime)) {
            Long sendMillis = Long.valueOf(sendTime);
            long nowMillis = System.currentTimeMillis();
            //如果推送需要的时间大于5分钟  直接返回
            if (nowMillis - sendMillis > FIVE_MIN) {
                return;
            }
        }
        // This runs only after all checks pass, so a rejected message leaves the current popup
        // open.
        clearOldDialog();
        Intent intent;
        if (type == DOORBELL_OPEN_REQUEST) {
            voiceRemind(context);
            // Parsing here has no local try/catch. Bad JSON throws back to dealMsg's caller, and
            // GetuiMsgReceiver catches and logs it.
            DoorMsgBean msgBean = new Gson().fromJson(content, DoorMsgBean.class);
            intent = new Intent(context, DoorControlActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("NOTIFY_ID", DOOR_NOTIFY_ID);
            intent.putExtra("DEV_UID", msgBean.getCamerasn());
            intent.putExtra("DEV_NICK_NAME", "Camara");
            intent.putExtra("DEV_ID", msgBean.getGuardDeviceId());
            intent.putExtra("GUARD_BRAND_CODE", msgBean.getGuardBrandCode());
            intent.putExtra("CAMERA_BRAND_CODE", msgBean.getCameraBrandCode());
            // Between this branch and the property-call branch, this extra is the only one that
            // differs: 2 here and 1 there.
            intent.putExtra("CALLING_OBJECT_TYPE", 2);//门禁呼叫类型
            intent.putExtra("DEVICESN", msgBean.getDevicesn());
            intent.putExtra("DOORMSGBEAN", msgBean);
            context.startActivity(intent);

        } else if (type == DOORBELL_CALL_MANAGEMENT) {//直接跳转视频页面
            voiceRemind(context);
            final DoorMsgBean msgBean = new Gson().fromJson(content, DoorMsgBean.class);
            //只有LQHGuard门禁才跳转视频
            String guardBrandCode = msgBean.getGuardBrandCode();
            // Property calls open the video screen only for one guard brand code. For other
            // brands, the method returns after the voice prompt has already started.
            if (TextUtils.isEmpty(guardBrandCode) || !guardBrandCode.equals("LQHGuard")) {
                return;
            }
            intent = new Intent(context, DoorControlActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("NOTIFY_ID", DOOR_NOTIFY_ID);
            intent.putExtra("DEV_UID", msgBean.getCamerasn());
            intent.putExtra("DEV_NICK_NAME", "Camara");
            intent.putExtra("DEV_ID", msgBean.getGuardDeviceId());
            intent.putExtra("GUARD_BRAND_CODE", msgBean.getGuardBrandCode());
            intent.putExtra("CAMERA_BRAND_CODE", msgBean.getCameraBrandCode());
            intent.putExtra("CALLING_OBJECT_TYPE", 1);//门禁呼叫类型 1表示为住户呼叫物业 2表示访客呼叫房主
            intent.putExtra("DEVICESN", msgBean.getDevicesn());
            intent.putExtra("DOORMSGBEAN", msgBean);
            context.startActivity(intent);
        } else if (type == CAR_LOCK_NOTICE) {
            voiceRemind(context);
            // Only the plate number from the parsed content is passed on.
            LicenseBean bean = new Gson().fromJson(content, LicenseBean.class);
            intent = new Intent(context, TranslucentParkingLotActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("NLICENSE", bean.getLicense());
            context.startActivity(intent);
        } else if (type == MORNING_CALL) {
            voiceRemind(context);
            intent = new Intent(context, MoriningCallWindowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("CONTENT", content);//内容
            context.startActivity(intent);
        } else if (type == LOCK_WARN) {
            voiceRemind(context);
            intent = new Intent(context, FingerprintLockActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("CONTENT", content);//内容
            context.startActivity(intent);
        } else if (type == FINGERPRINT_LOCK_WARN) {
            voiceRemind(context);
            intent = new Intent(context, FamilylockEarlyWarningActivity.class);
            // The fingerprint, gateway, air-conditioner and watch popups each get the raw content
            // plus pageUrl and pageType. The gateway and watch popups also get the whole message
            // as "msg".
            intent.putExtra("content", getuiMsgBean.getContent());
            intent.putExtra("pageUrl", getuiMsgBean.getPageUrl());
            intent.putExtra("pageType", getuiMsgBean.getPageType());

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == ABNORMAL_REMIND) {
            voiceRemind(context);
            intent = new Intent(context, MultifunctionGateWayEarlyWarningActivity.class);
            intent.putExtra("content", getuiMsgBean.getContent());
            intent.putExtra("pageUrl", getuiMsgBean.getPageUrl());
            intent.putExtra("pageType", getuiMsgBean.getPageType());
            intent.putExtra("msg", getuiMsgBean);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == AIR_CONTROL_WARN) {
            voiceRemind(context);
            intent = new Intent(context, AirControlWarnActivity.class);
            intent.putExtra("content", getuiMsgBean.getContent());
            intent.putExtra("pageUrl", getuiMsgBean.getPageUrl());
            intent.putExtra("pageType", getuiMsgBean.getPageType());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == ECARE) {
            voiceRemind(context);
            intent = new Intent(context, WatchMsgWindowActivity.class);
            intent.putExtra("content", getuiMsgBean.getContent());
            intent.putExtra("pageUrl", getuiMsgBean.getPageUrl());
            intent.putExtra("pageType", getuiMsgBean.getPageType());
            intent.putExtra("msg", getuiMsgBean);
            // Maps the action to its list index: ECARE_FALL 0, ECARE_FENCES 1, ECARE_SOS 2,
            // ECARE_POWER 3.
            intent.putExtra("type", ECARE_ACTIONS.indexOf(getuiMsgBean.getAction()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == ALARM) {
            voiceRemind(context);
            intent = new Intent(context, AlarmPopActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Here the content is the whole serialized message built in the ONE_KEY_HELP case.
            intent.putExtra("content", content);//内容
            context.startActivity(intent);
        }
    }

    private void pressDailogButton() {
        openDoorDialog = null;
        ApplicationUtils.getInstance().getCurrentActivity().finish();
        mNotificationManager.cancel(DOOR_NOTIFY_ID);
    }

    @SuppressLint("WrongConstant")
    public void createNotification(Context context, String title, @Nullable PendingIntent pendingIntent) {
        LogUtils.e("--handlePageAction>");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.icon_launch_small)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setTicker(title);
        // Example: sound on and vibration off gives DEFAULT_SOUND alone, so the phone makes a
        // sound but does not vibrate.
        int defaults = 0;
        if (AppSettingInfo.STATUS_ON.equals(setting.getSound())) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }
        if (AppSettingInfo.STATUS_ON.equals(setting.getWaves())) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (defaults != 0) {
            mBuilder.setDefaults(defaults);
        }
        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        } else {
            // Without a caller-supplied intent, the notification gets one that only sets this
            // app's package, with request code 1. Because the code and intent are the same each
            // time, these fallback notifications share a single PendingIntent.
            PendingIntent fallbackIntent = PendingIntent.getActivity(context, 1, new Intent().setPackage(context.getPackageName()), 16 | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(fallbackIntent);
        }
        // The id is the current time cast to int, so it changes from call to call and each
        // notification is added instead of replacing the previous one.
        Notification notify = mBuilder.build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) System.currentTimeMillis(), notify);
    }

    /**
     * Builds a notification from a message, but only when the logout setting is STATUS_ON.
     * Relative page URLs are made absolute under a fixed base, and NotificationActivity is wrapped
     * in a back stack. When canUrl is false or pageUrl is empty, the notification is posted
     * without that tap target. The notification text is the message content, not its title.
     */
    public void handlePageAction(Context context, GetuiMsgBean msg, boolean canUrl) {
        LogUtils.e("-----生成下拉栏 消息提醒---->");
        // The logout setting acts as the notification on/off switch. GetuiMsgReceiver treats a
        // missing value as on.
        if (!AppSettingInfo.STATUS_ON.equals(setting.getLogout())) {
            return;
        }
        PendingIntent pendingIntent;
        Intent notificationIntent;
        notificationIntent = new Intent(context, NotificationActivity.class);
        String action = msg.getAction();
        String title = msg.getTitle();
        String url = msg.getPageUrl();
        // Only non-empty URLs that do not start with "http" get the base prefix. For example,
        // "/a/b" becomes the base plus "/a/b", while http and https URLs pass unchanged.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = "https://h5.example/hybrid" + msg.getPageUrl();
        }
        notificationIntent.putExtra("action", action);
        // The "type" extra is "noTitle" when the message has no title, or when ActionHelper knows
        // a title for the URL, in which case the message title is also cleared. Otherwise it is ""
        // and the message title is sent.
        String withoutTitle = "noTitle";
        String titleByUrl = ActionHelper.getTitleByUrl(url);
        if (title == null) {
            title = "";
        }
        if (!TextUtils.isEmpty(title)) {
            withoutTitle = "";
        }
        if (!TextUtils.isEmpty(titleByUrl)) {
            title = "";
            withoutTitle = "noTitle";
        }
        notificationIntent.putExtra("type", withoutTitle);
        notificationIntent.putExtra("url", url);
        notificationIntent.putExtra("title", title);
        //这句话的意思是用当前时间生成唯一的requestCode
        int requestCode = (int) SystemClock.uptimeMillis();
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Adds NotificationActivity's declared parent activities, so pressing Back from it leads
        // back into the app instead of out of it.
        taskStackBuilder.addParentStack(NotificationActivity.class);
        taskStackBuilder.addNextIntent(notificationIntent);
        pendingIntent = taskStackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The raw pageUrl is checked here, not the prefixed url, so a message with no page link
        // never gets a tap target.
        createNotification(context, msg.getContent(), !canUrl || TextUtils.isEmpty(msg.getPageUrl()) ? null : pendingIntent);
    }

}
