// Stands in for the camera part of the app's backend (TvboxApi): the family cameras a run adds,
// each with its EZVIZ access parameters (getYingShiParm), renaming (updateDeviceName), removal from
// a family (removeUserDevice) and the devices of a family's room.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cameras {

    /** A camera bound to a family. */
    public static class FamilyCamera {
        public final String deviceGlobalId;
        public final String familyId;
        public final String roomLabel;
        public final String sn;
        public final String type;
        public String deviceName;
        String accessToken;
        String validateCode;

        FamilyCamera(String deviceGlobalId, String familyId, String roomLabel, String sn, String type, String deviceName) {
            this.deviceGlobalId = deviceGlobalId;
            this.familyId = familyId;
            this.roomLabel = roomLabel;
            this.sn = sn;
            this.type = type;
            this.deviceName = deviceName;
        }

        Map<String, Object> toVo() {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("deviceGlobalId", deviceGlobalId);
            vo.put("deviceName", deviceName);
            vo.put("sn", sn);
            vo.put("type", type);
            vo.put("runStatus", "1");
            return vo;
        }
    }

    private final Map<String, FamilyCamera> mCameras = new LinkedHashMap<>();

    Cameras(BackendServer server) {
        server.on("/api/base/tvbox/familyDevice/getYingShiParm", this::getYingShiParm);
        server.on("/api/base/tvbox/familyDevice/updateDeviceName", this::updateDeviceName);
        server.on("/api/base/tvbox/familyDevice/removeUserDevice", this::removeUserDevice);
    }

    /** Adds a camera to a family's room for a run. */
    public synchronized FamilyCamera addCamera(String deviceGlobalId, String familyId, String roomLabel, String sn,
                                               String type, String deviceName) {
        FamilyCamera camera = new FamilyCamera(deviceGlobalId, familyId, roomLabel, sn, type, deviceName);
        mCameras.put(deviceGlobalId, camera);
        return camera;
    }

    /** Gives an EZVIZ camera the access token and validate code the vendor issued for it. */
    public synchronized void setYingShi(String deviceGlobalId, String accessToken, String validateCode) {
        FamilyCamera camera = mCameras.get(deviceGlobalId);
        camera.accessToken = accessToken;
        camera.validateCode = validateCode;
    }

    public synchronized FamilyCamera byId(String deviceGlobalId) {
        return mCameras.get(deviceGlobalId);
    }

    private synchronized Map<String, Object> getYingShiParm(Map<String, String> params) {
        FamilyCamera camera = mCameras.get(params.get("deviceGlobalId"));
        if (camera == null || camera.accessToken == null) {
            return BackendServer.refused("设备不存在");
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("accessToken", camera.accessToken);
        vo.put("validateCode", camera.validateCode);
        vo.put("sn", camera.sn);
        return BackendServer.ok(vo);
    }

    private synchronized Map<String, Object> updateDeviceName(Map<String, String> params) {
        FamilyCamera camera = mCameras.get(params.get("globalId"));
        String name = params.get("deviceName");
        if (camera == null) {
            return BackendServer.refused("设备不存在");
        }
        if (name == null || name.trim().isEmpty()) {
            return BackendServer.refused("设备名称不能为空");
        }
        camera.deviceName = name;
        return BackendServer.ok(null);
    }

    private synchronized Map<String, Object> removeUserDevice(Map<String, String> params) {
        FamilyCamera camera = mCameras.get(params.get("deviceGlobalId"));
        if (camera == null || !camera.familyId.equals(params.get("familyId"))) {
            return BackendServer.refused("设备不存在");
        }
        mCameras.remove(camera.deviceGlobalId);
        return BackendServer.ok(null);
    }

    /** The cameras of a family's room (all rooms for an empty label), as the room list gives them. */
    synchronized List<Map<String, Object>> inRoom(String familyId, String roomLabel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (FamilyCamera camera : mCameras.values()) {
            if (camera.familyId.equals(familyId)
                    && (roomLabel == null || roomLabel.isEmpty() || camera.roomLabel.equals(roomLabel))) {
                list.add(camera.toVo());
            }
        }
        return list;
    }
}
