// Stands in for the video-call part of the app's backend: family video calls (TvboxApi
// sendRemoteVideo / updateEndRemoteVideo / sendRemoteVideoMsg; the callee's answer is PushCalls'),
// the end of a TV's call to the phone (updateEndTvVideo; its answer is PushCalls'), voice and text
// messages left for a family member (BasicCommonApi rptVoiceMessage; the voice upload is
// MorningCalls'), the callee's latest health readings shown during a call (TvboxApi queryFats /
// queryBloodPressures / queryWeights / queryBodyTemps) and a smart stick's trail (stickGetTrail).
// A run seeds the readings and the trail points.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoCalls {
    private static final Map<BackendServer, VideoCalls> sByServer = new ConcurrentHashMap<>();

    /** videoRecordId -> the call's form fields plus its "status": "calling" or "ended". */
    private final Map<String, Map<String, String>> mCalls = new ConcurrentHashMap<>();
    private final List<Map<String, String>> mMessages = Collections.synchronizedList(new ArrayList<>());
    private final List<String> mEndedTvCalls = Collections.synchronizedList(new ArrayList<>());
    /** stick id + "/" + day -> points as {dimension (latitude), longitude}. */
    private final Map<String, List<Map<String, String>>> mTrails = new ConcurrentHashMap<>();
    /** kind (Fats, BloodPressures, Weights, BodyTemps) + "/" + custGlobalId -> readings, oldest first. */
    private final Map<String, List<Map<String, Object>>> mHealth = new ConcurrentHashMap<>();
    private int mNextId = 1;

    /** The video-call calls of a server, for a run to seed and read. */
    public static VideoCalls of(BackendServer server) {
        return sByServer.get(server);
    }

    VideoCalls(BackendServer server) {
        sByServer.put(server, this);
        server.on("/api/base/tvbox/remoteVideo/sendRemoteVideo", this::send);
        server.on("/api/base/tvbox/remoteVideo/updateEndRemoteVideo", this::end);
        server.on("/api/base/tvbox/remoteVideo/sendRemoteVideoMsg", this::message);
        server.on("/api/base/tvbox/tvVideo/updateEndTvVideo", p -> {
            mEndedTvCalls.add(p.get("videoRecordId"));
            return BackendServer.ok(record(p.get("videoRecordId"), "1"));
        });
        server.on("/api/base/common/rptVoiceMessage", this::leaveMessage);
        for (String kind : new String[]{"Fats", "BloodPressures", "Weights", "BodyTemps"}) {
            server.on("/api/base/tvbox/healthDetect/query" + kind, p -> health(kind, p));
        }
        server.on("/api/base/stick/stickGetTrail", p -> {
            Map<String, Object> value = BackendServer.ok(null);
            value.put("dataList", mTrails.getOrDefault(p.get("id") + "/" + p.get("startTime"), new ArrayList<>()));
            return value;
        });
    }

    /** The calls placed, by record id, each with its form fields and "status" (calling / ended). */
    public Map<String, Map<String, String>> calls() {
        return new LinkedHashMap<>(mCalls);
    }

    /** The texts sent during calls and the messages left, oldest first, as their form fields. */
    public List<Map<String, String>> messages() {
        synchronized (mMessages) {
            return new ArrayList<>(mMessages);
        }
    }

    /** The TV calls the phone ended, oldest first. */
    public List<String> endedTvCalls() {
        synchronized (mEndedTvCalls) {
            return new ArrayList<>(mEndedTvCalls);
        }
    }

    /** Seeds one point of a stick's trail on a day (yyyy-MM-dd). */
    public void addTrailPoint(String stickId, String day, double latitude, double longitude) {
        Map<String, String> point = new LinkedHashMap<>();
        point.put("dimension", String.valueOf(latitude));
        point.put("longitude", String.valueOf(longitude));
        mTrails.computeIfAbsent(stickId + "/" + day, k -> Collections.synchronizedList(new ArrayList<>())).add(point);
    }

    /** Seeds a health reading (the fields of its HealthDetectOn*Vo) of kind Fats, BloodPressures, Weights or BodyTemps. */
    public void addHealthReading(String custGlobalId, String kind, Map<String, Object> reading) {
        mHealth.computeIfAbsent(kind + "/" + custGlobalId, k -> Collections.synchronizedList(new ArrayList<>())).add(reading);
    }

    /** Newest first; currentPage counts from 1. */
    private Map<String, Object> health(String kind, Map<String, String> p) {
        List<Map<String, Object>> readings = new ArrayList<>(mHealth.getOrDefault(kind + "/" + p.get("custGlobalId"), new ArrayList<>()));
        Collections.reverse(readings);
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min(readings.size(), (Integer.parseInt(p.get("currentPage")) - 1) * size);
        Map<String, Object> value = BackendServer.ok(null);
        value.put("dataList", new ArrayList<>(readings.subList(from, Math.min(readings.size(), from + size))));
        return value;
    }

    private Map<String, Object> send(Map<String, String> p) {
        if (empty(p.get("recipientsMobile")) && empty(p.get("recipientsFamilyId"))) {
            return BackendServer.ok(record(null, "2"));
        }
        String id;
        synchronized (this) {
            id = "vr" + mNextId++;
        }
        Map<String, String> call = new LinkedHashMap<>(p);
        call.put("status", "calling");
        mCalls.put(id, call);
        return BackendServer.ok(record(id, "1"));
    }

    private Map<String, Object> end(Map<String, String> p) {
        Map<String, String> call = mCalls.get(p.get("videoRecordId"));
        if (call == null) {
            return BackendServer.refused("视频记录不存在");
        }
        call.put("status", "ended");
        return BackendServer.ok(record(p.get("videoRecordId"), "1"));
    }

    private Map<String, Object> message(Map<String, String> p) {
        if (empty(p.get("content"))) {
            return BackendServer.refused("消息为空");
        }
        mMessages.add(new LinkedHashMap<>(p));
        return BackendServer.ok(null);
    }

    private Map<String, Object> leaveMessage(Map<String, String> p) {
        if (empty(p.get("receiveId"))) {
            return BackendServer.refused("接收人为空");
        }
        if (empty(p.get("messageFile")) && empty(p.get("content"))) {
            return BackendServer.refused("留言为空");
        }
        mMessages.add(new LinkedHashMap<>(p));
        return BackendServer.ok("");
    }

    private static Map<String, Object> record(String videoRecordId, String status) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("videoRecordId", videoRecordId);
        record.put("status", status);
        return record;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
