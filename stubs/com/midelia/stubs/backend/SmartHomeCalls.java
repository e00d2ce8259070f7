// Stands in for the smart-home part of the app's backend (TvboxApi / GsTvboxApi): families by house,
// their rooms, devices and scenes (seeded for a run), the commands sent to the TV box (refused for a
// family without a bound box) and to the gateway (kept in order), the newest control state of a
// device (answered from those commands), and scene triggers (kept).
package com.midelia.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmartHomeCalls {

    /** One command as the backend received it: the form fields of the call. */
    public static class Command {
        public final String path;
        public final Map<String, String> fields;

        Command(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private static final Map<BackendServer, SmartHomeCalls> sByServer = new java.util.concurrent.ConcurrentHashMap<>();

    private final Gson mGson = new Gson();
    private final Map<String, String> mFamilyByHouse = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mRooms = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mScenes = new HashMap<>();
    /** familyId -> devices; each device map holds the FamilyDeviceVo fields and its "roomLabel". */
    private final Map<String, List<Map<String, Object>>> mDevices = new HashMap<>();
    private final Map<String, Map<String, String>> mNewest = new HashMap<>();
    private final List<Command> mCommands = new ArrayList<>();
    private final List<Long> mTriggered = new ArrayList<>();
    /** Families whose box doesn't answer: their box commands time out (status "300"). */
    private final List<String> mBoxOffline = new ArrayList<>();
    /** Families without a bound box: their box commands are refused. */
    private final List<String> mNoBox = new ArrayList<>();
    private final BackendServer mServer;
    private long mNextId = 1;

    /** The smart-home calls of a server, for a run to seed and read. */
    public static SmartHomeCalls of(BackendServer server) {
        return sByServer.get(server);
    }

    SmartHomeCalls(BackendServer server) {
        sByServer.put(server, this);
        mServer = server;
        server.on("/api/base/tvbox/family/loadFamily", this::loadFamily);
        server.on("/api/gs/tvbox/family/findFamilyRoomList", p -> listOf(mRooms, p));
        server.on("/api/base/tvbox/scene/loadScenes4Family", p -> listOf(mScenes, p));
        server.on("/api/base/tvbox/scene/triggerScene", this::triggerScene);
        server.on("/api/base/tvbox/familyDevice/listDeviceByFamilyIdAndRoomLabal", this::listDevices);
        server.on("/api/base/tvbox/homeControl/sendCommandToBox", this::sendCommandToBox);
        server.on("/api/base/tvbox/homeControl/sendCommandToGateway", this::sendCommandToGateway);
        server.on("/api/base/tvbox/homeControl/getNewestControlMsg", this::newestControlMsg);
    }

    public synchronized String addFamily(String houseNum, String projectId) {
        String familyId = "family" + mNextId++;
        mFamilyByHouse.put(projectId + "/" + houseNum, familyId);
        return familyId;
    }

    public synchronized void addRoom(String familyId, String roomLabel, String roomName) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("id", roomLabel);
        room.put("roomName", roomName);
        list(mRooms, familyId).add(room);
    }

    public synchronized long addScene(String familyId, String name) {
        Map<String, Object> scene = new LinkedHashMap<>();
        long id = mNextId++;
        scene.put("id", id);
        scene.put("name", name);
        list(mScenes, familyId).add(scene);
        return id;
    }

    /** Adds a device (the FamilyDeviceVo fields, e.g. deviceGlobalId, type, runStatus, actionCmds) to a room. */
    public synchronized void addDevice(String familyId, String roomLabel, Map<String, Object> device) {
        Map<String, Object> stored = new LinkedHashMap<>(device);
        stored.put("roomLabel", roomLabel);
        list(mDevices, familyId).add(stored);
    }

    public synchronized void setBoxOnline(String familyId, boolean online) {
        mBoxOffline.remove(familyId);
        if (!online) {
            mBoxOffline.add(familyId);
        }
    }

    public synchronized void setBoxBound(String familyId, boolean bound) {
        mNoBox.remove(familyId);
        if (!bound) {
            mNoBox.add(familyId);
        }
    }

    public synchronized List<Command> commands() {
        return new ArrayList<>(mCommands);
    }

    public synchronized List<Long> triggeredScenes() {
        return new ArrayList<>(mTriggered);
    }

    private synchronized Map<String, Object> loadFamily(Map<String, String> p) {
        String familyId = mFamilyByHouse.get(p.get("projectId") + "/" + p.get("houseNum"));
        if (familyId == null) {
            return BackendServer.refused("未加入家庭");
        }
        Map<String, Object> family = new LinkedHashMap<>();
        family.put("id", familyId);
        return BackendServer.ok(family);
    }

    private synchronized Map<String, Object> triggerScene(Map<String, String> p) {
        long id = Long.parseLong(p.get("id"));
        for (List<Map<String, Object>> scenes : mScenes.values()) {
            for (Map<String, Object> scene : scenes) {
                if (scene.get("id").equals(id)) {
                    mTriggered.add(id);
                    return BackendServer.ok(null);
                }
            }
        }
        return BackendServer.refused("场景不存在");
    }

    private synchronized Map<String, Object> listDevices(Map<String, String> p) {
        List<Map<String, Object>> inRoom = new ArrayList<>();
        for (Map<String, Object> device : list(mDevices, p.get("familyId"))) {
            if (p.get("roomLabel") == null || p.get("roomLabel").isEmpty()
                    || p.get("roomLabel").equals(device.get("roomLabel"))) {
                inRoom.add(device);
            }
        }
        inRoom.addAll(mServer.cameras().inRoom(p.get("familyId"), p.get("roomLabel")));
        return okList(inRoom);
    }

    /** The command is a CmdSetVo's json; one without a command is answered "CMD_NULL". */
    private synchronized Map<String, Object> sendCommandToBox(Map<String, String> p) {
        mCommands.add(new Command("sendCommandToBox", p));
        if (mNoBox.contains(p.get("familyId"))) {
            return BackendServer.refused("家庭未绑定机顶盒");
        }
        Map<String, String> cmd = mGson.fromJson(p.get("cmdJson"), new TypeToken<Map<String, String>>() {
        }.getType());
        String status;
        if (cmd == null || (empty(cmd.get("actionCmd")) && empty(cmd.get("completeCmd")))) {
            status = "CMD_NULL";
        } else if (mBoxOffline.contains(p.get("familyId"))) {
            status = "300";
        } else {
            status = "1";
            Map<String, String> newest = newest(cmd.get("deviceGlobalId"));
            newest.put("action", cmd.get("action"));
            if (cmd.get("temperature") != null) {
                newest.put("temperature", cmd.get("temperature"));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        return BackendServer.ok(result);
    }

    /** cmdType 0 off, 1 on, 6 temperature, 7 cool, 8 heat, 9 wind speed. */
    private synchronized Map<String, Object> sendCommandToGateway(Map<String, String> p) {
        mCommands.add(new Command("sendCommandToGateway", p));
        Map<String, String> newest = newest(p.get("deviceGlobalId"));
        String value = p.get("cmdValue");
        switch (p.get("cmdType")) {
            case "0":
            case "1":
                newest.put("action", p.get("cmdType"));
                break;
            case "6":
                newest.put("temperature", value);
                break;
            case "7":
            case "8":
                newest.put("cold", "7".equals(p.get("cmdType")) ? "1" : "0");
                break;
            case "9":
                newest.put("wind", value);
                break;
            default:
                return BackendServer.refused("命令类型错误");
        }
        return BackendServer.ok(BackendServer.SUCCESS);
    }

    private synchronized Map<String, Object> newestControlMsg(Map<String, String> p) {
        Map<String, String> newest = mNewest.get(p.get("deviceGlobalId"));
        return newest == null ? BackendServer.refused("没有控制记录") : BackendServer.ok(newest);
    }

    private Map<String, String> newest(String deviceGlobalId) {
        return mNewest.computeIfAbsent(deviceGlobalId, k -> new LinkedHashMap<>());
    }

    private synchronized Map<String, Object> listOf(Map<String, List<Map<String, Object>>> map, Map<String, String> p) {
        return okList(list(map, p.get("familyId")));
    }

    private static Map<String, Object> okList(List<Map<String, Object>> items) {
        Map<String, Object> value = BackendServer.ok(null);
        value.put("dataList", items);
        return value;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> map, String familyId) {
        return map.computeIfAbsent(String.valueOf(familyId), k -> new ArrayList<>());
    }
}
