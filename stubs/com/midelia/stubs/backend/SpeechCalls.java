// Stands in for the backend calls the voice commands make (com.midelia.zhwy.modules.speech.handler):
// a family's rooms and devices with their commands, box scenes and linkage scenes, door guards, the
// pages a phrase can open, family members, goods with consignee addresses, and the linkage scene,
// door and order calls, each kept in a list a run or test can read. Orders are stored; nothing is
// paid. The box's scenes and commands (loadScenes4Family, triggerScene, sendCommandToBox) are
// SmartHomeCalls'.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpeechCalls {

    private final Map<String, List<Map<String, Object>>> mRooms = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mLinkageScenes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mGuards = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mMembers = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mAddresses = new HashMap<>();
    private final List<Map<String, Object>> mPages = new ArrayList<>();
    private final List<Map<String, Object>> mGoods = new ArrayList<>();
    private long mNextId = 1;

    /** The calls made: each holds the request's fields (box scenes: SmartHomeCalls.triggeredScenes). */
    public final List<Map<String, String>> triggeredLinkageScenes = new ArrayList<>();
    public final List<Map<String, String>> openedDoors = new ArrayList<>();
    public final List<Map<String, String>> orders = new ArrayList<>();

    SpeechCalls(BackendServer server) {
        server.on("/api/base/finger/userDevice/listFamilyDevicesAndCmd", p -> list(mRooms.get(p.get("familyId"))));
        server.on("/api/base/scene/findLinkageScene", p -> list(mLinkageScenes.get(p.get("familyId"))));
        server.on("/api/base/scene/triggerLinkageScene", this::triggerLinkage);
        server.on("/api/finger/guard/findPrivilegeDeviceList", p -> list(mGuards.get(p.get("custGlobalId"))));
        server.on("/api/finger/guard/openDoorByCustGlobalId", this::openDoor);
        server.on("/api/base/tvbox/menuPage/getPageMenuList", p -> list(mPages));
        server.on("/api/finger/common/findFamilyMembers", p -> list(mMembers.get(p.get("custGlobalId"))));
        server.on("/o2o/finger/goods/getHotSaleGoodsDetail", this::goodsPage);
        server.on("/o2o/finger/user/listConsigneeAddr", p -> list(mAddresses.get(p.get("custGlobalId"))));
        server.on("/o2o/finger/order/createOrderList", this::createOrder);
    }

    /** A device in a room of the family, with its "1" (open) and "0" (close) commands. */
    public synchronized void addDevice(String familyId, String deviceName, String openCmd, String closeCmd) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceName", deviceName);
        device.put("actionCmds", Arrays.asList(cmd("1", openCmd), cmd("0", closeCmd)));
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("devices", new ArrayList<>(Arrays.asList(device)));
        add(mRooms, familyId, room);
    }

    public synchronized String addLinkageScene(String familyId, String name) {
        String id = "linkage" + mNextId++;
        add(mLinkageScenes, familyId, item("id", id, "name", name));
        return id;
    }

    public synchronized String addGuard(String custGlobalId, String guardName) {
        String id = "guard" + mNextId++;
        add(mGuards, custGlobalId, item("guardDeviceId", id, "guardName", guardName));
        return id;
    }

    public synchronized void addPage(String name, String description, String linkUrl) {
        mPages.add(item("name", name, "description", description, "linkUrl", linkUrl));
    }

    public synchronized void addMember(String custGlobalId, String familyId, String name, String mobile) {
        add(mMembers, custGlobalId, item("familyId", familyId, "custGlobalId", "member" + mNextId++,
                "name", name, "mobile", mobile));
    }

    public synchronized int addGoods(String goodsName, String oemCode) {
        int id = (int) mNextId++;
        mGoods.add(item("goodsId", id, "goodsName", goodsName, "oemCode", oemCode));
        return id;
    }

    /** defaultAddr "2" marks the default address. */
    public synchronized String addAddress(String custGlobalId, String mobile, boolean isDefault) {
        String id = "addr" + mNextId++;
        add(mAddresses, custGlobalId, item("id", id, "mobile", mobile, "defaultAddr", isDefault ? "2" : "1"));
        return id;
    }

    private Map<String, Object> triggerLinkage(Map<String, String> params) {
        for (List<Map<String, Object>> family : mLinkageScenes.values()) {
            for (Map<String, Object> scene : family) {
                if (String.valueOf(scene.get("id")).equals(params.get("id"))) {
                    triggeredLinkageScenes.add(params);
                    return BackendServer.ok(null);
                }
            }
        }
        return BackendServer.refused("场景不存在");
    }

    private Map<String, Object> openDoor(Map<String, String> params) {
        List<Map<String, Object>> guards = mGuards.get(params.get("custGlobalId"));
        if (guards != null) {
            for (Map<String, Object> guard : guards) {
                if (guard.get("guardDeviceId").equals(params.get("guardDeviceId"))) {
                    openedDoors.add(params);
                    return BackendServer.ok("开门成功");
                }
            }
        }
        return BackendServer.refused("无开门权限");
    }

    private Map<String, Object> goodsPage(Map<String, String> params) {
        int page = Integer.parseInt(params.get("currPage"));
        int size = Integer.parseInt(params.get("size"));
        int from = Math.min((page - 1) * size, mGoods.size());
        Map<String, Object> value = list(mGoods.subList(from, Math.min(from + size, mGoods.size())));
        value.put("maxCount", mGoods.size());
        value.put("maxPage", (mGoods.size() + size - 1) / size);
        return value;
    }

    private Map<String, Object> createOrder(Map<String, String> params) {
        if (params.get("domainAndGoodsIdAndNum") == null || params.get("custGlobalId") == null) {
            return BackendServer.refused("参数错误");
        }
        orders.add(params);
        return BackendServer.ok(item("orderId", "order" + mNextId++));
    }

    private static Map<String, Object> list(List<Map<String, Object>> list) {
        Map<String, Object> value = BackendServer.ok(null);
        value.put("dataList", list == null ? new ArrayList<>() : new ArrayList<>(list));
        return value;
    }

    private static Map<String, Object> cmd(String action, String completeCmd) {
        return item("action", action, "completeCmd", completeCmd);
    }

    private static void add(Map<String, List<Map<String, Object>>> store, String key, Map<String, Object> item) {
        store.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }
}
