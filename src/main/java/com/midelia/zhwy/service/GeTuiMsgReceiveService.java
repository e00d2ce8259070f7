/*
 * Receives Getui push callbacks, registers the device's client id with the backend and routes
 * incoming transmit messages. A new client id is sent through MainTabProvider together with the
 * logged-in user's mobile number. A message payload is parsed as a GetuiMsgBean only when the
 * stored logout setting is on or an activity is in the foreground. H5 function messages go to the
 * event bus as JSON, and others are handed to GetuiDealDataModel on the main thread. The setting
 * field is written by the message callback and read later by that main-thread handler.
 */
package com.midelia.zhwy.service;

import android.content.Context;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.selrorel.lib.core.LoveBus;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.impl.MainTabProvider;
import com.midelia.zhwy.data.ro.UpdateClientIdRo;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.GetuiMsgBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GeTuiMsgReceiveService extends GTIntentService {
    private static final String TAG = "GeTuiMsgReceiveService";

    /**
     * Holds the settings read for the latest message; the deferred main-thread handler reads this
     * field rather than a local copy, so it sees whatever value is stored when it runs.
     */
    private AppSettingInfo setting;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.d(TAG, "onReceiveServicePid: pid:" + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtils.d(TAG, "onReceiveClientId: clientId:" + clientId);
        updateClientId(clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        LogUtils.e(TAG, "onReceiveMessageData: " + gtTransmitMessage.getMessageId());
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload != null) {
            // Decoded with the platform default charset.
            String data = new String(payload);

            LogUtils.d("", "recv data:" + data);
            setting = PreferencesProvider.getSetting(context);

            // A missing setting or a null logout value counts as STATUS_ON, so a message is
            // dropped only when logout holds another value and no activity is current.
            String status = setting == null ? AppSettingInfo.STATUS_ON : (setting.getLogout() == null ? AppSettingInfo.STATUS_ON : setting.getLogout());
            if (AppSettingInfo.STATUS_ON.equals(status) || ApplicationUtils.getInstance().getCurrentActivity() != null) {
                try {
                    Gson gson = new Gson();
                    final GetuiMsgBean getuiMsgBean = gson.fromJson(data,GetuiMsgBean.class);
                    if ("H5_FUN".equals(getuiMsgBean.getPageType())){
                        String json = gson.toJson(getuiMsgBean);
                        // The bean is re-serialized instead of forwarding the raw payload, so only
                        // the fields GetuiMsgBean maps reach subscribers.
                        LoveBus.getLovelySeat().post(new PublicFnEvent(json));
                    }else{
                        // Observable.empty emits no items, so the onNext handler never runs; the
                        // completion callback only serves to move dealMsg onto the main thread.
                        // Exceptions thrown there are not caught by the surrounding try, which
                        // covers parsing and scheduling only.
                        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                                .subscribe((o) -> {
                                    LogUtils.d(TAG, "onReceiveMessageData: ");
                                }, (e) -> LogUtils.e(TAG, "onReceiveMessageData: ", e)
                                        , () ->{
                                            GetuiDealDataModel model = new GetuiDealDataModel();
                                            model.setAppSetting(setting);
                                            model.dealMsg(context,getuiMsgBean);
                                        });
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onReceive: json解析错误", e);
                }
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        LogUtils.d(TAG, "onReceiveOnlineState: online:" + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils.d(TAG, "onReceiveCommandResult: " + gtCmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    private void updateClientId(String clientId) {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        // Without a logged-in customer there is no mobile number to bind the client id to, so
        // registration is skipped here.
        if(userInfo.getCustLoginVo()==null){
            return;
        }
        String mobile = userInfo.getCustLoginVo().getMobile();

        if(mobile == null || clientId == null){
            LogUtils.e("","userid == null or clientId == null");
            return;
        }
        UpdateClientIdRo updateClientIdRo = new UpdateClientIdRo();
        updateClientIdRo.setMobile(mobile);
        updateClientIdRo.setClientId(clientId);
        updateClientIdRo.setChannel("1");
        updateClientIdRo.setAppCode(ApplicationUtils.getString(R.string.app_appcode));
        updateClientIdRo.setOemCode(ApplicationUtils.getString(R.string.app_oemcode));
        MainTabProvider mainTabProvider = new MainTabProvider();
        // The result is only logged; a failed update is not retried here.
        mainTabProvider.updateClientId(updateClientIdRo)
                .subscribe(s -> {
                    if (s.isSuccess()) {
                        LogUtils.d(TAG,"updateClientId success :"+clientId);
                    }else{
                        LogUtils.e(TAG,"updateClientId success :"+clientId+";"+s.getDesc());
                    }
                }, e -> {
                    LogUtils.e(TAG,"updateClientId error");
                });
    }

}
