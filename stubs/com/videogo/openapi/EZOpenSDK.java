// Stand-in for the EZVIZ open SDK's openapi.EZOpenSDK, which no registry serves. There is no EZVIZ
// cloud: the devices that exist are those a run declares with declareDevice(serial, cameraNum)
// (online, on this account, by default; see DeclaredDevice for the rest, including the still frame
// it shows). Probing, device info, players, PTZ, video level and Wi-Fi setup answer from those
// devices with the SDK's error codes; each PTZ command and level set is kept on the device.
package com.videogo.openapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {

    public static final int OWNER_NONE = 0;
    public static final int OWNER_SELF = 1;
    public static final int OWNER_OTHER = 2;

    /** Device-offline error code, as the SDK and the app's handlers use it. */
    public static final int ERROR_DEVICE_OFFLINE = 400901;
    static final int ERROR_DEVICE_NOT_EXIST = 120002;

    /** Run side: a device in the cloud. */
    public static class DeclaredDevice {
        final String mSerial;
        final int mCameraNum;
        public volatile boolean online = true;
        /** Whose account the device is on: OWNER_NONE, OWNER_SELF or OWNER_OTHER. */
        public volatile int owner = OWNER_SELF;
        public volatile boolean supportPtz;
        public volatile EZConstants.EZTalkbackCapability talk = EZConstants.EZTalkbackCapability.EZTalkbackNoSupport;
        /** When set, the video is encrypted and needs this verify code. */
        public volatile String verifyCode;
        /** The still picture the camera shows. */
        public volatile Bitmap frame;
        private final List<String> mPtz = new ArrayList<>();
        private volatile int mVideoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel();
        private volatile String mWifiSsid;

        DeclaredDevice(String serial, int cameraNum) {
            mSerial = serial;
            mCameraNum = cameraNum;
        }

        /** PTZ commands received, as "command action speed". */
        public synchronized List<String> getPtzCommands() {
            return new ArrayList<>(mPtz);
        }

        public int getVideoLevel() {
            return mVideoLevel;
        }

        public String getWifiSsid() {
            return mWifiSsid;
        }
    }

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private final Map<String, DeclaredDevice> mDevices = new HashMap<>();
    private volatile String mAccessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public static DeclaredDevice declareDevice(String serial, int cameraNum) {
        DeclaredDevice device = new DeclaredDevice(serial, cameraNum);
        synchronized (INSTANCE) {
            INSTANCE.mDevices.put(serial, device);
        }
        return device;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /** Whether a device can be added: a result when it is online and on no account, else the SDK's code. */
    public EZProbeDeviceInfoResult probeDeviceInfo(String serial, String type) throws BaseException {
        DeclaredDevice device = find(serial);
        if (device == null) {
            throw new BaseException("device not exist", ERROR_DEVICE_NOT_EXIST);
        }
        if (device.online) {
            if (device.owner == OWNER_SELF) {
                throw new BaseException("device online, added by yourself", 120020);
            }
            if (device.owner == OWNER_OTHER) {
                throw new BaseException("device online, added by others", 120022);
            }
            return new EZProbeDeviceInfoResult(serial);
        }
        if (device.owner == OWNER_SELF) {
            throw new BaseException("device offline, added by yourself", 120029);
        }
        if (device.owner == OWNER_OTHER) {
            throw new BaseException("device offline, added by others", 120024);
        }
        throw new BaseException("device offline, not added", 120023);
    }

    /** The device as the account sees it; only devices on this account are found. */
    public EZDeviceInfo getDeviceInfo(String serial) throws BaseException {
        DeclaredDevice device = find(serial);
        if (device == null || device.owner != OWNER_SELF) {
            throw new BaseException("device not exist", ERROR_DEVICE_NOT_EXIST);
        }
        return new EZDeviceInfo(serial, device.mCameraNum, device.online ? 1 : 2, device.verifyCode != null ? 1 : 0,
                device.supportPtz, device.talk, device.mVideoLevel);
    }

    public EZPlayer createPlayer(String serial, int cameraNo) {
        return new EZPlayer(find(serial), cameraNo);
    }

    public boolean controlPTZ(String serial, int cameraNo, EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action,
                              int speed) throws BaseException {
        DeclaredDevice device = online(serial);
        if (!device.supportPtz) {
            return false;
        }
        synchronized (device) {
            device.mPtz.add(command + " " + action + " " + speed);
        }
        return true;
    }

    public boolean setVideoLevel(String serial, int cameraNo, int videoLevel) throws BaseException {
        online(serial).mVideoLevel = videoLevel;
        return true;
    }

    /** Sends Wi-Fi settings to a device; a declared device joins and registers, on the calling thread. */
    public boolean startConfigWifi(Context context, String serial, String ssid, String password,
                                   EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        DeclaredDevice device = find(serial);
        if (device == null) {
            return true;
        }
        callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING);
        device.mWifiSsid = ssid;
        device.online = true;
        callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
        callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
        return true;
    }

    private synchronized DeclaredDevice find(String serial) {
        return mDevices.get(serial);
    }

    private DeclaredDevice online(String serial) throws BaseException {
        DeclaredDevice device = find(serial);
        if (device == null || device.owner != OWNER_SELF) {
            throw new BaseException("device not exist", ERROR_DEVICE_NOT_EXIST);
        }
        if (!device.online) {
            throw new BaseException("device offline", ERROR_DEVICE_OFFLINE);
        }
        return device;
    }
}
