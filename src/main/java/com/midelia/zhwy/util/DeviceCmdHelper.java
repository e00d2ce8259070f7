/*
 * Builds control command strings for dimming lights, air conditioners and curtains, and loads
 * speech slot data. The dimming builders share one frame layout: "FE", the four id bytes in
 * reverse order, a fixed "0D001F" segment, then five channel bytes. saveSpeechWork gathers device,
 * scene and activity names from three loaders and hands them to the recognizer.
 */
package com.midelia.zhwy.util;

import android.text.TextUtils;

import com.selrorel.lib.restapi.vo.basiccommon.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.core.BaseValue;
import com.selrorel.lib.restapi.vo.tvbox.ActivityNameVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.RecognizerHelper;
import com.midelia.zhwy.modules.speech.bean.SceneBean;
import com.midelia.zhwy.modules.speech.handler.SpeechControlContextHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class DeviceCmdHelper {

    private static final String TAG = "DeviceCmdHelper";

    /**
     * Each kid argument is a percentage for one channel; any empty argument yields an empty string
     * rather than a command.
     */
    public static String DimmingLightsCmd(String idType, String kidOne, String kidTwo, String kidThree, String kidFour, String kidFive) {
        if (TextUtils.isEmpty(idType) || TextUtils.isEmpty(kidOne) || TextUtils.isEmpty(kidTwo) || TextUtils.isEmpty(kidThree) || TextUtils.isEmpty(kidFour) || TextUtils.isEmpty(kidFive)) {
            return "";
        }
        // The id's hex form must have at least eight digits for the substrings below; for example
        // "305419896" gives "12345678", split into 12, 34, 56, 78 and emitted as "78563412".
        String idHex = Integer.toHexString(Integer.parseInt(idType));
        String idFive = idHex.substring(0, 2);
        String idFour = idHex.substring(2, 4);
        String idThree = idHex.substring(4, 6);
        String idTwo = idHex.substring(6, 8);
        // 百分比换算为 0~255
        int oneInt = (int) (((Double.parseDouble(kidOne)) / (100)) * 255);
        int twoInt = (int) (((Double.parseDouble(kidTwo)) / (100)) * 255);
        int threeInt = (int) (((Double.parseDouble(kidThree)) / (100)) * 255);
        int fourInt = (int) (((Double.parseDouble(kidFour)) / (100)) * 255);
        int fiveInt = (int) (((Double.parseDouble(kidFive)) / (100)) * 255);
        String channelData = String.format("%02x%02x%02x%02x%02x", oneInt, twoInt, threeInt, fourInt, fiveInt);
        return "FE" + idTwo + idThree + idFour + idFive + "0D001F" + channelData;
    }

    public static String DimmingLightsCmdClose(String idType) {
        if (TextUtils.isEmpty(idType)) {
            return "";
        }
        String idHex = Integer.toHexString(Integer.parseInt(idType));
        String idFive = idHex.substring(0, 2);
        String idFour = idHex.substring(2, 4);
        String idThree = idHex.substring(4, 6);
        String idTwo = idHex.substring(6, 8);
        // All five channels zero, the same frame DimmingLightsCmd builds with every percentage at
        // 0.
        String channelData = "0000000000";
        return "FE" + idTwo + idThree + idFour + idFive + "0D001F" + channelData;
    }

    public static String DimmingLightsCmdOpen(String idType) {
        if (TextUtils.isEmpty(idType)) {
            return "";
        }
        String idHex = Integer.toHexString(Integer.parseInt(idType));
        String idFive = idHex.substring(0, 2);
        String idFour = idHex.substring(2, 4);
        String idThree = idHex.substring(4, 6);
        String idTwo = idHex.substring(6, 8);
        // All five channels at the full value 255.
        String channelData = "FFFFFFFFFF";
        return "FE" + idTwo + idThree + idFour + idFive + "0D001F" + channelData;
    }

    public static String AirConditionCmd(String mAddrInt, String acTempInt) {
        // Example: address "3" and temperature "26" give "=3A26#"; inputs are not checked.
        return "=" + mAddrInt + "A" + acTempInt + "#";
    }

    public static String CurtainCmd(String mAddrInt, int curtain) {
        // Maps the step to a value falling by 25 per step: 0 gives 100, 2 gives 50, 4 gives 0;
        // address "5" with step 1 gives "=5,K75#".
        curtain = 100 - curtain * 25;
        return "=" + mAddrInt + ",K" + curtain + "#";
    }


    public static void saveSpeechWork(String presenter) {
        if(TextUtils.isEmpty(presenter)){
            LogUtils.e(TAG,"json 为空");
            return;
        }
        final HashMap speekWorkMap = new HashMap<>(10);
        final List<String> deviceList = new ArrayList<>();
        final List<String> sceneList = new ArrayList<>();
        final List<String> activityList = new ArrayList<>();
        // concat subscribes to each loader only after the previous one completes, so names arrive
        // in device, scene, activity order and one failure ends the whole stream.
        Observable m = Observable.concat(new SpeechControlContextHandler("devices").loadOffLineSpeech(presenter),
                new SpeechControlContextHandler("scene").loadOffLineSpeech(""),
                new SpeechControlContextHandler("activity").loadOffLineSpeech(""));
        m.subscribe(new Observer<BaseValue>() {
            @Override
            public void onCompleted() {
                // Runs only after all three loaders complete; on error nothing is sent to the
                // recognizer and the update flag is left unchanged.
                speekWorkMap.put("deviceName", deviceList);
                speekWorkMap.put("sceneName", sceneList);
                speekWorkMap.put("activityName", activityList);
                RecognizerHelper.getInstance().setSlotDataParam(speekWorkMap);
                PreferencesProvider.setUpdateCurrentFamilyIds("CURRENTFAMILYIDS_IS_UPDATE", false);
                new SpeechControlContextHandler("shopping").loadOffLineSpeech("");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "e==" + e);
            }

            @Override
            public void onNext(BaseValue baseValue) {
                // Items are sorted by their runtime type; any other type is ignored.
                if (baseValue instanceof FamilyDeviceVo) {
                    FamilyDeviceVo familyDeviceVo = (FamilyDeviceVo) baseValue;
                    deviceList.add(familyDeviceVo.getDeviceName());
                } else if (baseValue instanceof SceneBean) {
                    SceneBean sceneBean = (SceneBean) baseValue;
                    sceneList.add(sceneBean.getName());
                } else if (baseValue instanceof ActivityNameVo) {
                    ActivityNameVo activityNameVo = (ActivityNameVo) baseValue;
                    activityList.add(activityNameVo.getName());
                }
            }
        });
    }
}
