// Stands in for the backend calls the app's start makes after login (PropertyApi getUserHouses,
// getLoginUser, getGuardPassword, listBuletoothPassword; BasicCommonApi getAppMsgSetting): the
// houses a customer lives in, the door passwords of their community and door stations, and their
// message settings, all seeded for a run through addHouse / setGuardPassword / addDoorPassword.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StartCalls {

    /** One household record: a customer living in a house of a community (project). */
    public static class House {
        public final String id;
        public final String globalId;
        final Accounts.Customer customer;
        public final String type;
        public final String houseId;
        public final String houseNum;
        public final String projectId;
        public final String projectName;

        House(String id, Accounts.Customer customer, String type, String houseId, String houseNum,
              String projectId, String projectName) {
            this.id = id;
            this.customer = customer;
            this.globalId = customer.globalId;
            this.type = type;
            this.houseId = houseId;
            this.houseNum = houseNum;
            this.projectId = projectId;
            this.projectName = projectName;
        }
    }

    private final Map<String, List<House>> mHouses = new HashMap<>();
    private final Map<String, String> mGuardPasswords = new HashMap<>();
    private final Map<String, Map<String, String>> mDoorPasswords = new HashMap<>();
    private int mNextId = 1;

    StartCalls(BackendServer server) {
        server.on("/api/finger/household/getUserHouses", this::getUserHouses);
        server.on("/api/finger/user/v2/getLoginUser", this::getLoginUser);
        server.on("/api/finger/guard/getGuardPassword", this::getGuardPassword);
        server.on("/api/finger/guard/listBuletoothPassword", this::listBuletoothPassword);
        server.on("/api/base/uc/getAppMsgSetting", this::getAppMsgSetting);
    }

    /** Seeds a house of the customer ("1" householder type) in a community. */
    public synchronized House addHouse(Accounts.Customer customer, String projectId, String projectName, String houseNum) {
        int n = mNextId++;
        House house = new House("hh" + n, customer, "1", "house" + n, houseNum, projectId, projectName);
        mHouses.computeIfAbsent(customer.globalId, k -> new ArrayList<>()).add(house);
        return house;
    }

    /** The one-key door password of a community. */
    public synchronized void setGuardPassword(String projectId, String password) {
        mGuardPasswords.put(projectId, password);
    }

    /** A BLE door station's password that the customer may use. */
    public synchronized void addDoorPassword(Accounts.Customer customer, String deviceSn, String password) {
        mDoorPasswords.computeIfAbsent(customer.globalId, k -> new LinkedHashMap<>()).put(deviceSn, password);
    }

    private synchronized Map<String, Object> getUserHouses(Map<String, String> params) {
        List<Object> list = new ArrayList<>();
        for (House house : mHouses.getOrDefault(params.get("globalId"), new ArrayList<>())) {
            list.add(houseVo(house));
        }
        return okList(list);
    }

    private synchronized Map<String, Object> getLoginUser(Map<String, String> params) {
        House house = findHouse(params.get("loginId"));
        if (house == null) {
            return BackendServer.refused("住户不存在");
        }
        Accounts.Customer customer = house.customer;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", house.id);
        user.put("userId", customer.globalId);
        user.put("globalId", customer.globalId);
        user.put("name", customer.nickName);
        user.put("mobile", customer.mobile);
        user.put("projectId", house.projectId);
        user.put("houseId", house.houseId);
        user.put("householdType", house.type);
        user.put("oemCode", params.get("oemCode"));
        return BackendServer.ok(user);
    }

    private synchronized Map<String, Object> getGuardPassword(Map<String, String> params) {
        String password = mGuardPasswords.get(params.get("projectId"));
        return password == null ? BackendServer.refused("无门禁密码") : BackendServer.ok(password);
    }

    private synchronized Map<String, Object> listBuletoothPassword(Map<String, String> params) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : mDoorPasswords.getOrDefault(params.get("custGlobalId"), new HashMap<>()).entrySet()) {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("deviceSn", e.getKey());
            vo.put("password", e.getValue());
            list.add(vo);
        }
        return okList(list);
    }

    /** Every setting is on ("1") until the settings screen changes it. */
    private Map<String, Object> getAppMsgSetting(Map<String, String> params) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("mobile", params.get("mobile"));
        for (String key : new String[]{"wakeUp", "sound", "popFlag", "floatFlag", "lockFlag"}) {
            vo.put(key, "1");
        }
        return BackendServer.ok(vo);
    }

    private House findHouse(String id) {
        for (List<House> houses : mHouses.values()) {
            for (House house : houses) {
                if (house.id.equals(id)) {
                    return house;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> okList(List<Object> list) {
        Map<String, Object> value = BackendServer.ok(null);
        value.remove("data");
        value.put("dataList", list);
        return value;
    }

    private static Map<String, Object> houseVo(House house) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", house.id);
        vo.put("type", house.type);
        vo.put("houseId", house.houseId);
        vo.put("houseNum", house.houseNum);
        vo.put("projectId", house.projectId);
        vo.put("projectName", house.projectName);
        return vo;
    }
}
