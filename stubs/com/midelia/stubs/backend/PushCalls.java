// Stands in for the backend calls the push pop-ups and door intercoms make: the push client id of a
// mobile, the answers to family and TV video calls, the morning call a push names and its scene, the
// smart lock's commands through the set-top box, the parking gate, the called house's proprietor
// and residents, and the guard device's remote open. A run seeds the records the pushes name.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushCalls {

    private final Map<String, String> mClientIds = new HashMap<>();
    private final Map<String, String> mVideoAnswers = new HashMap<>();
    private final Map<String, Map<String, Object>> mTvCalls = new HashMap<>();
    private final Map<String, Map<String, Object>> mMorningCalls = new HashMap<>();
    private final List<String> mTriggeredScenes = new ArrayList<>();
    private final Map<String, Map<String, Object>> mFamilyDevices = new HashMap<>();
    private final List<String> mBoxCommands = new ArrayList<>();
    private final List<String> mGateOpens = new ArrayList<>();
    private final Map<String, Map<String, Object>> mProprietors = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mResidents = new HashMap<>();
    private final List<String> mGuardDevices = new ArrayList<>();
    private final List<String> mGuardOpens = new ArrayList<>();

    PushCalls(BackendServer server) {
        server.on("/api/base/uc/updateFingerClientId", p -> {
            mClientIds.put(p.get("mobile"), p.get("clientId"));
            return BackendServer.ok(null);
        });
        server.on("/api/base/tvbox/remoteVideo/rptRemoteVideoResponse", p -> {
            mVideoAnswers.put(p.get("videoRecordId"), p.get("status"));
            return BackendServer.ok(null);
        });
        server.on("/api/base/tvbox/tvVideo/rptTvVideoResponse", this::tvVideoResponse);
        server.on("/api/base/uc/getMorningCallById", p -> found(mMorningCalls.get(p.get("id")), "叫早不存在"));
        server.on("/api/base/tvbox/scene/triggerScene", p -> {
            mTriggeredScenes.add(p.get("id"));
            return BackendServer.ok(null);
        });
        server.on("/api/base/tvbox/familyDevice/getFamilyDeviceByGlobalId",
                p -> found(mFamilyDevices.get(p.get("globalId")), "设备不存在"));
        server.on("/api/base/tvbox/homeControl/sendCommandToBox", this::sendCommandToBox);
        server.on("/api/finger/accessLock/saveAccessLock", this::saveAccessLock);
        server.on("/api/finger/household/getProprietor",
                p -> found(mProprietors.get(p.get("projectId") + "/" + p.get("houseNum")), "无户主信息"));
        server.on("/api/finger/household/getResidentList", p -> {
            Map<String, Object> value = BackendServer.ok(null);
            value.put("dataList", mResidents.getOrDefault(p.get("houseId"), new ArrayList<>()));
            return value;
        });
        server.on("/api/finger/guard/openDoor", this::openDoor);
    }

    /** The client id the app last uploaded for mobile, or null. */
    public synchronized String clientIdOf(String mobile) {
        return mClientIds.get(mobile);
    }

    /** The status ("1" accept, "2" reject, "3" timeout) the phone answered a video call with. */
    public synchronized String videoAnswerOf(String videoRecordId) {
        return mVideoAnswers.get(videoRecordId);
    }

    /** Seeds a TV's call to this phone; accepting it hands the phone the TV's stream address. */
    public synchronized void addTvCall(String videoRecordId, String busiType, String address) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("videoRecordId", videoRecordId);
        call.put("busiType", busiType);
        call.put("address", address);
        mTvCalls.put(videoRecordId, call);
    }

    /** The agree status ("1" answer, "2" ignore) the phone gave a TV call, or null. */
    public synchronized String tvAnswerOf(String videoRecordId) {
        Map<String, Object> call = mTvCalls.get(videoRecordId);
        return call == null ? null : (String) call.get("agreeStatus");
    }

    /** Seeds a morning call: the memo its reminder shows and the scene it runs. */
    public synchronized void addMorningCall(String id, String memo, String sceneId) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("id", id);
        call.put("memo", memo);
        call.put("sceneId", sceneId);
        mMorningCalls.put(id, call);
    }

    public synchronized List<String> triggeredScenes() {
        return new ArrayList<>(mTriggeredScenes);
    }

    /** Seeds a family device with its action commands, given as description and command pairs. */
    public synchronized void addFamilyDevice(String globalId, String name, String... descAndCmd) {
        List<Map<String, Object>> cmds = new ArrayList<>();
        for (int i = 0; i + 1 < descAndCmd.length; i += 2) {
            Map<String, Object> cmd = new LinkedHashMap<>();
            cmd.put("deviceGlobalId", globalId);
            cmd.put("actionDesc", descAndCmd[i]);
            cmd.put("actionCmd", descAndCmd[i + 1]);
            cmds.add(cmd);
        }
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceGlobalId", globalId);
        device.put("deviceName", name);
        device.put("actionCmds", cmds);
        mFamilyDevices.put(globalId, device);
    }

    /** The command JSONs sent through the set-top box, oldest first. */
    public synchronized List<String> boxCommands() {
        return new ArrayList<>(mBoxCommands);
    }

    /** The plates the parking gate was opened for, oldest first. */
    public synchronized List<String> gateOpens() {
        return new ArrayList<>(mGateOpens);
    }

    public synchronized void addProprietor(String projectId, String houseNum, String name, String phone) {
        Map<String, Object> proprietor = new LinkedHashMap<>();
        proprietor.put("name", name);
        proprietor.put("phone", phone);
        proprietor.put("houseNum", houseNum);
        mProprietors.put(projectId + "/" + houseNum, proprietor);
    }

    public synchronized void addResident(String houseId, String name, String mobile) {
        Map<String, Object> resident = new LinkedHashMap<>();
        resident.put("name", name);
        resident.put("mobile", mobile);
        mResidents.computeIfAbsent(houseId, k -> new ArrayList<>()).add(resident);
    }

    public synchronized void addGuardDevice(String guardDeviceId) {
        mGuardDevices.add(guardDeviceId);
    }

    /** The guard devices opened remotely, oldest first. */
    public synchronized List<String> guardOpens() {
        return new ArrayList<>(mGuardOpens);
    }

    private static Map<String, Object> found(Object data, String missing) {
        return data == null ? BackendServer.refused(missing) : BackendServer.ok(data);
    }

    private Map<String, Object> tvVideoResponse(Map<String, String> p) {
        Map<String, Object> call = mTvCalls.get(p.get("videoRecordId"));
        if (call == null) {
            return BackendServer.refused("视频请求不存在");
        }
        call.put("agreeStatus", p.get("agreeStatus"));
        Map<String, Object> data = new LinkedHashMap<>(call);
        data.remove("agreeStatus");
        return BackendServer.ok(data);
    }

    /** An empty command is answered with status CMD_NULL, as the lock pop-up expects. */
    private Map<String, Object> sendCommandToBox(Map<String, String> p) {
        String cmdJson = p.get("cmdJson");
        Map<String, Object> data = new LinkedHashMap<>();
        if (cmdJson == null || cmdJson.isEmpty()) {
            data.put("status", "CMD_NULL");
        } else {
            mBoxCommands.add(cmdJson);
            data.put("status", "SUCCESS");
        }
        return BackendServer.ok(data);
    }

    /** The gate answers desc "success" on opening, which the parking pop-up waits for. */
    private Map<String, Object> saveAccessLock(Map<String, String> p) {
        String license = p.get("license");
        if (license == null || license.isEmpty()) {
            return BackendServer.refused("车牌为空");
        }
        mGateOpens.add(license);
        Map<String, Object> value = BackendServer.ok(null);
        value.put("desc", "success");
        return value;
    }

    private Map<String, Object> openDoor(Map<String, String> p) {
        String guardDeviceId = p.get("guardDeviceId");
        if (!mGuardDevices.contains(guardDeviceId)) {
            return BackendServer.refused("门禁设备不存在");
        }
        mGuardOpens.add(guardDeviceId);
        return BackendServer.ok("开门成功");
    }
}
