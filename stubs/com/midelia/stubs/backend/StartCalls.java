// Stands in for the backend call of the app's start that AccountCalls does not serve: the BLE door
// stations' passwords a customer may use (PropertyApi.listBuletoothPassword), seeded for a run
// through addDoorPassword.
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StartCalls {

    private final Map<String, Map<String, String>> mDoorPasswords = new HashMap<>();

    StartCalls(BackendServer server) {
        server.on("/api/finger/guard/listBuletoothPassword", this::listBuletoothPassword);
    }

    /** A BLE door station's password that the customer may use. */
    public synchronized void addDoorPassword(Accounts.Customer customer, String deviceSn, String password) {
        mDoorPasswords.computeIfAbsent(customer.globalId, k -> new LinkedHashMap<>()).put(deviceSn, password);
    }

    private synchronized Map<String, Object> listBuletoothPassword(Map<String, String> params) {
        List<Object> list = new ArrayList<>();
        Map<String, String> passwords = mDoorPasswords.getOrDefault(params.get("custGlobalId"), new HashMap<>());
        for (Map.Entry<String, String> e : passwords.entrySet()) {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("deviceSn", e.getKey());
            vo.put("password", e.getValue());
            list.add(vo);
        }
        Map<String, Object> value = BackendServer.ok(null);
        value.remove("data");
        value.put("dataList", list);
        return value;
    }
}
