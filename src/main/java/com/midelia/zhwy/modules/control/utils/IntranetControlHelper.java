/*
 * Sends device and scene commands to a control box. It uses UDP on the local network when a box
 * for the current family has been found, and otherwise HTTP after a reachability check.
 * searIntranetDevice clears the found flag and sends a query through UdpHelper; the reply listener
 * sets the flag and the target IP when a matching reply arrives. Both send methods read that flag,
 * so a search must succeed before commands go over UDP. Results reach the single shared
 * CallBackFunction, mostly as JSON of DeviceCotrolResponseData with a code and a description.
 */
package com.midelia.zhwy.modules.control.utils;

import android.os.Handler;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selrorel.lib.core.LoveBus;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.utils.NetworkUtil;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.IntranetControlEvent;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.vo.BoxIpBean;
import com.midelia.zhwy.vo.BoxUsbBean;
import com.midelia.zhwy.vo.CmdJson;
import com.midelia.zhwy.vo.DeviceCotrolData;
import com.midelia.zhwy.vo.DeviceCotrolResponseData;

import java.io.ObjectStreamException;
import java.io.Serializable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 局域网控制
 */

public class IntranetControlHelper implements Serializable {
    public final static String TAG = "IntranetControlHelper";
    /**
     * Passed to UdpHelper together with the family id when searching for a box.
     */
    public final static String QUERY_IP = "qip";
    /**
     * RESPONSE_IP, USB_STATUS and ERROR_CMD are the udpType values the listener acts on; it
     * ignores any other type.
     */
    public final static String RESPONSE_IP = "rip";
    public final static String CONTROL_CMD = "cmd";
    public final static String DEVICE_STATUS = "devs";
    public final static String USB_STATUS = "usbs";
    public final static String RESPONSE_CMD = "rcmd";
    public final static String ERROR_CMD = "ecmd";
    /**
     * Set false at the start of each search and true only when a rip reply with the matching
     * family id arrives. It gates the UDP path in both send methods.
     */
    private  boolean isHaveDeice = false ;
    /**
     * Bound to the main looper so that listener results and off-wifi search results reach the
     * callback on the UI thread.
     */
    private Handler mainHandler ;
    private UdpHelper mUdpHelper ;

    /**
     * Replaced by each setCallBackFunction call. Posted runnables read it when they run, not when
     * they are posted.
     */
    private CallBackFunction mCallBackFunction ;

    /**
     * Family id of the latest search, compared with the id in each rip reply.
     */
    private String familyId ="";
    private static IntranetControlHelper instance;

    private IntranetControlHelper(){
        mainHandler = new Handler(Looper.getMainLooper());
        mUdpHelper = UdpHelper.getInstance();
        mUdpHelper.setBoxIdRequirtListener(new MyBoxIdRequirtListener());
    }

    /**
     * Locks on the class on every call, so concurrent first calls still create only one instance.
     */
    public static IntranetControlHelper getInstance() {
            synchronized (IntranetControlHelper.class) {
                if (instance == null) {
                    instance = new IntranetControlHelper();
                }
        }
        return instance;
    }

    public boolean hasIntranetDevices(){
        return isHaveDeice;
    }

