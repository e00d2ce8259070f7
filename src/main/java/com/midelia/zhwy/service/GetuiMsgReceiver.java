/*
 * Receives push broadcasts and handles only the payload-carrying action. It decodes the bytes as a
 * JSON message and hands it on. Messages whose page type is H5_FUN are posted straight to the
 * event bus. Every other message goes to a new GetuiDealDataModel that is given the stored
 * settings. Parse or handling exceptions are logged and not rethrown.
 */
package com.midelia.zhwy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.GetuiMsgBean;

@Deprecated
public class GetuiMsgReceiver extends BroadcastReceiver {

    private static final String TAG = GetuiMsgReceiver.class.getSimpleName();
    private AppSettingInfo setting;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.e("onReceive() action=" + bundle.getInt("action"));
        // Only the single case below is handled. Every other action value falls to default and is
        // ignored.
        switch (bundle.getInt("action")) {
            //透传消息数据
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    LogUtils.d("", "recv data:" + data);
                    setting = PreferencesProvider.getSetting(context);
                    // Missing settings, or a missing logout value, count as on.
                    String action = AppSettingInfo.STATUS_ON;
                    if (setting != null && setting.getLogout() != null) {
                        action = setting.getLogout();
                    }
                    // A message is handled when the logout setting is on or an activity is
                    // current. With the setting off and the app not in front, the payload is
                    // dropped.
                    if (AppSettingInfo.STATUS_ON.equals(action) || ApplicationUtils.getInstance().getCurrentActivity() != null) {
                        try {
                            GetuiMsgBean msg = new Gson().fromJson(data, GetuiMsgBean.class);
                            if ("H5_FUN".equals(msg.getPageType())) {
                                Gson gson = new Gson();
                                LoveBus.getLovelySeat().post(new PublicFnEvent(gson.toJson(msg)));
                                return;
                            }
                            GetuiDealDataModel dealDataModel = new GetuiDealDataModel();
                            dealDataModel.setAppSetting(setting);
                            dealDataModel.dealMsg(context, msg);
                        } catch (Exception e) {
                            LogUtils.e(TAG, "onReceive: json解析错误", e);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


}
