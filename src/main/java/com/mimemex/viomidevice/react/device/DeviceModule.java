/*
 * React Native native module, exposed to JavaScript as "FilterData" and bound to the one
 * AbstractDevice given at construction. getConstants gives JS a snapshot of device, user, token,
 * screen and plugin-path values when the module is set up. The @ReactMethod calls either answer
 * from current state or forward to the firmware, device, Bluetooth upgrade and router singletons
 * and report back through JS callbacks. Methods that launch screens need a current activity and do
 * nothing without one. The image picker stores its callback in mCallBack instead of invoking it.
 */
package com.mimemex.viomidevice.react.device;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lanvirel.api.MiotManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.firmware.MiotFirmware;
import com.mimemex.commonviomi.api.photopicker.ImageLoadActivity;
import com.mimemex.commonviomi.model.UpgraderMsg;
import com.mimemex.commonviomi.model.UpgradingInfo;
import com.mimemex.commonviomi.util.ProtocolUtil;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.activity.OldManCareActivity;
import com.mimemex.viomidevice.activity.ShareOperateActivity;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.api.bluetooth.BluetoothUpgrader;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.common.GlobalContext;
import com.mimemex.viomidevice.device.FirmwareUpgradeManager;
import com.mimemex.viomidevice.device.MiDeviceManager;
import com.mimemex.viomidevice.manager.ModelPluginManager;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import model.parse.XiaomiOAuthResultsParser;

public class DeviceModule extends ReactContextBaseJavaModule {
    public AbstractDevice abstractDevice;

    /**
     * Holds only the latest image-picker callback; each openImagePicker call replaces it, and
     * nothing in this class invokes it.
     */
    public Callback mCallBack;

    public DeviceModule(ReactApplicationContext context, AbstractDevice abstractDevice) {
        super(context);
        this.abstractDevice = abstractDevice;
    }

    /**
     * React Native reads these when the module is set up, so they do not follow later changes;
     * getDeviceInfo and getSystemParam recompute the token, status bar height and language on each
     * call. isShared is false only when the ownership enum name is "MINE".
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        String json = DeviceGlobalParams.getInstance().getXiaomiOAuthResultsJson();
        String accessToken = XiaomiOAuthResultsParser.JsonToResult(json).accessToken;

        Map<String, Object> constants = new HashMap<>();
        constants.put("deviceId", abstractDevice.getDeviceId());
        constants.put("userId", MiotManager.getPeople().getUserId());
        constants.put("accessToken", accessToken);
        constants.put("deviceModel", abstractDevice.getDeviceModel());
        constants.put("deviceName", abstractDevice.getName());
        constants.put("source", "yinhuwan");
        constants.put("appid", "YOUR_MI_APP_ID");
        constants.put("appkey", "YOUR_MI_APP_KEY");
        if ("MINE".equals(abstractDevice.getOwnership().name())) {
            constants.put("isShared", false);
        } else {
            constants.put("isShared", true);
        }
        // Looks up the platform status bar height dimension by name; a result of 0 means no such
        // resource, and the height then falls back to 0 pixels.
        int resId = GlobalContext.getInstance().getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? GlobalContext.getInstance().getContext().getResources().getDimensionPixelSize(resId) : 0;
        constants.put("titleBarHeightPx", statusBarHeight);
        String language = GlobalContext.getInstance().getContext().getResources().getConfiguration().locale.getLanguage();
        constants.put("language", language);
        // The plugin path comes from a map keyed by device model; a missing entry gives null, and
        // string concatenation then yields "null/Resources/".
        String modelPluginPath = ModelPluginManager.getInstance().getModelPlugDownloadPaths().get(abstractDevice.getDeviceModel());
        modelPluginPath += "/Resources/";
        int index = modelPluginPath.indexOf("Android");
        constants.put("basePath", index>0 ? ("file:///sdcard/" + modelPluginPath.substring(index)) : modelPluginPath);
        for (Map.Entry<String, Object> entry : constants.entrySet()) {
            // 不输出访问令牌
            Object value = "accessToken".equals(entry.getKey()) ? "***" : entry.getValue();
            log.d("getConstants", "key:"+entry.getKey()+",value:"+value);
        }
        return constants;
    }

    /**
     * JavaScript reaches this module under this name, not under the class name.
     */
    @Override
    public String getName() {
        return "FilterData";
    }

