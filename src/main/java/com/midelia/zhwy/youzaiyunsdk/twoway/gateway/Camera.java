/*
 * Dispatches camera reports: parses the JSON into a CommonBean, scans each sub-device's services
 * map, and posts an event on LoveBus for two keys. A "storage" value is parsed into a StorageBus,
 * and a "get_video_record" value into a list of records wrapped in a HistoryBus. Both events carry
 * the top-level device_id. Nothing is posted when parsing returns null or a value is null.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.gateway;

import com.alibaba.fastjson.JSON;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.CommonBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.StorageBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.common.ParseJsonUtil;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.HistoryBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//对接受的命令进行分发处理
public class Camera {

    public void dealAction(String data) {

        CommonBean bean = ParseJsonUtil.parseJson(data);
        if (bean != null) {

            for (int i = 0; i < bean.devices.size(); i++) {
                HashMap<String, String> services = bean.devices.get(i).services.map;
                // This is the outer bean's id, not the sub-device's, so every event from one
                // message carries the same gateway id.
                String device_id = bean.device_id;
                for (Map.Entry<String, String> entry : services.entrySet()) {
                    // A key matches at most one of the two checks, so each entry posts at most one
                    // event.
                    if (entry.getKey().equals("storage")) {
                        String amjodata = entry.getValue();
                        if (amjodata != null) {
                            LogUtils.e("存储状态", amjodata);
                            // The value is itself a JSON string, parsed a second time into the bus
                            // type.
                            StorageBus bus = JSON.parseObject(amjodata, StorageBus.class);
                            bus.setGateway_uid(device_id);
                            LoveBus.getLovelySeat().post(bus);
                        }
                    }
                    if (entry.getKey().equals("get_video_record")) {
                        String amjodata = entry.getValue();
                        if (amjodata != null) {
                            HistoryBus bus = new HistoryBus();
                            LogUtils.e("摄像头上报列表", amjodata);
                            // The value must be a JSON array. Each element becomes a
                            // GetVideoRecordBean, and the whole list is posted as one event.
                            List<HistoryBus.GetVideoRecordBean> list = JSON.parseArray(amjodata,
                                    HistoryBus.GetVideoRecordBean.class);
                            bus.setDevice_id(device_id);
                            bus.setGet_video_record(list);
                            LoveBus.getLovelySeat().post(bus);
                        }
                    }
                }
            }
        }
    }
}
