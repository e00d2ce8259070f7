/*
 * Handles the page's camera-check call: the JSON data is logged and parsed into CheckCameraVo,
 * then six of its fields and the calling web view are posted as a MonitorDevEvent before the page
 * is answered "ok".
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.MonitorDevEvent;
import com.selrorel.lib.webapi.vo.CheckCameraVo;
import com.midelia.lib.base.utils.LogUtils;

public class MonitorDevListBridgeHandler extends BaseBridgeHandler {
    public static final String Dev_Name = "deviceName";
    public static final String Dev_SN = "sn";

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtils.e("com.beini", "   data=" + data);
        // Gson returns null for null or empty data, and the next line calls toString on the
        // result, so data must be a JSON object.
        CheckCameraVo checkCameraVo = new Gson().fromJson(data, CheckCameraVo.class);
        LogUtils.e("com.beini", " vo.toString()=" + checkCameraVo.toString());
        MonitorDevEvent event = new MonitorDevEvent(checkCameraVo.getSn(), checkCameraVo.getDeviceName(), checkCameraVo.getDeviceGlobalId(), checkCameraVo.getBrandId(), checkCameraVo.getFamilyId(),checkCameraVo.getCmd(), getBridgeWebView());
        LoveBus.getLovelySeat().post(event);
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "checkCamera";
    }
}
