/*
 * Binds a device found on the local Wi-Fi to the signed-in account through the cloud, using the
 * device id, model and bind token carried by its handle. The cloud call's two outcomes are passed
 * straight on to the caller's CompletionHandler.
 */
package com.lanvirel.api;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.Device;
import com.lanvirel.common.exception.MiotException;
import com.lanvirel.service.common.net.CloudApi;
import com.lanvirel.service.common.net.RequestClient;

import org.json.JSONObject;

/** Connects a device found on the local Wi-Fi to the cloud by binding it with the token it offers. */
public class DeviceConnector {

    /**
     * Throws MiotException before any request is made when no account is signed in; otherwise the
     * answer comes only through the handler.
     */
    public void connectToCloud(AbstractDevice device, final CompletionHandler handler) throws MiotException {
        Device d = device.getDevice();
        // The token is passed as the Device holds it, which is null for a cloud entry without a
        // "token" key.
        CloudApi.bindDevice(MiotManager.requirePeople(), d.getDeviceId(), d.getDeviceModel(), d.getToken(),
                new RequestClient.ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        handler.onSucceed();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        handler.onFailed(code, message);
                    }
                });
    }
}
