package com.midelia.zhwy.youzaiyunsdk.twoway.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.CommonBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads a device report: {"device_id", "device_type", "devices": [{"device_id", "device_type",
 * "services": {name: value}}]}. Each service value is kept as its JSON text.
 */
public class ParseJsonUtil {

    /** The report, or null when the text is not such a report. */
    public static CommonBean parseJson(String data) {
        try {
            return toBean(JSONObject.parseObject(data));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static CommonBean toBean(JSONObject json) {
        CommonBean bean = new CommonBean();
        bean.device_id = json.getString("device_id");
        bean.device_type = json.getString("device_type");
        bean.devices = new ArrayList<>();
        JSONArray devices = json.getJSONArray("devices");
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                bean.devices.add(toBean(devices.getJSONObject(i)));
            }
        }
        bean.services = new CommonBean.Services();
        JSONObject services = json.getJSONObject("services");
        if (services != null) {
            for (Map.Entry<String, Object> entry : services.entrySet()) {
                Object value = entry.getValue();
                bean.services.map.put(entry.getKey(), value == null ? null : value.toString());
            }
        }
        return bean;
    }
}
