// Stands in for the property backend's check-in queue that the web pages' bridge reaches: scanning
// the check-in QR code (a URL to /api/finger/household/checkinScan) takes a number in the
// project's queue, and PropertyApi.getCheckinQueue answers the user's number, the number being
// served and how many are ahead.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BridgeCalls {

    /** Per project: the users in check-in order; the first one is being served. */
    private final Map<String, List<String>> mQueues = new HashMap<>();

    BridgeCalls(BackendServer server) {
        server.on("/api/finger/household/checkinScan", this::checkinScan);
        server.on("/api/finger/household/getCheckinQueue", this::getCheckinQueue);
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