    /**
     * Starts a search for the box of the given family; a null id is stored as "NULL". On wifi, a
     * successful result arrives later through the listener, not from this method. Off wifi, the
     * callback receives "false" and IntranetControlEvent(2) is posted on the main thread.
     */
    public void searIntranetDevice(String familyId){
        this.familyId = familyId==null?"NULL":familyId;
        LogUtils.e(TAG,"NetworkUtil.isWifi(mContext)="+ NetworkUtil.isWifi());
        // Reset before the wifi check, so a search that fails or runs off wifi leaves UDP sending
        // disabled.
        isHaveDeice = false ;
        if(NetworkUtil.isWifi()) {
            mUdpHelper.setControlIp("");// 清空目标IP
            mUdpHelper.sendThread(this.familyId,QUERY_IP);
        }else{
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getCallBackFunction().onCallBack("false");
                    LoveBus.getLovelySeat().post(new IntranetControlEvent(2));
                }
            });
        }
    }

    /**
     * Sends a scene command over UDP only. With no box found or wifi off it does nothing and has
     * no HTTP fallback. Example: completeCmd "X" with custGlobalId "7" sends "scene:X_7".
     */
    public void sendDataByIntranet(String data){
        LogUtils.e(TAG," sendDataByIntranet  isHaveDeice="+isHaveDeice +"  NetworkUtils.isWifi(mContext)= "+ NetworkUtil.isWifi());
        if(isHaveDeice && NetworkUtil.isWifi() ) {
            DeviceCotrolData deviceCotrolData = new Gson().fromJson(data,DeviceCotrolData.class);
            if(deviceCotrolData==null){
                ToastUtil.show(R.string.intranet_control_control_error);
                return;
            }else if(deviceCotrolData.getCmdJson().length()==0){
                ToastUtil.show(R.string.intranet_control_control_error);
                return;
            }
            try {
                String cmdJson = deviceCotrolData.getCmdJson();
                CmdJson cmdJsonBeen = new Gson().fromJson(cmdJson,CmdJson.class);

                String cmd = "scene"+ ":" + cmdJsonBeen.getCompleteCmd();
                mUdpHelper.sendThread(cmd+"_"+deviceCotrolData.getCustGlobalId());
                LogUtils.e(TAG,"---------->cmd="+cmd);
            }catch (Exception e){
                LogUtils.e(TAG,"      e.getLocalizedMessage()=  "+e.getLocalizedMessage());
                mUdpHelper.sendThread("scene"+"_"+deviceCotrolData.getCustGlobalId());
            }

        }
    }

    /**
     * Sends a device command. It uses UDP when a box was found on wifi; otherwise, if a network is
     * open and the reachability check completes, it uses HTTP; otherwise it reports "fail".
     */
    public void sendData(final String data){
        LogUtils.e(TAG,"isHaveDeice="+isHaveDeice +"  NetworkUtils.isWifi(mContext)= "+ NetworkUtil.isWifi());
        if(isHaveDeice && NetworkUtil.isWifi()) {
            LogUtils.e(TAG,"sendData(IntranetControlHelper.java:213)");
            DeviceCotrolData deviceCotrolData = new Gson().fromJson(data,DeviceCotrolData.class);
            if(deviceCotrolData==null){
                ToastUtil.show(R.string.intranet_control_control_error);
                return;
            }else if(deviceCotrolData.getCmdJson().length()==0){
                ToastUtil.show(R.string.intranet_control_control_error);
                return;
            }
            try {
                String cmdJson = deviceCotrolData.getCmdJson();
                String cmd;
                // Temperature commands are parsed as CmdJson, and the temperature is appended as a
                // third field: cmd<completeCmd>_<custGlobalId>_<temperature>.
                if ((cmdJson.contains("temperature"))) {
                    CmdJson cmdJsonBeen = new Gson().fromJson(cmdJson, CmdJson.class);
                    cmd = "cmd" + cmdJsonBeen.getCompleteCmd();
                    mUdpHelper.sendThread(cmd + "_" + deviceCotrolData.getCustGlobalId()+"_"+cmdJsonBeen.getTemperature());
                }else{
                    // Keeps the text from the first '=' through the first '#'. Example: "a=1#b"
                    // gives substring(1, 4) = "=1#", which is sent as "cmd=1#_<custGlobalId>". A
                    // missing '=' or '#' makes substring throw, and the catch below takes over.
                    cmd = "cmd" + cmdJson.substring(cmdJson.indexOf("="),cmdJson.indexOf("#")+1);
                    mUdpHelper.sendThread(cmd + "_" + deviceCotrolData.getCustGlobalId());
                }
            }catch (Exception e){
                LogUtils.e(e);
                // Fallback when no command can be extracted: only cmd_<custGlobalId> is sent.
                mUdpHelper.sendThread("cmd"+"_"+deviceCotrolData.getCustGlobalId());
            }
        }else {
            if(NetworkUtil.isOpenNetwork()){
                // The check URL can be overridden with the zhwy.netcheck.url system property. Only
                // completion triggers the HTTP send; onNext values are ignored.
                NetworkUtils.checkNetState(System.getProperty("zhwy.netcheck.url", "https://www.baidu.com"),null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                // Runs on the main thread because of observeOn, so the HTTP
                                // request is started and its result handled from there.
                                sendCommandByHttp(data);
                            }
                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e(TAG,"checkNetState,onError");
                                ToastUtil.show(R.string.intranet_control_network_error);
                                getCallBackFunction().onCallBack("fail");
                            }
                            @Override
                            public void onNext(String s) {
                            }
                        });
            }else{
                LogUtils.e(TAG, "isConnectInternet,onError");
                ToastUtil.show(R.string.intranet_control_network_error);
                getCallBackFunction().onCallBack("fail");
            }
        }
    }

    /**
     * Sends the command to the box's HTTP API and maps the reply to a result code. A reply that is
     * not success, or has a code other than "200", gives "fail". Status "300" gives "300" with the
     * overtime message, "CMD_NULL" is passed through with a failure message, and any other status
     * gives "suc" with an empty desc.
     */
    private void sendCommandByHttp(String data){
         try{
             DeviceCotrolData deviceCotrolData = new Gson().fromJson(data,DeviceCotrolData.class);
             // Unlike the other failures, a null parse here shows only a toast and never calls the
             // callback.
             if(deviceCotrolData==null){
                 ToastUtil.show(R.string.intranet_control_control_error);
                 return;
             }
             SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(deviceCotrolData.getProjectId(),
                     deviceCotrolData.getHouseNum(),
                     deviceCotrolData.getFamilyId(),"","",deviceCotrolData.getCmdJson(),
                     deviceCotrolData.getAction(),deviceCotrolData.getUserId(),deviceCotrolData.getCustGlobalId())
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(dataValue -> {
                         LogUtils.e(TAG,"dataValue.isSuccess()="+dataValue.isSuccess()+"; "+dataValue.getCode());
                         if(dataValue.isSuccess()){
                             if(dataValue.getCode().equals("200")){
                                 if(dataValue.getData().getStatus().equals("300")){
                                     handleSendCommandResult("300",ApplicationUtils.getString(R.string.intranet_control_control_overtime));

                                 }else if(dataValue.getData().getStatus().equals("CMD_NULL")){
                                     handleSendCommandResult(dataValue.getData().getStatus(),ApplicationUtils.getString(R.string.intranet_control_control_fail));

                                 }else{
                                     handleSendCommandResult("suc","");

                                 }
                             }else {
                                 handleSendCommandResult("fail",ApplicationUtils.getString(R.string.intranet_control_control_fail));
                             }
                         }else {
                             handleSendCommandResult("fail",ApplicationUtils.getString(R.string.intranet_control_control_fail));
                         }
                     }, new Action1<Throwable>() {
                         @Override
                         public void call(Throwable throwable) {
                             // Request errors also end in "fail".
                             handleSendCommandResult("fail",ApplicationUtils.getString(R.string.intranet_control_control_fail));
                         }
                     });
         }catch (Exception e){
             // Errors while building or subscribing show the network-error toast and also report
             // "fail".
             LogUtils.e(e);
             ToastUtil.show(R.string.intranet_control_network_error);
             handleSendCommandResult("fail",ApplicationUtils.getString(R.string.intranet_control_control_fail));
         }

    }

    /**
     * Wraps the code and desc in DeviceCotrolResponseData and passes its JSON to the callback on
     * the calling thread, which is the main thread on the HTTP paths.
     */
    private void handleSendCommandResult(String resultCode,String desc){
        DeviceCotrolResponseData deviceCotrolResponseData = new DeviceCotrolResponseData();
        deviceCotrolResponseData.setCode(resultCode);
        deviceCotrolResponseData.setDesc(desc);
        String result = new Gson().toJson(deviceCotrolResponseData);
        getCallBackFunction().onCallBack(result);
    }


    /**
     * Handles each reply that UdpHelper reports, posting every callback through mainHandler.
     */
    private class MyBoxIdRequirtListener implements UdpHelper.BoxIdRequirtListener {

        @Override
        public void requirt(String message, String controlIp) {
            try {
                // Both arguments equal to "1" count as a failed search: the callback receives
                // "false" and IntranetControlEvent(2) is posted, the same as off wifi.
                if (message.equals("1") && controlIp.equals("1")) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getCallBackFunction().onCallBack("false");
                            LoveBus.getLovelySeat().post(new IntranetControlEvent(2));
                        }
                    });
                } else {
                    // Parsed first as BoxUsbBean just to read udpType, then re-parsed as BoxIpBean
                    // when more fields are needed. A null type makes the switch throw, and the
                    // catches below only log it.
                    BoxUsbBean bean = new Gson().fromJson(message, BoxUsbBean.class);
                    String type = bean.getUdpType();
                    switch (type) {
                        case RESPONSE_IP:

                            BoxIpBean ipBean = new Gson().fromJson(message, BoxIpBean.class);
                            String familyId = ipBean.getData().getFamilyId();
                            // Replies for another family are dropped, so they never enable UDP
                            // control.
                            if(familyId.equals(IntranetControlHelper.this.familyId)) {
                                LogUtils.e(TAG, "rip setControlIp:" + controlIp);
                                // The flag and target IP are set before the success callback is
                                // posted, so a send issued from that callback already goes over
                                // UDP.
                                isHaveDeice = true;
                                //设置有目标设备，初始化控制
                                mUdpHelper.setControlIp(controlIp);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getCallBackFunction().onCallBack("true");
                                        LoveBus.getLovelySeat().post(new IntranetControlEvent(1));
                                    }
                                });
                            }
                            break;
                        case USB_STATUS:
                            // USB status "0" reports "suc"; any other value reports "fail" with a
                            // fixed retry message. A null status throws, is only logged, and no
                            // callback is made.
                            if (bean.getUsbStatus().equals("0")) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run(){
                                        DeviceCotrolResponseData deviceCotrolResponseData = new DeviceCotrolResponseData();
                                        deviceCotrolResponseData.setCode("suc");
                                        deviceCotrolResponseData.setDesc("");
                                        String result = new Gson().toJson(deviceCotrolResponseData);
                                        getCallBackFunction().onCallBack(result);
                                    }
                                });
                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DeviceCotrolResponseData deviceCotrolResponseData = new DeviceCotrolResponseData();
                                        deviceCotrolResponseData.setCode("fail");
                                        deviceCotrolResponseData.setDesc("操作失败，请重试");
                                        String result = new Gson().toJson(deviceCotrolResponseData);
                                        getCallBackFunction().onCallBack(result);
                                    }
                                });
                            }
                            break;
                        case ERROR_CMD:
                            // An ecmd reply always reports "fail" with a fixed retry-later
                            // message.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceCotrolResponseData deviceCotrolResponseData = new DeviceCotrolResponseData();
                                    deviceCotrolResponseData.setCode("fail");
                                    deviceCotrolResponseData.setDesc("请稍后重试");
                                    String result = new Gson().toJson(deviceCotrolResponseData);
                                    getCallBackFunction().onCallBack(result);
                                }
                            });
                            break;
                    }
                }
            } catch (JsonSyntaxException e) {
                // Parse and lookup errors end here and are only logged; the callback is not called
                // for them.
                LogUtils.e(e);
            } catch (IllegalStateException e) {
                LogUtils.e(e);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }


    /**
     * Must be set before any search or send, because the result paths call getCallBackFunction
     * without a null check.
     */
    public void setCallBackFunction(CallBackFunction callBackFunction){
        this.mCallBackFunction = callBackFunction;
    }

    public CallBackFunction getCallBackFunction(){
        return this.mCallBackFunction;
    }


    /**
     * 反序列化时返回已有的单例，防止反序列化破坏单例模式
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
