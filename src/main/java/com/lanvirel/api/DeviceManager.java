/*
 * Queries and starts firmware upgrades of a cloud device for the signed-in account. Each call
 * checks sign-in on the caller's thread, then starts a new thread that makes a blocking CloudApi
 * request. The request body is the {"did": ...} object built by did(). Handlers are called on that
 * new thread, so UI work in them must be posted to the main thread.
 */
package com.lanvirel.api;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.firmware.MiotFirmware;
import com.lanvirel.common.exception.MiotException;
import com.lanvirel.common.people.People;
import com.lanvirel.service.common.net.ApiResult2;
import com.lanvirel.service.common.net.CloudApi;
import com.lanvirel.service.common.net.ResultCodes;

import org.json.JSONException;
import org.json.JSONObject;

/** Firmware calls of a cloud device; each runs on a worker thread and answers there. */
public class DeviceManager {

    public interface QueryFirmwareHandler {
        void onSucceed(MiotFirmware firmware);

        void onFailed(int code, String message);
    }

    /**
     * Success needs both code OK and a non-null result; a code-0 reply without "result" goes to
     * onFailed(0, message).
     */
    public void queryFirmwareUpgradeInfo(final AbstractDevice device, final QueryFirmwareHandler handler) throws MiotException {
        // The account is taken before the thread starts, so a missing sign-in throws here instead
        // of failing inside the thread.
        final People people = MiotManager.requirePeople();
        new Thread(() -> {
            ApiResult2 result = CloudApi.checkVersion(people, did(device));
            if (result.getCode() == ResultCodes.OK && result.getResult() != null) {
                handler.onSucceed(new MiotFirmware(result.getResult()));
            } else {
                handler.onFailed(result.getCode(), result.getMessage());
            }
        }).start();
    }

    /**
     * Only the result code decides success here; any "result" body is ignored.
     */
    public void startUpgradeFirmware(final AbstractDevice device, final CompletionHandler handler) throws MiotException {
        final People people = MiotManager.requirePeople();
        new Thread(() -> {
            ApiResult2 result = CloudApi.deviceUpgrade(people, did(device));
            if (result.getCode() == ResultCodes.OK) {
                handler.onSucceed();
            } else {
                handler.onFailed(result.getCode(), result.getMessage());
            }
        }).start();
    }

    /**
     * Builds the one-key request body {"did": deviceId}; a JSONException is rethrown unchecked, so
     * callers need no try block.
     */
    static JSONObject did(AbstractDevice device) {
        JSONObject data = new JSONObject();
        try {
            data.put("did", device.getDeviceId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
