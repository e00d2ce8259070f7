// Stands in for the smart-appliance vendor's servers, which can't be had: its IoT cloud (the
// com.lanvirel CloudApi paths: device list, bind, unbind, rename, sharing, firmware), its account
// service (the profile of an OAuth token, an account looked up by phone), its elderly-care
// service (/api/care, signed as ProtocolUtil signs) and its app server's release info (/getdata:
// control-panel plugins and BLE firmware; the files themselves are not served). The app reaches it through the setting
// mimemex.cloud.url. Accounts and devices are seeded for a run; the calls answer from what earlier
// calls stored, in the cloud's {"code","message","result"} envelope (0 = ok).
package com.midelia.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApplianceCalls {

    /** A vendor account. */
    public static class Account {
        public final String userId;
        public final String nickname;
        public final String phone;
        final String accessToken;
        /** Elderly care: on or off, and the phone it alerts. */
        public boolean careOn;
        public String carePhone;

        Account(String userId, String nickname, String phone, String accessToken) {
            this.userId = userId;
            this.nickname = nickname;
            this.phone = phone;
            this.accessToken = accessToken;
        }
    }

    /** An appliance the cloud knows; owner null: nobody has bound it yet. */
    public static class Appliance {
        public final String did;
        final String model;
        public String name;
        final String mac;
        final boolean online;
        final String token;
        public String ownerId;
        public String firmware = "1.0.0";
        String latestFirmware = "1.0.0";

        Appliance(String did, String model, String name, String mac, boolean online, String token) {
            this.did = did;
            this.model = model;
            this.name = name;
            this.mac = mac;
            this.online = online;
            this.token = token;
        }
    }

    /** A device offered by its owner to another account. */
    public static class Share {
        final String msgId;
        final String did;
        final String userId;
        final long time;
        public String status = "pending";

        Share(String msgId, String did, String userId, long time) {
            this.msgId = msgId;
            this.did = did;
            this.userId = userId;
            this.time = time;
        }
    }

    private static final int ERR_PARAMS = -1;
    private static final int ERR_PERMISSION = -2;
    private static final int ERR_NOT_FOUND = -6;
    private static final int ERR_SHARED = -11;
    private static final int ERR_WAITING = -12;

    private final Gson mGson = new Gson();
    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    private final Map<String, Appliance> mAppliances = new LinkedHashMap<>();
    private final Map<String, Share> mShares = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> mReleases = new HashMap<>();
    private int mNextMsg = 1;

    ApplianceCalls(BackendServer server) {
        server.on("/user/device_list", p -> withAccount(p, (a, d) -> deviceList(a)));
        server.on("/home/device_list", p -> withAccount(p, (a, d) -> deviceList(a)));
        server.on("/device/bind", p -> withAccount(p, this::bind));
        server.on("/device/unbind", p -> withAccount(p, this::unbind));
        server.on("/share/cancel", p -> withAccount(p, this::giveBack));
        server.on("/device/rename", p -> withAccount(p, this::rename));
        server.on("/share/share_request", p -> withAccount(p, this::shareRequest));
        server.on("/share/get_share_user", p -> withAccount(p, this::shareUsers));
        server.on("/share/delete_user", p -> withAccount(p, this::deleteShareUser));
        server.on("/share/receive_share_list", p -> withAccount(p, (a, d) -> receivedShares(a)));
        server.on("/share/share_response", p -> withAccount(p, this::shareResponse));
        server.on("/home/checkversion", p -> withAccount(p, this::checkVersion));
        server.on("/home/devupgrade", p -> withAccount(p, this::upgrade));
        server.on("/user/profile", this::profile);
        server.on("/openapp/home/profile", this::lookUp);
        server.on("/api/care", this::care);
        server.on("/getdata", this::release);
    }

    /** A release of a package: type "pversion" (control-panel plugin) or "version" (BLE firmware). */
    public synchronized void offerRelease(String type, String packageName, int code, String url, String detail) {
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("url", url);
        release.put("detail", detail);
        release.put("code", code);
        release.put("min_api_level", "1.0");
        mReleases.put(type + "/" + packageName, release);
    }

    /** Seeds a vendor account that signs in with accessToken. */
    public synchronized Account addAccount(String userId, String nickname, String phone, String accessToken) {
        Account account = new Account(userId, nickname, phone, accessToken);
        mAccounts.put(userId, account);
        return account;
    }

    /** Seeds an appliance; ownerId null leaves it unbound (bindable with its token). */
    public synchronized Appliance addAppliance(String did, String model, String name, String mac, boolean online,
                                               String ownerId, String token) {
        Appliance appliance = new Appliance(did, model, name, mac, online, token);
        appliance.ownerId = ownerId;
        mAppliances.put(did, appliance);
        return appliance;
    }

    /** A newer firmware the cloud offers for the appliance. */
    public synchronized void offerFirmware(String did, String version) {
        mAppliances.get(did).latestFirmware = version;
    }

    public synchronized Account account(String userId) {
        return mAccounts.get(userId);
    }

    public synchronized Appliance appliance(String did) {
        return mAppliances.get(did);
    }

    public synchronized Share shareOf(String did, String userId) {
        for (Share share : mShares.values()) {
            if (share.did.equals(did) && share.userId.equals(userId)) {
                return share;
            }
        }
        return null;
    }

    private interface Cloud {
        Object answer(Account account, JsonObject data);
    }

    /** The account of the request's accessToken (OAuth) or userId (plain); its "data" JSON. */
    private synchronized Map<String, Object> withAccount(Map<String, String> params, Cloud cloud) {
        Account account = null;
        for (Account a : mAccounts.values()) {
            if (a.accessToken.equals(params.get("accessToken")) || a.userId.equals(params.get("userId"))) {
                account = a;
            }
        }
        if (account == null) {
            return error(ERR_PERMISSION, "not signed in");
        }
        JsonObject data = mGson.fromJson(params.getOrDefault("data", "{}"), JsonObject.class);
        Object answer = cloud.answer(account, data);
        return answer instanceof Map && ((Map<?, ?>) answer).containsKey("code") ? cast(answer) : ok(answer);
    }

    private Object deviceList(Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Appliance appliance : mAppliances.values()) {
            Share share = shareOf(appliance.did, account.userId);
            if (appliance.ownerId == null || account.userId.equals(appliance.ownerId)
                    || (share != null && "accept".equals(share.status))) {
                list.add(describe(appliance));
            }
        }
        return list("list", list);
    }

    private Object bind(Account account, JsonObject data) {
        Appliance appliance = mAppliances.get(string(data, "did"));
        if (appliance == null) {
            return error(ERR_NOT_FOUND, "device not found");
        }
        if (appliance.ownerId != null || !appliance.token.equals(string(data, "token"))) {
            return error(ERR_PERMISSION, "device bound or token wrong");
        }
        appliance.ownerId = account.userId;
        return null;
    }

    private Object unbind(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        if (appliance == null) {
            return error(ERR_PERMISSION, "not your device");
        }
        appliance.ownerId = null;
        mShares.values().removeIf(share -> share.did.equals(appliance.did));
        return null;
    }

    private Object giveBack(Account account, JsonObject data) {
        Share share = shareOf(string(data, "did"), account.userId);
        if (share == null) {
            return error(ERR_PERMISSION, "not shared to you");
        }
        mShares.remove(share.msgId);
        return null;
    }

    private Object rename(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        String name = string(data, "name");
        if (appliance == null) {
            return error(ERR_PERMISSION, "not your device");
        }
        if (name == null || name.trim().isEmpty()) {
            return error(ERR_PARAMS, "empty name");
        }
        appliance.name = name;
        return null;
    }

    private Object shareRequest(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        Account to = mAccounts.get(string(data, "userid"));
        if (appliance == null || to == null || to == account) {
            return error(ERR_PERMISSION, "cannot share");
        }
        Share share = shareOf(appliance.did, to.userId);
        if (share != null && "accept".equals(share.status)) {
            return error(ERR_SHARED, "already shared");
        }
        if (share != null && "pending".equals(share.status)) {
            return error(ERR_WAITING, "waiting for response");
        }
        if (share != null) {
            mShares.remove(share.msgId);
        }
        share = new Share("msg" + mNextMsg++, appliance.did, to.userId, System.currentTimeMillis() / 1000);
        mShares.put(share.msgId, share);
        return null;
    }

    private Object shareUsers(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        if (appliance == null) {
            return error(ERR_PERMISSION, "not your device");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Share share : mShares.values()) {
            if (share.did.equals(appliance.did)) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userid", share.userId);
                user.put("nickname", mAccounts.get(share.userId).nickname);
                user.put("sharetime", share.time);
                user.put("status", share.status);
                list.add(user);
            }
        }
        return list("list", list);
    }

    private Object deleteShareUser(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        Share share = appliance == null ? null : shareOf(appliance.did, string(data, "userid"));
        if (share == null) {
            return error(ERR_PERMISSION, "no such share");
        }
        mShares.remove(share.msgId);
        return null;
    }

    private Object receivedShares(Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Share share : mShares.values()) {
            if (share.userId.equals(account.userId)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("msgid", share.msgId);
                item.put("status", share.status);
                item.put("device", describe(mAppliances.get(share.did)));
                list.add(item);
            }
        }
        return list("list", list);
    }

    private Object shareResponse(Account account, JsonObject data) {
        Share share = mShares.get(string(data, "msgid"));
        if (share == null || !share.userId.equals(account.userId)) {
            return error(ERR_NOT_FOUND, "no such share");
        }
        share.status = data.has("accept") && data.get("accept").getAsBoolean() ? "accept" : "reject";
        return null;
    }

    private Object checkVersion(Account account, JsonObject data) {
        Appliance appliance = usable(account, data);
        if (appliance == null) {
            return error(ERR_PERMISSION, "not your device");
        }
        Map<String, Object> firmware = new LinkedHashMap<>();
        firmware.put("curr", appliance.firmware);
        firmware.put("latest", appliance.latestFirmware);
        firmware.put("isLatest", appliance.firmware.equals(appliance.latestFirmware));
        firmware.put("description", "固件 " + appliance.latestFirmware);
        firmware.put("updating", false);
        firmware.put("ota_progress", 0);
        firmware.put("ota_status", "idle");
        return firmware;
    }

    /** The device installs the newest firmware at once. */
    private Object upgrade(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        if (appliance == null || !appliance.online) {
            return error(ERR_PERMISSION, "device not yours or offline");
        }
        appliance.firmware = appliance.latestFirmware;
        return null;
    }

    /** The account of an OAuth token (token=...). */
    private synchronized Map<String, Object> profile(Map<String, String> params) {
        for (Account account : mAccounts.values()) {
            if (account.accessToken.equals(params.get("token"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userId", account.userId);
                data.put("miliaoNick", account.nickname);
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("result", "ok");
                value.put("code", 0);
                value.put("data", data);
                return value;
            }
        }
        return error(ERR_PERMISSION, "invalid token");
    }

    /** Another account by phone or user id, for a signed-in caller (accessToken=...). */
    private synchronized Map<String, Object> lookUp(Map<String, String> params) {
        if (!knownToken(params.get("accessToken"))) {
            return error(ERR_PERMISSION, "invalid token");
        }
        String id = string(mGson.fromJson(params.getOrDefault("data", "{}"), JsonObject.class), "id");
        for (Account account : mAccounts.values()) {
            if (account.userId.equals(id) || account.phone.equals(id)) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userid", Long.parseLong(account.userId));
                user.put("nickname", account.nickname);
                return ok(user);
            }
        }
        return error(ERR_NOT_FOUND, "no such account");
    }

    /** GET: the care setting of uid; POST: saves {uid, phone, on_push}. Both carry the sign. */
    private synchronized Map<String, Object> care(Map<String, String> params) {
        String body = new String(BackendServer.body(params), StandardCharsets.UTF_8);
        boolean post = !body.isEmpty();
        String signed = post ? body : "{\"uid\":\"" + params.get("uid") + "\"}";
        if (!md5(signed + System.getProperty("mimemex.care.secret", "")).equals(params.get("sign"))) {
            return error(ERR_PERMISSION, "sign error");
        }
        JsonObject data = mGson.fromJson(signed, JsonObject.class);
        Account account = mAccounts.get(string(data, "uid"));
        if (account == null) {
            return error(ERR_NOT_FOUND, "no such account");
        }
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("code", 0);
        if (post) {
            account.careOn = data.get("on_push").getAsInt() == 1;
            account.carePhone = string(data, "phone");
        } else {
            Map<String, Object> care = new LinkedHashMap<>();
            care.put("on_push", account.careOn ? 1 : 0);
            value.put("data", care);
        }
        return value;
    }

    /** The newest release of type/package, or an empty list. */
    private synchronized Map<String, Object> release(Map<String, String> params) {
        Map<String, Object> release = mReleases.get(params.get("type") + "/" + params.get("package"));
        List<Object> data = new ArrayList<>();
        if (release != null) {
            data.add(release);
        }
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("code", 0);
        value.put("data", data);
        return value;
    }

    private Appliance owned(Account account, JsonObject data) {
        Appliance appliance = mAppliances.get(string(data, "did"));
        return appliance != null && account.userId.equals(appliance.ownerId) ? appliance : null;
    }

    private Appliance usable(Account account, JsonObject data) {
        Appliance appliance = owned(account, data);
        if (appliance == null) {
            Share share = shareOf(string(data, "did"), account.userId);
            appliance = share != null && "accept".equals(share.status) ? mAppliances.get(share.did) : null;
        }
        return appliance;
    }

    private Map<String, Object> describe(Appliance appliance) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("did", appliance.did);
        device.put("model", appliance.model);
        device.put("name", appliance.name);
        device.put("mac", appliance.mac);
        device.put("isOnline", appliance.online);
        device.put("bound", appliance.ownerId != null);
        if (appliance.ownerId == null) {
            device.put("token", appliance.token);
        } else {
            Map<String, Object> owner = new HashMap<>();
            owner.put("userid", appliance.ownerId);
            owner.put("nickname", mAccounts.get(appliance.ownerId).nickname);
            device.put("owner", owner);
        }
        return device;
    }

    private boolean knownToken(String token) {
        for (Account account : mAccounts.values()) {
            if (account.accessToken.equals(token)) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : null;
    }

    private static Map<String, Object> list(String key, Object list) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(key, list);
        return result;
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("code", 0);
        value.put("message", "ok");
        value.put("result", result);
        return value;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("code", code);
        value.put("message", message);
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object answer) {
        return (Map<String, Object>) answer;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
