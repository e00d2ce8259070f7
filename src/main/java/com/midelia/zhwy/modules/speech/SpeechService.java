/*
 * Controls the wake-up microphone for other components. useMicrophone starts WakeUpHelper when
 * wake-up is requested or the logged-in user's stored setting is on, and stops it otherwise.
 * disuseMicrophone stops it.
 */
package com.midelia.zhwy.modules.speech;

import android.text.TextUtils;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.service.SpeechServiceInterface;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.speech.recognizer.WakeUpHelper;
import com.midelia.zhwy.util.PreferencesProvider;

public class SpeechService implements SpeechServiceInterface {


    /**
     * 打开麦克风
     *
     * @param openWakeup 是否打开唤醒功能
     */
    @Override
    public void useMicrophone(boolean openWakeup) {
        // Stops only when wake-up was not requested and the stored setting is off. For example,
        // useMicrophone(false) with a stored "1" still starts listening.
        if (!openWakeup && !isOpenSpeech()) {
            disuseMicrophone();
        } else {
            WakeUpHelper.getInstance().start();
        }
    }

    /**
     * 关闭麦克风
     */
    @Override
    public void disuseMicrophone() {
        WakeUpHelper.getInstance().stop();
    }

    private boolean isOpenSpeech() {
        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
        // A missing user, login record or mobile number all count as off.
        if (loginUserExtVo == null || loginUserExtVo.getCustLoginVo() == null
                || TextUtils.isEmpty(loginUserExtVo.getCustLoginVo().getMobile())) {
            return false;
        }

        // The setting is stored per user, under the mobile number plus a fixed suffix. Only "1"
        // means on; the default "0" and any other value mean off.
        String key = loginUserExtVo.getCustLoginVo().getMobile() + "key_speech_wake_up";
        String isWakeup = SharedPreferencesUtils.getString(key, "0");
        if ("1".equals(isWakeup)) {
            return true;
        }
        return false;
    }
}
