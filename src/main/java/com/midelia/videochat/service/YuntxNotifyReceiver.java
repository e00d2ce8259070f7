/*
 * Receives Yuntongxun SDK notifications and forwards calls and messages to the nested
 * NotifyService as explicit start-service intents. Each intent carries SERVICE_OPT_CODE, set to
 * EVENT_TYPE_CALL or EVENT_TYPE_MESSAGE. Message intents also carry a MESSAGE_SUB_TYPE code and
 * the SDK object under "sdk_im_message". NotifyService reads the opcode and starts an IM login if
 * SDKHelper is not yet initialised. It then opens the call screen for calls or passes messages to
 * dispatchOnReceiveMessage. Multi-device state changes are shown as toasts, while notification
 * clicks and version information are only logged.
 */
package com.midelia.videochat.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.videochat.chat.CallManagementOfficeActivity;
import com.midelia.videochat.util.chat.SDKHelper;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

/**
 * 云通讯Sdk 相关通知广播
 * 包含通话广播 即时消息广播 等
 */
public class YuntxNotifyReceiver extends ECNotifyReceiver {

    /** 服务类别：通话事件 */
    public static final int EVENT_TYPE_CALL = 1;
    /** 服务类别：会话事件*/
    public static final int EVENT_TYPE_MESSAGE = 2;

    /** 服务操作码 */
    public static final String SERVICE_OPT_CODE = "service_opt_code";
    /** 服务事件小类*/
    public static final String MESSAGE_SUB_TYPE = "message_type";

    public YuntxNotifyReceiver() {

    }
    /**
     * 构造一个基本的事件派发意图
     * 要求：
     *  1.添加了意图操作码为参数
     *
     * @param serverOptCode 操作码
     * @return 意图Intent
     */
    public Intent buildServiceAction(int serverOptCode) {
        // The intent names NotifyService explicitly, so only that service receives it.
        Intent service = new Intent(getContext(), NotifyService.class);
        service.putExtra(SERVICE_OPT_CODE, serverOptCode);
        return service;
    }

    /**
     * 消息类构造一个基础的意图数据
     * 要求：
     *  1.构造服务类别为 Message EVENT_TYPE_MESSAGE 类型
     *  2.添加服务事件小类为参数
     *
     * @param messageType 服务事件小类
     * @return 意图Intent
     */
    public Intent buildMessageServiceAction(int messageType){
        // Example: buildMessageServiceAction(17) gives an intent with opcode 2
        // (EVENT_TYPE_MESSAGE) and sub type 17.
        Intent serivce = buildServiceAction(EVENT_TYPE_MESSAGE);
        serivce.putExtra(MESSAGE_SUB_TYPE, messageType);
        return serivce;
    }
    @Override
    public void onReceiveMultiDeviceState(Context context, ECMultiDeviceState... deviceState) {
        super.onReceiveMultiDeviceState(context, deviceState);
        // The superclass is called first, and then one toast is shown for each reported device
        // state.
        for (int i = 0; i < deviceState.length; i++) {
            showToast(deviceState[i]);
        }
    }

    public void showToast(ECMultiDeviceState type) {

        if (type == null)
            return;
        StringBuilder msg = new StringBuilder();
        String tag = null;
        // A device type matching no branch leaves tag null, and StringBuilder then appends the
        // literal text "null".
        if (type.getDeviceType() == ECDeviceType.ANDROID_PAD) {
            tag = "安卓pad端";
        } else if (type.getDeviceType() == ECDeviceType.IPAD) {
            tag = "ipad设备端";
        } else if (type.getDeviceType() == ECDeviceType.PC) {
            tag = "pc电脑端";
        } else if (type.getDeviceType() == ECDeviceType.WEB) {
            tag = "web浏览器端";
        } else if (type.getDeviceType() == ECDeviceType.IPHONE) {
            tag = "苹果手机端";
        } else if (type.getDeviceType() == ECDeviceType.ANDROID_PHONE) {
            tag = "安卓手机端";
        } else if (type.getDeviceType() == ECDeviceType.UN_KNOW) {
            tag = "未知设备上";
        }
        // isOnline true reports a login on the other device, false reports it going offline.
        String state = type.isOnline() ? "登录" : "下线";
        msg.append("您的账号在另外的").append(tag).append(state);
        ToastUtil.show(msg.toString());
    }


