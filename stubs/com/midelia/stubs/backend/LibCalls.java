// Stands in for the backend calls of the library modules:
// - the elevator cameras (PropertyApi paths the elevator screen calls by URL): getCameraInfo answers
//   a seeded camera; createOrUpdateDeviceLog stores each handling report and counts false alarms;
// - the LianYa service (service_api/index.php?s=..., the Wi-Fi screen asks api/index.php): /public/login/ checks a seeded LianYa account's
//   password and hands out a fresh token with the account's unit; /get_ssid/index answers the unit's
//   SSID and router address;
// - the LianYa VOD lists (vod_api, media_api and iehome_api index.php?s=/vod/...): a list
//   call needs the token the account's last login handed out; it answers page `page` of `num` seeded films
//   (filtered by `area`, newest first with order=1) with total_page/now_page; /vod/detail/ answers a film;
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
    private final Map<String, String> mTokens = new HashMap<>();
    private final List<Map<String, Object>> mFilms = new ArrayList<>();
    private final Map<String, Map<String, String>> mBehaviors = new LinkedHashMap<>();
    private final List<Map<String, String>> mBehaviorTypes = new ArrayList<>();

    LibCalls(BackendServer server) {
        mServer = server;
        server.on("/api/finger/device/getCameraInfo", this::getCameraInfo);
        server.on("/api/finger/device/createOrUpdateDeviceLog", this::createOrUpdateDeviceLog);
        server.on("/service_api/index.php", this::lianYa);
        server.on("/api/index.php", this::lianYa);
        for (String api : new String[]{"/vod_api/index.php", "/media_api/index.php", "/iehome_api/index.php"}) {
            server.on(api, this::vod);
        }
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

    /** Seeds a film of an area (1-4); films seeded later are newer. */
    public synchronized void addFilm(String name, int area, String videoUrl) {
        Map<String, Object> film = new LinkedHashMap<>();
        film.put("vod_id", mFilms.size() + 1);
        film.put("vod_name", name);
        film.put("vod_pic_url", "");
        film.put("vod_video_url", videoUrl);
        film.put("vod_product_area", String.valueOf(area));
        mFilms.add(film);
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
        String token = UUID.randomUUID().toString();
        mTokens.put(username, token);
        data.put("token", token);
        data.put("clients_data", client);
        data.put("avtive_link", "");
        data.put("tv_ad_info", new ArrayList<>());
        data.put("vod_ad_info", vodAd);
        return lianYa(LIANYA_LOGIN_OK, "登录成功", data);
    }

    private synchronized Map<String, Object> vod(Map<String, String> params) {
        String token = mTokens.get(params.getOrDefault("user", ""));
        if (token == null || !token.equals(params.get("token"))) {
            return lianYa("Public-Error-Token-Invalid", "登录已失效", null);
        }
        String call = params.getOrDefault("s", "");
        if (call.startsWith("/vod/detail")) {
            for (Map<String, Object> film : mFilms) {
                if (String.valueOf(film.get("vod_id")).equals(params.get("vod_id"))) {
                    return lianYa("Vod-Successful-Get-Vod-Detail-Succeed", "成功", film);
                }
            }
            return lianYa("Vod-Error-No-Such-Vod", "没有该节目", null);
        }
        List<Map<String, Object>> films = new ArrayList<>();
        for (Map<String, Object> film : mFilms) {
            if (!params.containsKey("area") || film.get("vod_product_area").equals(params.get("area"))) {
                films.add(film);
            }
        }
        if ("1".equals(params.get("order"))) {
            java.util.Collections.reverse(films);
        }
        int num = Integer.parseInt(params.getOrDefault("num", "10"));
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("total_page", (films.size() + num - 1) / num);
        list.put("now_page", page);
        list.put("list", new ArrayList<>(films.subList(Math.min((page - 1) * num, films.size()),
                Math.min(page * num, films.size()))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vod_list", list);
        return lianYa("Vod-Successful-Get-Vod-List-Succeed", "成功", data);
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
