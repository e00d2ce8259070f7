// Stands in for the backend calls of the library modules:
// - the elevator cameras (PropertyApi paths the elevator screen calls by URL): getCameraInfo answers
//   a seeded camera; createOrUpdateDeviceLog stores each handling report and counts false alarms;
// - the LianYa service (service_api/index.php?s=...): /public/login/ checks a seeded LianYa account's
//   password and hands out a fresh token with the account's unit; /get_ssid/index answers the unit's
//   SSID and router address;
// - telemetry (TvboxApi.saveOrUpdateUserBehavior / ...Type): a start report makes a record and answers
//   its id, an end report with that id completes the same record;
// - the app update's APK: the file a run publishes with publishApk is served at /apk/<name>.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LibCalls {
    public static final String LIANYA_LOGIN_OK = "Public-Successful-User-Login-Succeed";

    private final BackendServer mServer;
    private final Map<String, Map<String, Object>> mCameras = new HashMap<>();
    private final List<Map<String, String>> mDeviceLogs = new ArrayList<>();
    private final Map<String, String[]> mLianYaAccounts = new HashMap<>();
    private final Map<String, String[]> mUnits = new HashMap<>();
    private final Map<String, Map<String, String>> mBehaviors = new LinkedHashMap<>();
    private final List<Map<String, String>> mBehaviorTypes = new ArrayList<>();

    LibCalls(BackendServer server) {
        mServer = server;
        server.on("/api/finger/device/getCameraInfo", this::getCameraInfo);
        server.on("/api/finger/device/createOrUpdateDeviceLog", this::createOrUpdateDeviceLog);
        server.on("/service_api/index.php", this::lianYa);
        server.on("/api/base/tvbox/userBehavior/saveOrUpdateUserBehavior", this::saveBehavior);
        server.on("/api/base/tvbox/userBehavior/saveOrUpdateUserBehaviorType", this::saveBehaviorType);
    }

    /** Seeds an elevator camera: its device SN, place, P2P id, port and login. */
    public synchronized void addElevatorCamera(String deviceSn, String positionName, String sn, String ipPort,
                                               String account, String password) {
        Map<String, Object> camera = new LinkedHashMap<>();
        camera.put("positionName", positionName);
        camera.put("sn", sn);
        camera.put("ipPort", ipPort);
        camera.put("account", account);
        camera.put("password", password);
        camera.put("dayAlarmeCount", 0);
        camera.put("alarmFalseCount", 0);
        mCameras.put(deviceSn, camera);
    }

    /** The handling reports stored so far (form fields), oldest first. */
    public synchronized List<Map<String, String>> deviceLogs() {
        return new ArrayList<>(mDeviceLogs);
    }

    /** Seeds a LianYa account and its unit's Wi-Fi (SSID, router address). */
    public synchronized void addLianYaAccount(String username, String password, String unit, String ssid, String rip) {
        mLianYaAccounts.put(username, new String[]{password, unit});
        mUnits.put(unit, new String[]{ssid, rip});
    }

    /** The telemetry records by id: the fields of the start report, completed by the end report. */
    public synchronized Map<String, Map<String, String>> behaviors() {
        return new LinkedHashMap<>(mBehaviors);
    }

    /** Serves bytes as an APK at the returned URL. */
    public String publishApk(String name, byte[] apk) {
        mServer.onFile("/apk/" + name, apk);
        return mServer.getUrl() + "apk/" + name;
    }

    private synchronized Map<String, Object> getCameraInfo(Map<String, String> params) {
        Map<String, Object> camera = mCameras.get(params.get("deviceSn"));
        return camera == null ? BackendServer.refused("设备不存在") : BackendServer.ok(new LinkedHashMap<>(camera));
    }

    private synchronized Map<String, Object> createOrUpdateDeviceLog(Map<String, String> params) {
        Map<String, Object> camera = mCameras.get(params.get("cameraSn"));
        if (camera == null) {
            return BackendServer.refused("设备不存在");
        }
        if ("ALARM_FALSE".equals(params.get("operType"))) {
            camera.put("alarmFalseCount", (Integer) camera.get("alarmFalseCount") + 1);
        }
        mDeviceLogs.add(new HashMap<>(params));
        return BackendServer.ok(null);
    }

    private synchronized Map<String, Object> lianYa(Map<String, String> params) {
        String call = params.getOrDefault("s", "");
        if (call.startsWith("/public/login")) {
            return lianYaLogin(params.get("username"), params.get("password"));
        }
        if (call.startsWith("/get_ssid/index")) {
            String[] wifi = mUnits.get(params.get("unit"));
            if (wifi == null) {
                return lianYa("Get-Ssid-Error", "没有该单元", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ssid", wifi[0]);
            data.put("rip", wifi[1]);
            return lianYa("Get-Ssid-Succeed", "成功", data);
        }
        return lianYa("Public-Error-No-Such-Call", "no such call", null);
    }

    private Map<String, Object> lianYaLogin(String username, String password) {
        String[] account = mLianYaAccounts.get(username);
        if (account == null || !account[0].equals(password)) {
            return lianYa("Public-Error-User-Login-Failed", "用户名或密码错误", null);
        }
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("id", "plan-" + account[1]);
        client.put("unit", account[1]);
        client.put("desc", "宽带套餐");
        client.put("address", account[1]);
        client.put("access_state", 0);
        Map<String, Object> vodAd = new LinkedHashMap<>();
        vodAd.put("vod_loading_ad_link", new ArrayList<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_wifi_plan", true);
        data.put("is_superuser", false);
        data.put("user", username);
        data.put("token", UUID.randomUUID().toString());
        data.put("clients_data", client);
        data.put("avtive_link", "");
        data.put("tv_ad_info", new ArrayList<>());
        data.put("vod_ad_info", vodAd);
        return lianYa(LIANYA_LOGIN_OK, "登录成功", data);
    }

    private static Map<String, Object> lianYa(String code, String msg, Object data) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("code", code);
        value.put("msg", msg);
        value.put("data", data);
        return value;
    }

    private synchronized Map<String, Object> saveBehavior(Map<String, String> params) {
        String id = params.getOrDefault("id", "");
        Map<String, String> record = mBehaviors.get(id);
        if (record == null) {
            if (!id.isEmpty()) {
                return BackendServer.refused("记录不存在");
            }
            id = String.valueOf(mBehaviors.size() + 1);
            record = new HashMap<>(params);
            record.put("id", id);
            mBehaviors.put(id, record);
        } else {
            record.put("endOnlineTime", params.get("endOnlineTime"));
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", id);
        return BackendServer.ok(vo);
    }

    private synchronized Map<String, Object> saveBehaviorType(Map<String, String> params) {
        mBehaviorTypes.add(new HashMap<>(params));
        return BackendServer.ok(new LinkedHashMap<>(params));
    }
}
