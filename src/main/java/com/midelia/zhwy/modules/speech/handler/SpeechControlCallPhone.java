/*
 * Places a phone call by voice. First it finds the number from the "telephoneName" slot. Digits
 * are used as they are, and a name is looked up in a cached family member list. Without a number
 * it sends the fail event. With a number it calls at once if the CALL_PHONE permission is held,
 * and otherwise asks for the permission first. A successful call sends "control_success". If the
 * user denies the permission, a settings dialog is shown and no success or fail event is sent.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyMemberVo;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.common.util.AppPhoneUtils;
import com.midelia.zhwy.util.SpUtils;

import java.util.List;

import rx.Observable;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * <p>
 * 语音控制拨打电话
 */
class SpeechControlCallPhone extends AbstractSpeechControlStrategy {
    private final String TAG = getClass().getSimpleName();
    /**
     * Checked in the success and rationale callbacks, so only this request leads to a call or a
     * rationale dialog.
     */
    private final int PERMISSIONS_REQUEST_CODE_CALL_PHONE = 10000;

    @Override
    public void controlSpeech(final SpeechParseResultVo speechParseResultVo) {
        // The current activity is used as the context. onFailed casts it to Activity for the
        // settings dialog.
        final Context context = ApplicationUtils.getInstance().getCurrentActivity();
        final String phoneNumber = getPhoneNumber(speechParseResultVo.getName("telephoneName"));
        // An empty slot or a name with no match stops here, before any permission prompt.
        if (TextUtils.isEmpty(phoneNumber)) {
            sendFailsEvent(speechParseResultVo);
            return;
        }
        // The permission path is asynchronous, so the call and the success event happen later in
        // onSucceed.
        if (!AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
            AndPermission.with(context)
                    .requestCode(PERMISSIONS_REQUEST_CODE_CALL_PHONE)
                    .permission(Manifest.permission.CALL_PHONE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            LogUtils.d(TAG, "权限申请通过");

                            if (requestCode == PERMISSIONS_REQUEST_CODE_CALL_PHONE) {
                                AppPhoneUtils.toCallPhoneActivity(context, phoneNumber);
                                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_success", speechParseResultVo));
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            LogUtils.d(TAG, "权限申请不通过");
                            // 权限被拒绝时弹出dialog引导用户去设置页面开启此权限
                            AndPermission.defaultSettingDialog((Activity) context, requestCode)
                                    .setTitle("权限申请失败")
                                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                                    .setPositiveButton("好，去设置")
                                    .show();
                        }
                    })
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            if (requestCode == PERMISSIONS_REQUEST_CODE_CALL_PHONE) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        }
                    })
                    .start();
        } else {
            // Permission already held: same steps as onSucceed, without asking.
            LogUtils.d(TAG, "权限申请通过");
            AppPhoneUtils.toCallPhoneActivity(context, phoneNumber);
            SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_success", speechParseResultVo));
        }
    }

    /**
     * 说的是号码就拨这个号码；说的是家庭成员的名字就拨其手机号（成员缓存由 SpeechControlVideo 预载）
     */
    private String getPhoneNumber(String spoken) {
        // An empty or null value is returned as is and rejected by the caller. All digits, such as
        // "12345", is treated as the number itself.
        if (TextUtils.isEmpty(spoken) || TextUtils.isDigitsOnly(spoken)) {
            return spoken;
        }
        String cache = (String) SpUtils.getSharedPreferences(ApplicationUtils.getApplication(), "key_get_video_action_speech", "");
        // An empty cache parses to null, so a spoken name then finds no number.
        List<FamilyMemberVo> members = new Gson().fromJson(cache, new TypeToken<List<FamilyMemberVo>>() {
        }.getType());
        if (members != null) {
            for (FamilyMemberVo member : members) {
                // Exact, case-sensitive match. If two members share a name, the first in the list
                // wins.
                if (spoken.equals(member.getName())) {
                    return member.getMobile();
                }
            }
        }
        return null;
    }

    @Override
    public Observable loadOffLineSpeech(@NonNull String s) {
        // Nothing to preload for calls, so it emits a single 0.
        return Observable.just(0);
    }
}
