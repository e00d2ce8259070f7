/*
 * A sticky background service keeps an XLink cloud login alive and turns the XLink callback
 * messages into events on the LoveBus bus. Login work runs in order on a HandlerThread. Message 1,
 * posted from onCreate, releases, re-initializes and logs in. Message 0 logs out and in again
 * without re-init; it comes from a P2pLoginBus event, a change of network type or a failed login.
 * xcloudMsgCallBack, registered in onStart, maps each message code to bus posts about login,
 * subscriptions, the device list and device online state, and passes JSON pass-through messages to
 * Lamp or Camera.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.P2pLoginBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.connectdevice.bean.DeviceListBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.HelloXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.gateway.Camera;
import com.midelia.zhwy.youzaiyunsdk.twoway.gateway.Lamp;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.NetworkUtils;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XlinkCallBack;
import com.squareup.otto.Subscribe;

public class P2PCallbackService extends Service implements XlinkCallBack {
    private static String TAG = "P2PCallbackService>>>";
    private   HandlerThread  mHandlerThread;
    private  MyHandler mMyHandler;
    private  MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Holds the last connected network type; -1 means none, so the first connection of either kind
     * counts as a change.
     */
    private    int previousNetType=-1;



    public P2PCallbackService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default onStartCommand calls onStart, which is where the XLink callback gets
        // registered.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        mHandlerThread=new HandlerThread("handler_thread");
        mHandlerThread.start();
        mMyHandler=new MyHandler(mHandlerThread.getLooper());
        // Message 1 runs the full init and login on the handler thread, not on the main thread.
        mMyHandler.sendEmptyMessage(1);
        myBroadcastReceiver=new MyBroadcastReceiver();
        IntentFilter  mIntentFilter=new IntentFilter();
        mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(myBroadcastReceiver,mIntentFilter);
        // Registering makes the @Subscribe login method receive P2pLoginBus events.
        LoveBus.getLovelySeat().register(this);

    }

    @Override
    public void onStart(Intent intent, int startId) {
        XLinkHelper.getIntance().setCdkOrderCallBack(this);
        super.onStart(intent, startId);
    }

    @Subscribe
    public void login(P2pLoginBus p2pLoginBus){
        // Queues a logout and login without re-initializing XLink.
        mMyHandler.sendEmptyMessage(0);

    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                LogUtils.e("MyBroadcastReceiver", "网络广播");
                 ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                 if(cm!=null) {
                     NetworkInfo mobNetInfo =  cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                     NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                     // Wi-Fi is checked first, so when both networks are connected it counts as
                     // Wi-Fi.
                     if (wifiNetInfo!=null&&wifiNetInfo.isConnected()) {
                         // Only a change of type triggers a new login. A repeated Wi-Fi broadcast
                         // sends nothing, while mobile followed by Wi-Fi queues message 0 and
                         // posts NetWorkBus("wifi").
                         if(previousNetType!=ConnectivityManager.TYPE_WIFI){
                             LogUtils.e(TAG, "wifi");
                             mMyHandler.sendEmptyMessage(0);
                             LoveBus.getLovelySeat().post(new NetWorkBus("wifi"));
                         }
                         previousNetType=ConnectivityManager.TYPE_WIFI;
                     } else if (mobNetInfo!=null&&mobNetInfo.isConnected()) {
                         if(previousNetType!=ConnectivityManager.TYPE_MOBILE) {
                             LogUtils.e(TAG, "4g");
                             mMyHandler.sendEmptyMessage(0);
                             LoveBus.getLovelySeat().post(new NetWorkBus("4g"));
                         }
                         previousNetType=ConnectivityManager.TYPE_MOBILE;
                     } else {
                         // Losing the network resets the type to -1, so the next connection of
                         // either kind logs in again.
                         previousNetType=-1;
                         LoveBus.getLovelySeat().post(new NetWorkBus("NoNetWork"));
                         LogUtils.e(TAG, "当前无网络");
                     }
                 }else{
                     previousNetType=-1;
                     LoveBus.getLovelySeat().post(new NetWorkBus("NoNetWork"));
                     LogUtils.e(TAG, "当前无网络");
                 }
            }
        }
    }

    @Override
    public void onDestroy() {
       // Logs out before releasing XLink. Quitting the thread afterwards drops any login messages
       // still queued.
       XLinkHelper.getIntance().xCloudLogout();
       XLinkHelper.getIntance().unInitXLink();
       unregisterReceiver(myBroadcastReceiver);
       LoveBus.getLovelySeat().unregister(this);
       mHandlerThread.quit();
       super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Always logs out first. With isOK true it also releases XLink and re-initializes it from the
     * Constant settings before logging in. Only MyHandler calls this, on the handler thread.
     */
    public void  p2pLogin(boolean isOK){
        int result=XLinkHelper.getIntance().xCloudLogout();//退出登录
        LogUtils.i("TAG", "退出登录" + result);
        if (isOK){
        int initResult=XLinkHelper.getIntance().unInitXLink();//释放资源
        LogUtils.i("TAG", "释放资源"+initResult);
        XLinkHelper.getIntance().initXLink(Constant.array, Constant.port, Constant.poto);
        }
        XLinkHelper.getIntance().loginXLink("YOUR_XLINK_ID", "YOUR_XLINK_KEY");

    }



    @Override
    public void xcloudMsgCallBack(int nMsg, int hParam, int lParam, String pString, int nStringLen) {
        LogUtils.e("xcloudMsgCallBack", nMsg + ">>>>>>>>>>>>");

            LogUtils.e("xcloudMsgCallBack",
                    "nMsg " + nMsg + "---"+"hParam " + hParam + "---"+"lParam " + lParam+"---"+
                            "pString " +pString+"---"+"nStringLen " +nStringLen);

        // Session write start and stop toggle the canRecord flag in XLinkHelper.
        if (nMsg == Constant.XCLOUDMSG_SESSION_WRITE_START) {
            XLinkHelper.getIntance().setCanRecord(true);
        } else if (nMsg == Constant.XCLOUDMSG_SESSION_WRITE_STOP) {
            XLinkHelper.getIntance().setCanRecord(false);
        } else if (nMsg == Constant.XCLOUDMSG_LOGINFAIL) {
            LogUtils.e("xcloudMsgCallBack", "登录失败--"+hParam);
            // The error codes only change what is logged. Every failure posts an unsuccessful
            // LoginResultBus and queues message 0 at once, with no delay before the next login.
            if (hParam == Constant.LOGINSTATUS_CONERR) {
                // 网络错误

            } else if (hParam == Constant.LOGINSTATUS_DBERR) {
                // 数据错误

            } else if (hParam == Constant.LOGINSTATUS_UNKNOWERR) {
                // 未知错误

            } else if (hParam == Constant.LOGINSTATUS_PSSWDERR) {
                // 密码错误
                LogUtils.e("xcloudMsgCallBack", "P2P登录密码错误");
            }
             //重新登录
             LoginResultBus mLoginResultBus=new LoginResultBus();
             mLoginResultBus.setSuccess(false);
             LoveBus.getLovelySeat().post(mLoginResultBus);
             mMyHandler.sendEmptyMessage(0);

        } else if (nMsg == Constant.XCLOUDMSG_LOGINSUCCESS) {
            LogUtils.e("xcloudMsgCallBack", "登录成功开始订阅所有设备");

            // On success, the subscribe request is posted before the successful LoginResultBus.
            SubscribeXLinkBus  mSubscribeXLinkBus=new SubscribeXLinkBus();
            LoveBus.getLovelySeat().post(mSubscribeXLinkBus);
            LoginResultBus mLoginResultBus=new LoginResultBus();
            mLoginResultBus.setSuccess(true);
            LoveBus.getLovelySeat().post(mLoginResultBus);

        } else if (nMsg == Constant.XCLOUDMSG_SUBSCRIBEFAIL) {
            LogUtils.e("xcloudMsgCallBack", "订阅失败--"+hParam+"--"+lParam+"--"+pString);

            try {
                SubscribeResultBus mSubscribeResultBus=new SubscribeResultBus();
                // pString is passed on as the result, and the state is the string "false" or
                // "true", not a boolean.
                mSubscribeResultBus.setResult(pString);
                mSubscribeResultBus.setSubScribeState("false");
                LoveBus.getLovelySeat().post(mSubscribeResultBus);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (nMsg == Constant.XCLOUDMSG_SUBSCRIBESUCCESS) {

            LogUtils.e("xcloudMsgCallBack", "订阅成功--"+hParam+"--"+lParam+"--"+pString);
            try {
                SubscribeResultBus mSubscribeResultBus=new SubscribeResultBus();
                mSubscribeResultBus.setResult(pString);
                mSubscribeResultBus.setSubScribeState("true");
                LoveBus.getLovelySeat().post(mSubscribeResultBus);
            } catch (Exception e) {
                LogUtils.e("xcloudMsgCallBack", "  e="+e.getLocalizedMessage());
                e.printStackTrace();
            }
            // helloXLink is sent on any network, but HelloXLinkBus is posted only when the device
            // is on Wi-Fi.
            XLinkHelper.getIntance().helloXLink(pString);

            if (NetworkUtils.isWifi(this)){
            LogUtils.e("xcloudMsgCallBack", "订阅成功 wifi状态且打开了视频播放页面就会自动播放视频--"+hParam+"--"+lParam+"--"+pString);
            HelloXLinkBus  mHelloXLinkBus=new  HelloXLinkBus();
            mHelloXLinkBus.setProduct_uid(pString);
            LoveBus.getLovelySeat().post(mHelloXLinkBus);
            }

        } else if (nMsg == Constant.XCLOUDMSG_SESSIONFAIL) {
            LogUtils.e("xcloudMsgCallBack", "打开会话失败--" + hParam + "--" + lParam + "--" + pString);
        } else if (nMsg == Constant.XCLOUDMSG_SESSIONSUCCESS){
            LogUtils.e("xcloudMsgCallBack", "打开会话成功--"+hParam+"--"+lParam+"--"+pString);
        }
        else if (nMsg == Constant.XCLOUDMSG_TRANSALT) {
           // Null or empty pass-through text is dropped before it is parsed.
           if (pString==null||pString.equals("")){
               return;
            }
            LogUtils.e(TAG,"pString==="+pString);
            JSONObject json_object= (JSONObject) JSONObject.parse(pString);
            // The value is cast to Integer. A non-integer value throws ClassCastException, and a
            // missing key throws when unboxed; this method catches neither.
            int device_type = (Integer) json_object.get("device_type");
            // Type 39 goes to a new Lamp and type 12 to a new Camera, each given the raw JSON;
            // other types are ignored.
            if (device_type==39){
                //灯具
                Lamp mLamp=new Lamp();
                mLamp.dealAction(pString);
            }else if (device_type==12){
                //摄像头
                Camera camera=new Camera();
                camera.dealAction(pString);
            }
        } else if (nMsg == Constant.XCLOUDMSG_TRANSALT_BIN ||
                nMsg == Constant.XCLOUDMSG_TRANSALT_COMB) {
            LogUtils.e("xcloudMsgCallBack", "串口透传二进制数据--"+hParam+"--"+lParam+"--"+pString);
        } else if (nMsg == Constant.XCLOUDMSG_ALARM) {
            // TODO 报警处理逻辑
        } else if (nMsg == Constant.XCLOUDMSG_ALLDEVICE) {
            LogUtils.e(TAG, "搜索设备列表成功");
            if (pString==null||pString.equals("")){
                return;
            }
                try {
                    LogUtils.e(TAG,"pString=="+pString);

                    ObjectMapper objectMapper=new ObjectMapper();
                    // Unknown JSON fields are ignored, so extra keys in the device list still
                    // parse. A parse error is only logged, and nothing is posted.
                    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    DeviceListBean deviceList = objectMapper.readValue(pString, DeviceListBean.class);
                    LoveBus.getLovelySeat().post(deviceList);

                } catch (Exception e) {
                    LogUtils.e(TAG,"Exception pString=="+pString);

                    }
            } else if (nMsg == Constant.XCLOUDMSG_MANOFFLINE) {
            LogUtils.e("xcloudMsgCallBack", pString+"设备下线");
            //更新设备列表中的设备状态值
            DeviceStateBus mDeviceStateBus=new DeviceStateBus();
            mDeviceStateBus.setDevice_uid(pString);
            // Status 0 marks the device offline and 1 marks it online, keyed by the uid in
            // pString.
            mDeviceStateBus.setStatu(0);
            LoveBus.getLovelySeat().post(mDeviceStateBus);


        } else if (nMsg == Constant.XCLOUDMSG_MANONLINE) {
          LogUtils.e("xcloudMsgCallBack", pString+"设备上线");
            // A device that comes online is greeted with helloXLink before its state is posted.
            XLinkHelper.getIntance().helloXLink(pString);
            DeviceStateBus mDeviceStateBus=new DeviceStateBus();
            mDeviceStateBus.setDevice_uid(pString);
            mDeviceStateBus.setStatu(1);
            LoveBus.getLovelySeat().post(mDeviceStateBus);
        }

    }

    /**
     * Runs on the HandlerThread looper, so logins never overlap. Code 0 logs in again, 1
     * re-initializes first, and other codes are ignored.
     */
    private class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                     p2pLogin(false);
            }else if(msg.what==1){
                p2pLogin(true);
            }
        }
    }
}