    /**
     * Passes two arguments: the device map from deviceToMap, or null when there is no device, and
     * an access token parsed fresh from the stored OAuth JSON.
     */
    @ReactMethod
    public void getDeviceInfo(Callback successCallback) {
        String json = DeviceGlobalParams.getInstance().getXiaomiOAuthResultsJson();
        String accessToken = XiaomiOAuthResultsParser.JsonToResult(json).accessToken;
        successCallback.invoke(deviceToMap(abstractDevice), accessToken);
    }

    /**
     * Runs the same status bar and language lookups as getConstants, but on every call, so a
     * language change after startup shows up here.
     */
    @ReactMethod
    public void getSystemParam(Callback successCallback) {
        int resId = GlobalContext.getInstance().getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? GlobalContext.getInstance().getContext().getResources().getDimensionPixelSize(resId) : 0;
        String language = GlobalContext.getInstance().getContext().getResources().getConfiguration().locale.getLanguage();
        successCallback.invoke(statusBarHeight, language);
    }

    /**
     * The error callback comes first, then the success callback. Each AppCallback branch invokes
     * only its own callback, which matters because a React Native callback may be invoked once.
     */
    @ReactMethod
    public void getFirmwareInfo(final Callback errorCallback, final Callback successCallback) {
        FirmwareUpgradeManager.getInstance().queryFirmwareInfo(abstractDevice, new AppCallback<MiotFirmware>() {
            @Override
            public void onSuccess(MiotFirmware miotFirmware) {
                successCallback.invoke(miotfirmwareToMap(miotFirmware));
            }

            @Override
            public void onFail(int code, String message) {
                errorCallback.invoke(code, message);
            }
        });
    }

    /**
     * On success the callback is invoked with no arguments; on failure it gets the code and the
     * message.
     */
    @ReactMethod
    public void UpgradeFirmware(final Callback errorCallback, final Callback successCallback) {
        FirmwareUpgradeManager.getInstance().upgradeFirmware(abstractDevice, new AppCallback() {
            @Override
            public void onSuccess(Object o) {
                successCallback.invoke();
            }

            @Override
            public void onFail(int code, String message) {
                errorCallback.invoke(code, message);
            }
        });
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }


    /**
     * Unbinds this module's device through MiDeviceManager and reports the same way as
     * UpgradeFirmware.
     */
    @ReactMethod
    public void unBindDevice(final Callback errorCallback, final Callback successCallback) {
        MiDeviceManager.getInstance().unBindDevice(abstractDevice, new AppCallback() {
            @Override
            public void onSuccess(Object object) {
                successCallback.invoke();
            }

            @Override
            public void onFail(int code, String message) {
                errorCallback.invoke(code, message);
            }
        });
    }

    /**
     * Sends the new name for this module's device straight to MiDeviceManager, with the same
     * error/success callback pair.
     */
    @ReactMethod
    public void renameDevice(String name, final Callback errorCallback, final Callback successCallback) {
        MiDeviceManager.getInstance().onRenameDevice(abstractDevice, name, new AppCallback() {
            @Override
            public void onSuccess(Object object) {
                successCallback.invoke();
            }

            @Override
            public void onFail(int code, String message) {
                errorCallback.invoke(code, message);
            }
        });
    }

    /**
     * Builds the JS-side device object with keys did, model, name and ownerShip; ownerShip is the
     * ownership enum name.
     */
    private static WritableMap deviceToMap(AbstractDevice abstractDevice) {
        if (abstractDevice == null) {
            return null;
        }
        WritableMap map = Arguments.createMap();
        map.putString("did", abstractDevice.getDeviceId());
        map.putString("model", abstractDevice.getDeviceModel());
        map.putString("name", abstractDevice.getName());
        map.putString("ownerShip", abstractDevice.getOwnership().name());
        return map;
    }

