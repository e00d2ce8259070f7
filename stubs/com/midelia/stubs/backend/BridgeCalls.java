// Stands in for the backend calls the web pages' bridge reaches: the property check-in queue
// (scanning the check-in QR code, a URL to /api/finger/household/checkinScan, takes a number in the
// project's queue, and PropertyApi.getCheckinQueue answers the user's number, the number being
// served and how many are ahead) and the customer's families (GsBasicApi.listFamilyByCustGlobalId),
// which a run seeds; and the TV box stock entry that putDeviceIntoDb leads to (the box brands
// TvboxApi.listDeviceBrandByDeviceType and the communities PropertyApi.getAllProject list, both
// seeded, and BasicCommonApi.saveAndActiveTVBoxFromDeviceRegisterFinger, which stores a box once
// per wired MAC).
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BridgeCalls {

    /** Per project: the users in check-in order; the first one is being served. */
    private final Map<String, List<String>> mQueues = new HashMap<>();

    /** Per customer global id: the families (id, projectId, houseNum) the customer is in. */
    private final Map<String, List<Map<String, Object>>> mFamilies = new HashMap<>();

    private final List<Map<String, Object>> mBrands = new ArrayList<>();
    private final List<Map<String, Object>> mProjects = new ArrayList<>();
    /** Stored TV boxes by wired MAC: the form fields they were saved with. */
    private final Map<String, Map<String, String>> mBoxes = new LinkedHashMap<>();

    BridgeCalls(BackendServer server) {
        server.on("/api/base/tvbox/deviceBrand/listDeviceBrandByDeviceType", p -> list(mBrands));
        server.on("/api/finger/project/getAllProject", p -> list(mProjects));
        server.on("/api/base/finger/deviceRegister/saveAndActiveTVBox", this::saveBox);
        server.on("/api/gs/base/family/listFamilyByCustGlobalId", this::listFamilies);
        server.on("/api/finger/household/checkinScan", this::checkinScan);
        server.on("/api/finger/household/getCheckinQueue", this::getCheckinQueue);
    }

    /** Seeds a family of a customer for a run. */
    public synchronized void addFamily(String custGlobalId, String familyId, String projectId, String houseNum) {
        Map<String, Object> family = new LinkedHashMap<>();
        family.put("id", familyId);
        family.put("projectId", projectId);
        family.put("houseNum", houseNum);
        mFamilies.computeIfAbsent(custGlobalId, k -> new ArrayList<>()).add(family);
    }

    /** Seeds a TV box brand and a community for a run. */
    public synchronized void addBrandAndProject(long brandId, String brandName, String projectCode, String fullName) {
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("id", brandId);
        brand.put("name", brandName);
        brand.put("models", "TVBOX");
        mBrands.add(brand);
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("code", projectCode);
        project.put("fullName", fullName);
        mProjects.add(project);
    }

    public synchronized Map<String, String> box(String wiredMac) {
        return mBoxes.get(wiredMac);
    }

    private static Map<String, Object> list(List<Map<String, Object>> items) {
        Map<String, Object> value = BackendServer.ok(null);
        value.remove("data");
        value.put("dataList", new ArrayList<>(items));
        return value;
    }

    private synchronized Map<String, Object> saveBox(Map<String, String> params) {
        String mac = params.get("WIRED_MAC");
        if (mac == null || mac.isEmpty() || mBoxes.containsKey(mac)) {
            return BackendServer.refused(mac == null || mac.isEmpty() ? "缺少有线MAC" : "该盒子已入库");
        }
        mBoxes.put(mac, new HashMap<>(params));
        return BackendServer.ok(null);
    }

    private synchronized Map<String, Object> listFamilies(Map<String, String> params) {
        List<Map<String, Object>> families = mFamilies.getOrDefault(params.get("custGlobalId"), new ArrayList<>());
        Map<String, Object> page = BackendServer.ok(null);
        page.remove("data");
        page.put("dataList", families);
        page.put("maxCount", families.size());
        page.put("maxPage", 1);
        return page;
    }

    private Map<String, Object> checkinScan(Map<String, String> params) {
        String projectId = params.get("projectId");
        String userId = params.get("userId");
        if (projectId == null || userId == null) {
            return BackendServer.refused("缺少项目或用户");
        }
        List<String> queue = mQueues.computeIfAbsent(projectId, k -> new ArrayList<>());
        if (!queue.contains(userId)) {
            queue.add(userId);
        }
        return BackendServer.ok(null);
    }

    /** Served number 1 is the head of the queue; no data when the user has not checked in. */
    private Map<String, Object> getCheckinQueue(Map<String, String> params) {
        List<String> queue = mQueues.get(params.get("projectId"));
        int index = queue == null ? -1 : queue.indexOf(params.get("userId"));
        if (index < 0) {
            return BackendServer.ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("seq", index + 1);
        data.put("nowSeq", 1);
        data.put("number", index);
        return BackendServer.ok(data);
    }
}
