// Stands in for the morning-call part of the app's backend: morning calls per customer and per
// family (BasicCommonApi getMorningCallList / getMorningCallListByfamilyId /
// saveMorningCall / deleteMorningCall) and the voice-file upload (CommonApi.uploadVoiceFileToOss), which
// keeps the file's bytes and answers the address it is kept under. Families and their scenes are
// SmartHomeCalls'.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class MorningCalls {
    /** The form fields of saveMorningCall, which are also the fields of a listed call. */
    private static final String[] FIELDS = {"id", "title", "timing", "weekTime", "terminalType", "familyId",
            "musicName", "musicUrl", "sceneId", "showName", "showUrl", "custGlobalId", "trackRouteStart",
            "trackRouteEnd", "healthTip", "memo", "weather", "temperatureInfo", "status", "voiceIdList"};

    private final BackendServer mServer;
    private final Map<String, Map<String, String>> mCalls = new LinkedHashMap<>();
    private final Map<String, byte[]> mVoiceFiles = new HashMap<>();
    private int mNextId = 1;

    MorningCalls(BackendServer server) {
        mServer = server;
        server.on("/api/base/uc/getMorningCallList",
                p -> page(p, call -> call.get("custGlobalId").equals(p.get("custGlobalId"))));
        server.on("/api/base/uc/getMorningCallListByfamilyId",
                p -> page(p, call -> call.get("familyId").equals(p.get("familyId"))));
        server.on("/api/base/uc/saveMorningCall", this::save);
        server.on("/api/base/uc/deleteMorningCall", this::delete);
        server.on("/api/finger/common/uploadVoiceFileToOss", this::uploadVoice);
    }

    /** The stored calls of a customer, oldest first, as the save stored them. */
    public synchronized List<Map<String, String>> callsOf(String custGlobalId) {
        List<Map<String, String>> calls = new ArrayList<>();
        for (Map<String, String> call : mCalls.values()) {
            if (call.get("custGlobalId").equals(custGlobalId)) {
                calls.add(new LinkedHashMap<>(call));
            }
        }
        return calls;
    }

    /** The bytes uploaded under an address the upload answered, or null. */
    public synchronized byte[] voiceFile(String url) {
        return mVoiceFiles.get(url);
    }

    /** Newest first; currPage counts from 1. */
    private Map<String, Object> page(Map<String, String> params, Predicate<Map<String, String>> mine) {
        int size = Integer.parseInt(params.get("pageSize"));
        int page = Integer.parseInt(params.get("currPage"));
        List<Map<String, String>> calls = new ArrayList<>();
        for (Map<String, String> call : mCalls.values()) {
            if (mine.test(call)) {
                calls.add(0, call);
            }
        }
        int from = Math.min(calls.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> value = BackendServer.ok(null);
        value.put("dataList", new ArrayList<>(calls.subList(from, Math.min(calls.size(), from + size))));
        return value;
    }

    /** No id adds a call; an id replaces that call's fields. */
    private Map<String, Object> save(Map<String, String> params) {
        if (empty(params.get("timing")) || empty(params.get("weekTime"))) {
            return BackendServer.refused("请选择提醒时间和日期");
        }
        String id = params.get("id");
        if (empty(id)) {
            id = "mc" + mNextId++;
        } else if (!mCalls.containsKey(id)) {
            return BackendServer.refused("没有该 Morning Call");
        }
        Map<String, String> call = new LinkedHashMap<>();
        for (String field : FIELDS) {
            String value = params.get(field);
            call.put(field, value == null ? "" : value);
        }
        call.put("id", id);
        mCalls.put(id, call);
        return BackendServer.ok(true);
    }

    private Map<String, Object> delete(Map<String, String> params) {
        return mCalls.remove(params.get("morningCallId")) == null
                ? BackendServer.refused("没有该 Morning Call") : BackendServer.ok(true);
    }

    /** The request body is the file; it is kept under a new address on this server. */
    private Map<String, Object> uploadVoice(Map<String, String> params) {
        byte[] bytes = BackendServer.body(params);
        if (bytes.length == 0) {
            return BackendServer.refused("文件为空");
        }
        String url = mServer.getUrl() + "oss/voice/" + mNextId++ + ".amr";
        mVoiceFiles.put(url, bytes);
        return BackendServer.ok(url);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