    /**
     * Key styles are mixed (ota_progress and ota_status sit beside camelCase keys), and JS code
     * must read them exactly as written here.
     */
    private static WritableMap miotfirmwareToMap(MiotFirmware miotFirmware) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("isUpgrading", miotFirmware.isUpgrading());
        map.putString("currentVersion", miotFirmware.getCurrentVersion());
        map.putString("latestVersion", miotFirmware.getLatestVersion());
        map.putBoolean("isLatestVersion", miotFirmware.isLatestVersion());
        map.putInt("ota_progress", miotFirmware.getOtaProgress());
        map.putString("ota_status", miotFirmware.getOtaStatus());
        map.putString("description", miotFirmware.getDescription());
        return map;
    }

    /**
     * Puts MiDeviceManager's current device in the intent, not this module's abstractDevice. Any
     * failure reaches JS as JSApplicationIllegalArgumentException with the original message.
     */
    @ReactMethod
    public void startShareActivity() {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, ShareOperateActivity.class);
                intent.putExtra("con.yunmi.water.abstract.device", MiDeviceManager.getInstance().getCurrentDevice());
                currentActivity.startActivity(intent);
            }
        } catch(Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "Could not open the activity : " + e.getMessage());
        }
    }

    /**
     * Starts the screen for a result with request code 0 and the "care" extra set to true; JS gets
     * no callback for the outcome.
     */
    @ReactMethod
    public void startOldManCareActivity() {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, OldManCareActivity.class);
                intent.putExtra("care", true);
                currentActivity.startActivityForResult(intent, 0);
            }
        } catch(Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "Could not open the activity : " + e.getMessage());
        }
    }

    /**
     * Only url and title go to DeviceRouter.openBuyUrl, and only while a current activity exists;
     * the activity itself is not passed on.
     */
    @ReactMethod
    public void startWebViewActivity(String url, String title, boolean isCenter) {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                DeviceRouter.getInstance().openBuyUrl(url, title);
            }
        } catch(Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "Could not open the activity : " + e.getMessage());
        }
    }

    @ReactMethod
    public void md5(String text, Callback callback) {
        callback.invoke(ProtocolUtil.getMD5(text));
    }

    /**
     * 打开相册选择图片，回调保存在 mCallBack 中
     */
    @ReactMethod
    public void openImagePicker(Callback successCallback) {
        // Stored before the activity check, so the callback is kept even when there is no activity
        // and the picker never opens.
        mCallBack = successCallback;
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, ImageLoadActivity.class);
                intent.putExtra("image_count", 0);
                intent.putExtra("image_max_count", 10);
                // Request code 1 differs from the 0 used by startOldManCareActivity, so results
                // from the two screens can be told apart. The extras start the picker at 0 images
                // with a limit of 10.
                currentActivity.startActivityForResult(intent, 1);
            }
        } catch(Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "Could not open the activity : " + e.getMessage());
        }
    }

    /**
     * The callback gets (flag, version, description). It gets 1 with the latest version and
     * description when info arrives, 0 with empty strings when the info is null, and 0 with nulls
     * on failure, so JS must treat both "" and null as no update.
     */
    @ReactMethod
    public void checkHoodMasterVersion(final Callback callback) {
        BluetoothUpgrader.getInstance().getBleMasterUpgradeInfo(new AppCallback<UpgraderMsg>() {
            @Override
            public void onSuccess(UpgraderMsg msg) {
                if(msg == null) {
                    callback.invoke(0, "", "");
                }else {
                    callback.invoke(1, msg.latestVersion, msg.upgradeDescription);
                }
            }

            @Override
            public void onFail(int code, String message) {
                callback.invoke(0, null, null);
            }
        });
    }

    /**
     * Starts a DEVICE_TYPE_MASTER Bluetooth upgrade for macAddr and passes the synchronous return
     * value of startBleUpgrade straight to the callback; progress is read later through
     * checkHoodMasterProgress.
     */
    @ReactMethod
    public void updateHoodMaster(String macAddr, final Callback callback) {
        callback.invoke(BluetoothUpgrader.getInstance().startBleUpgrade(BluetoothUpgrader.DEVICE_TYPE_MASTER, macAddr));
    }

    /**
     * With no upgrade info this reports (false, -1, ""); otherwise it reports the current
     * isUpgrading, progress and description.
     */
    @ReactMethod
    public void checkHoodMasterProgress(final Callback callback) {
        UpgradingInfo info = BluetoothUpgrader.getInstance().checkUpgradeInfo();
        if(info == null) {
            callback.invoke(false, -1, "");
        }else {
            callback.invoke(info.isUpgrading, info.progress, info.description);
        }
    }

    /**
     * Stops the Bluetooth upgrade without reporting anything back to JS.
     */
    @ReactMethod
    public void stopUpdate(){
        BluetoothUpgrader.getInstance().stopBleUpgrade();
    }
}
