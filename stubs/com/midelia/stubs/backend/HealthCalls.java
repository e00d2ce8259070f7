// Stands in for the health and BLE-door part of the app's backend: the readings the health devices
// report (BasicCommonApi rptBodyTemp, saveUserRunData for the ambient temperature, rptBloodSugar,
// rptUricAcid, rptTotalCholesterol), each stored per customer, the meter readings answered with
// their grade against the usual reference range ("1" low, "0" normal, "2" high), and the BLE door
// openings the lock screen records (PropertyApi.saveOpenDoorRecord). The BLE door passwords are
// StartCalls'.
package com.midelia.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HealthCalls {
    private static final Map<BackendServer, HealthCalls> sByServer = new ConcurrentHashMap<>();

    private final List<Map<String, String>> mReadings = new ArrayList<>();
    private final List<Map<String, String>> mDoorRecords = new ArrayList<>();

    /** The health calls of a server (BackendServer registers them with one line). */
    public static HealthCalls of(BackendServer server) {
        return sByServer.get(server);
    }

    HealthCalls(BackendServer server) {
        sByServer.put(server, this);
        server.on("/api/base/healthDetectRpt/rptBodyTemp", p -> store(p, "bodyTemp", p.get("temperature"), "℃"));
        server.on("/api/base/uc/saveUserRunData", p -> store(p, p.get("operName"), p.get("operValue"), ""));
        server.on("/api/base/healthDetect/rptBloodSugar", p -> graded(p, "bloodSugar", p.get("bloodSugar"),
                3.9, "1".equals(p.get("isAfterMeal")) ? 7.8 : 6.1));
        server.on("/api/base/healthDetect/rptUricAcid", p -> graded(p, "uricAcid", p.get("uricAcid"), 0.15, 0.42));
        server.on("/api/base/healthDetect/rptTotalCholesterol", p -> graded(p, "totalCholesterol",
                p.get("totalCholesterol"), 2.8, 5.2));
        server.on("/api/finger/guard/saveOpenDoorRecord", this::saveOpenDoorRecord);
    }

    /** The readings a customer reported, oldest first: kind, value, unit (and isAfterMeal). */
    public synchronized List<Map<String, String>> readingsOf(String custGlobalId) {
        List<Map<String, String>> readings = new ArrayList<>();
        for (Map<String, String> reading : mReadings) {
            if (reading.get("custGlobalId").equals(custGlobalId)) {
                readings.add(new LinkedHashMap<>(reading));
            }
        }
        return readings;
    }

    /** The BLE door openings uploaded, oldest first, as the app recorded them. */
    public synchronized List<Map<String, String>> doorRecords() {
        return new ArrayList<>(mDoorRecords);
    }

    private synchronized Map<String, Object> store(Map<String, String> params, String kind, String value, String unit) {
        if (empty(params.get("custGlobalId")) || empty(kind)) {
            return BackendServer.refused("参数错误");
        }
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return BackendServer.refused("数值无效");
        }
        Map<String, String> reading = new LinkedHashMap<>();
        reading.put("custGlobalId", params.get("custGlobalId"));
        reading.put("kind", kind);
        reading.put("value", value);
        reading.put("unit", params.getOrDefault("unit", unit));
        if (params.containsKey("isAfterMeal")) {
            reading.put("isAfterMeal", params.get("isAfterMeal"));
        }
        mReadings.add(reading);
        return BackendServer.ok(null);
    }

    private Map<String, Object> graded(Map<String, String> params, String kind, String value, double low, double high) {
        Map<String, Object> stored = store(params, kind, value, "mmol/L");
        if (!Boolean.TRUE.equals(stored.get("success"))) {
            return stored;
        }
        double reading = Double.parseDouble(value);
        return BackendServer.ok(reading < low ? "1" : reading > high ? "2" : "0");
    }

    private synchronized Map<String, Object> saveOpenDoorRecord(Map<String, String> params) {
        List<Map<String, String>> records;
        try {
            records = new Gson().fromJson(params.get("jsonData"), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        } catch (RuntimeException e) {
            records = null;
        }
        if (records == null || records.isEmpty()) {
            return BackendServer.refused("没有开门记录");
        }
        mDoorRecords.addAll(records);
        return BackendServer.ok(null);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