    @Override
    public void onReceivedMessage(Context context, ECMessage msg) {
        // Plain messages use sub type 17; group notices use 19 and message notifies use 20, all
        // under the same "sdk_im_message" extra.
        Intent intent = buildMessageServiceAction(17);
        intent.putExtra("sdk_im_message", msg);
        context.startService(intent);
        return;
    }

    @Override
    public void onCallArrived(Context context, Intent intent) {
        Intent callIntent = buildServiceAction(EVENT_TYPE_CALL);
        // All extras of the SDK call intent are copied alongside the opcode, so the call screen
        // receives them unchanged.
        callIntent.putExtras(intent);
        context.startService(callIntent);
    }

    @Override
    public void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage notice) {
        Intent intent = buildMessageServiceAction(19);
        intent.putExtra("sdk_im_message", notice);
        context.startService(intent);
    }

    @Override
    public void onNotificationClicked(Context context, int notifyType, String sessionId) {
        // Clicks are only logged; no screen is opened.
        LogUtils.d("onNotificationClicked notifyType " +notifyType + " ,sender " + sessionId);
    }

    @Override
    public void onReceiveMessageNotify(Context context, ECMessageNotify ecMessageNotify) {
        Intent intent = buildMessageServiceAction(20);
        intent.putExtra("sdk_im_message", ecMessageNotify);
        context.startService(intent);
    }

    @Override
    public void onSoftVersion(Context context, String s, String s1, boolean b) {
        super.onSoftVersion(context, s, s1, b);
        // The three values are concatenated without separators.
        LogUtils.e(s+s1+b);
    }

    /**
     * Started-only service, since onBind returns null; it processes one forwarded intent per start
     * request.
     */
    public static class NotifyService extends Service {

        public static final String TAG = "ECSDK_Demo.NotifyService";
        /**
         * 实现消息广播事件分发处理逻辑
         *
         * @param receiveIntent 广播意图
         */
        private void receiveImp(Intent receiveIntent) {
            // A restarted sticky service can be handed a null intent, which is logged and dropped.
            if (receiveIntent == null) {
                LogUtils.e(TAG, "receiveImp receiveIntent == null");
                return;
            }
            LogUtils.i(TAG, "intent:action " + receiveIntent.getAction());
            // A missing opcode defaults to 0, which matches neither event type and is rejected.
            int opCode = receiveIntent.getIntExtra(SERVICE_OPT_CODE, 0);
            if (opCode == 0) {
                LogUtils.e(TAG, "receiveImp invalid opcode.");
                return;
            }

            //判断云通讯是否已经登录 没有登录则先登录云通讯
            if(!SDKHelper.getInstance().isInitialized()) {
                // loginIM is not waited on; the switch below runs as soon as it returns.
                new InstantMessagingAccountService().loginIM();
            }

            switch (opCode) {
                case EVENT_TYPE_CALL:
                    //来电广播
                    LogUtils.e(TAG, "receive call event ");
                    // The whole received intent, including the copied call extras, is passed to
                    // the call screen.
                    CallManagementOfficeActivity.open(this, receiveIntent);
                    break;
                case EVENT_TYPE_MESSAGE:
                    dispatchOnReceiveMessage(receiveIntent);
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onStart(final Intent intent, int startId) {
            super.onStart(intent, startId);
            // On API 5 and later the default onStartCommand also calls onStart, so this guard
            // stops each intent being handled twice.
            if(android.os.Build.VERSION.SDK_INT < 5) {
                receiveImp(intent);
            }
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LogUtils.v(TAG, String.format("onStartCommand flags :%d startId :%d intent %s", flags,
                    startId, intent));
            receiveImp(intent);
            // Returns the superclass's default restart mode.
            return super.onStartCommand(intent, flags, startId);
        }

        private void dispatchOnReceiveMessage(Intent intent) {
            if (intent == null) {
                LogUtils.e(TAG, "dispatch receive message fail.");
                return;
            }

            // A missing sub type reads as -1 and ends dispatch.
            int msgType = intent.getIntExtra(MESSAGE_SUB_TYPE, -1);
            if (msgType == -1) {
                return;
            }
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
