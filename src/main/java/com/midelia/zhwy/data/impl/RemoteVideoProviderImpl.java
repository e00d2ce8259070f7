/*
 * Wraps the video intercom requests to the tvbox API singleton: starting a call, ending it,
 * sending a message and reporting a response. Each returns an Observable that runs on the io
 * scheduler and emits on the Android main thread. getUseInfo separately serves user values by
 * numeric id from the login stored in PreferencesProvider, caching the sending family id, customer
 * global id and mobile in instance fields. Those fields are shared state across calls. Outside the
 * gswl flavor the family id is filled asynchronously, so a caller only sees it on a later call,
 * after the family request has succeeded.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.data.IRemoteVideoProvider;
import com.midelia.zhwy.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.data.ro.SendRemoteVideoRo;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 可视对讲provider
 */
public class RemoteVideoProviderImpl implements IRemoteVideoProvider {

    /**
     * Cache for getUseInfo. It starts empty and is overwritten on each call, and KEY_SendFamilyId
     * is public, so other code can read or set it directly.
     */
    public String KEY_SendFamilyId = "";
    String KEY_CustGlobalId = "";
    String KEY_Mobile = "";
    String KEY_recipientsFamilyId = "";

    @Override
    public Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(SendRemoteVideoRo remoteVideoRo) {
        return SelrorelFactory.getsTvboxApiSingleton().sendRemoteVideo(
                remoteVideoRo.getRemoteType(),
                remoteVideoRo.getSnedMobile(),
                remoteVideoRo.getRecipientsMobile(),
                remoteVideoRo.getSendFamilyId(),
                remoteVideoRo.getRecipientsFamilyId(),
                remoteVideoRo.getDeviceGlobalId(),
                remoteVideoRo.getBoxGlobalId(),
                remoteVideoRo.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(EndRemoteVideoRo remoteVideoRo) {
        return SelrorelFactory.getsTvboxApiSingleton().updateEndRemoteVideo(
                remoteVideoRo.getVideoRecordId(),
                remoteVideoRo.getCustGlobalId(),
                remoteVideoRo.getRemoteType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> sendRemoteVideoMsg(SendMsgRo remoteVideoRo) {
        return SelrorelFactory.getsTvboxApiSingleton().sendRemoteVideoMsg(
                remoteVideoRo.getAction(),
                remoteVideoRo.getParamString(),
                remoteVideoRo.getPhoneNum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> rptRemoteVideoResponse(RemoteVideoResponseRo remoteVideoResponseRo) {
        return SelrorelFactory.getsTvboxApiSingleton().rptRemoteVideoResponse(
                remoteVideoResponseRo.getResponseType(),
                remoteVideoResponseRo.getStatus(),
                remoteVideoResponseRo.getDeviceGlobalId(),
                remoteVideoResponseRo.getBoxGlobalId(),
                remoteVideoResponseRo.getCustGlobalId(),
                remoteVideoResponseRo.getVideoRecordId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getUseInfo(int id) {
        String value = "";
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        UserHouseVo userHouseVo = userInfo == null ? null : userInfo.getUserHouseVo();
        // A missing login or a missing house record returns an empty string before any cached
        // field is touched.
        if (userInfo == null) {
            return "";
        }
        if (userHouseVo == null) {
            return "";
        }
        // The stored login must have a CustLoginVo, because its getters are called directly. These
        // two fields are refreshed synchronously, so ids 2 and 3 always reflect the current stored
        // login.
        KEY_CustGlobalId = userInfo.getCustLoginVo().getGlobalId();
        KEY_Mobile = userInfo.getCustLoginVo().getMobile();

        // In the gswl flavor the family id is the current family the page set, and no request is
        // made.
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            KEY_SendFamilyId = PreferencesProvider.getCurrentFamilyIds(ApiKey.CURRENTFAMILYIDS, "");
        } else {
            // 异步加载家庭信息，结果只在之后的调用中生效
            SelrorelFactory.getsTvboxApiSingleton().loadFamily(userHouseVo.getHouseNum(), userHouseVo.getProjectId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(familyVoDataValue -> {
                        // A failed response or a null payload leaves the previous KEY_SendFamilyId
                        // in place, and the empty error handler drops any error without reporting
                        // it.
                        if (familyVoDataValue.isSuccess()) {
                            if (familyVoDataValue.getData() != null) {
                                KEY_SendFamilyId = familyVoDataValue.getData().getId();
                            }
                        }
                    }, e -> {

                    });
        }

        // Example: on the first call outside the gswl flavor, id 1 returns the initial empty value
        // because the family request has not completed yet. Ids 2 and 3 already return the stored
        // global id and mobile, and any other id returns an empty string.
        switch (id) {
            case 1:
                value = KEY_SendFamilyId;
                break;
            case 2:
                value = KEY_CustGlobalId;
                break;
            case 3:
                value = KEY_Mobile;
                break;
        }
        return value;
    }

}
