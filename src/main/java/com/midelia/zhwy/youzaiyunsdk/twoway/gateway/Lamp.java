/*
 * Turns a gateway status report into LoveBus events. dealAction parses the JSON into a CommonBean,
 * then checks each service entry of each sub-device against its device_type code: "39" mode, "10"
 * SOS alarm, "13" colour lamp, "47"/"48" ceiling lamp and light source, "14" outlet, "18"
 * temperature and humidity. Every matching check builds a bus object from one inner JSON value and
 * posts it. One entry can match both the generic power_switch check and a type-specific one. A
 * parse failure in one branch does not stop the loop.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.gateway;

import com.alibaba.fastjson.JSONObject;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.CommonBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.common.ParseJsonUtil;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.AlarmCloseBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.LampBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.LampColorLightBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.LampMode;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.WarmSlphaBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.WhiteSlphaBus;

import java.util.HashMap;
import java.util.Map;

//接受设备上报的状态并分发处理
public class Lamp {

    /**
     * Log tag used by the outlet and environment branches.
     */
    private static final String TAG = "Lamp";

    /**
     * Walks every sub-device and every service entry and posts a bus for each recognised type and
     * key pair. The first power_switch check and the type branches catch their own parse
     * errors. device_type must be non-null, or the equals calls throw.
     */
    public void dealAction(String data) {

        CommonBean bean = ParseJsonUtil.parseJson(data);
        // Resolved before the null check so each branch can stamp the gateway id without testing
        // bean again.
        String gateway_uidString = bean != null ? bean.device_id : null;
        if (bean != null) {
            for (int i = 0; i < bean.devices.size(); i++) {

                //用来区分是哪一盏灯的
                String sonDevice_uid = bean.devices.get(i).device_id;
                // The device type is a numeric code kept as a string, and every later branch
                // compares against it with equals.
                String sonData_type = bean.devices.get(i).device_type;
                // Reads the same device_id field as sonDevice_uid. The mode branch uses this copy.
                String sonDevice_deviceid = bean.devices.get(i).device_id;


                // Each value in this map is a JSON string, parsed again by whichever branch
                // matches its key.
                HashMap<String, String> services = bean.devices.get(i).services.map;
                for (Map.Entry<String, String> entry : services.entrySet()) {

                    // This check ignores device_type, so it runs for every sub-device. It is also
                    // the only LampBus that carries the sub-device uid instead of the gateway id.
                    if (entry.getKey().equals("power_switch")) {
                        String amjodata = entry.getValue();
                        if (amjodata != null) {
                            LogUtils.e("报警器开关灯", amjodata);
                            try {
                                JSONObject jsonObject = (JSONObject) JSONObject.parse(amjodata);
                                // A missing on_off key or a non-integer value is caught below,
                                // so the remaining services are still processed.
                                int isOpen = Integer.parseInt(jsonObject.get("on_off").toString());
                                // Only a switched-on report posts here. For types "13", "47" and
                                // "48", a report with on_off of 1 therefore posts two LampBus
                                // events: this one and the type-specific one below.
                                if (isOpen > 0) {
                                    LampBus bus = new LampBus();
                                    bus.setIsOpen(isOpen);
                                    bus.setSonDevice_uid(sonDevice_uid);
                                    LoveBus.getLovelySeat().post(bus);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //风速灯模式的返回
                    if (sonData_type.equals("39")) {
                        // Only the mode number is forwarded. The sub-device's id and type let
                        // subscribers tell which lamp changed.
                        if (entry.getKey().equals("dev_mode")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                try {
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    // getIntValue yields 0 when "mode" is absent, so a missing
                                    // mode is posted as "0" instead of being dropped. A mode of 3
                                    // becomes the string "3".
                                    String patternString = jsonObject.getIntValue("mode") + "";
                                    LampMode lampMode=new LampMode();
                                    lampMode.setSonDevice_uid(sonDevice_deviceid);
                                    lampMode.setSonDevice_type(sonData_type);
                                    lampMode.setMode(patternString);
                                    LoveBus.getLovelySeat().post(lampMode);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }

                    //SOS报警返回
                    if (sonData_type.equals("10")) {
                        if (entry.getKey().equals("buzzer_alarm")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                try {
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    // A missing "alarm" key makes toString throw, and the catch
                                    // then drops the event without posting.
                                    int set_result = Integer.parseInt(jsonObject.get("alarm").toString());
                                    AlarmCloseBus alarm = new AlarmCloseBus();
                                    // The alarm event is tagged with the gateway id, not the
                                    // sub-device id.
                                    alarm.setGateway_uid(gateway_uidString);
                                    alarm.setSonDevice_type(sonData_type);
                                    alarm.setAlarm(set_result);
                                    LoveBus.getLovelySeat().post(alarm);
                                } catch (Exception e) {

                                }

                            }
                        }
                    }

                    //彩灯开关和亮度返回
                    if (sonData_type.equals("13")) {
                        // Unlike the generic check, this posts for any on_off value, including 0,
                        // tagged with the gateway id and type "13".
                        if (entry.getKey().equals("power_switch")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                try {
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    int set_result = Integer.parseInt(jsonObject.get("on_off").toString());
                                    LampBus bus = new LampBus();
                                    bus.setSonDevice_type(sonData_type);
                                    bus.setIsOpen(set_result);
                                    bus.setGateway_uid(gateway_uidString);
                                    LoveBus.getLovelySeat().post(bus);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        // Fills one LampColorLightBus from whichever of the three brightness keys
                        // are present. Absent keys leave their fields at the bus's defaults.
                        if (entry.getKey().equals("lightbuld")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                LogUtils.e("亮度和颜色", aString);
                                LampColorLightBus sonlamp = new LampColorLightBus();
                                try {
                                    // 反馈回来的实际现在灯管的颜色和亮度
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    // The presence of "slpha" alone opens this block, yet
                                    // "color_rgb" is also read. If it is missing, toString throws
                                    // before setSlpha runs.
                                    if (jsonObject.containsKey("slpha")) {
                                        int set_result = Integer.parseInt(jsonObject.get("slpha").toString());
                                        String color_rgb = jsonObject.get("color_rgb").toString();
                                        sonlamp.setColor_rgb(color_rgb);
                                        sonlamp.setSlpha(set_result);
                                    }

                                    if (jsonObject.containsKey("warm_slpha")) {
                                        int warm_set_result = Integer.parseInt(jsonObject.get("warm_slpha").toString());
                                        sonlamp.setWarm_slpha(warm_set_result);
                                    }

                                    if (jsonObject.containsKey("white_slpha")) {
                                        int white_set_result = Integer.parseInt(jsonObject.get("white_slpha").toString());
                                        sonlamp.setWhite_slpha(white_set_result);
                                    }
                                    // One event carries the colour, the warm and the white values
                                    // together, so subscribers read every field from a single
                                    // post.
                                    LoveBus.getLovelySeat().post(sonlamp);
                                } catch (Exception e) {
                                    // Posting in the catch as well means a failure partway still
                                    // delivers the fields set before it. For example, {"slpha":50}
                                    // with no color_rgb posts a bus with neither field set.
                                    LoveBus.getLovelySeat().post(sonlamp);
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    //吸顶灯和光源
                    if (sonData_type.equals("47") || sonData_type.equals("48")) {
                        // Both types share this handling, and the bus records which type sent the
                        // report.
                        if (entry.getKey().equals("power_switch")) {
                            String amjodata = entry.getValue();
                            if (amjodata != null) {
                                try {
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(amjodata);
                                    int set_result = Integer.parseInt(jsonObject.get("on_off").toString());
                                    LampBus bus = new LampBus();
                                    bus.setSonDevice_type(sonData_type);
                                    bus.setIsOpen(set_result);
                                    bus.setGateway_uid(gateway_uidString);
                                    LoveBus.getLovelySeat().post(bus);//状态

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }

                        // Unlike type "13", white and warm brightness are posted as separate
                        // events. Only the white one is labelled with a type.
                        if (entry.getKey().equals("lightbuld")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                LogUtils.e("亮度和颜色", aString);
                                try {
                                    // 反馈回来的实际现在灯管的颜色和亮度
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    if (jsonObject.containsKey("white_slpha")) {
                                        int set_result = Integer.parseInt(jsonObject.get("white_slpha").toString());
                                        WhiteSlphaBus bus = new WhiteSlphaBus();
                                        bus.setWhite_slpha(set_result);
                                        bus.setType("white");
                                        LoveBus.getLovelySeat().post(bus);
                                    }

                                    // This runs only if the white block above did not throw. A bad
                                    // white_slpha therefore also suppresses the warm event.
                                    if (jsonObject.containsKey("warm_slpha")) {
                                        int warm_set_result = Integer.parseInt(jsonObject.get("warm_slpha").toString());
                                        WarmSlphaBus bus = new WarmSlphaBus();
                                        bus.setWarm_slpha(warm_set_result);
                                        LoveBus.getLovelySeat().post(bus);
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }

                            }
                        }
                    }


                    ///智能插座状态返回
                    if (sonData_type.equals("14")) {
                        // The outlet state comes from "port_on_off" in the "outlet" service and
                        // reuses LampBus with the same fields as a lamp switch.
                        if (entry.getKey().equals("outlet")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                try {
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    LogUtils.e(TAG, "jodata=" + jsonObject);
                                    int set_result = Integer.parseInt(jsonObject.get("port_on_off").toString());
                                    LampBus bus = new LampBus();
                                    bus.setIsOpen(set_result);
                                    bus.setSonDevice_type(sonData_type);
                                    bus.setGateway_uid(gateway_uidString);
                                    LoveBus.getLovelySeat().post(bus);
                                } catch (Exception e) {

                                }
                            }


                        }
                    }


                    //温湿度
                    if (sonData_type.equals("18")) {
                        // All three readings are required. If any one is missing or unparsable,
                        // the whole event is skipped. For example,
                        // {"temperature":"23.5","humidity":"60","light":"300"} posts 23.5, 60.0
                        // and 300.
                        if (entry.getKey().equals("environmental_monitoring")) {
                            String aString = entry.getValue();
                            if (aString != null) {
                                try {
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(aString);
                                    LogUtils.e(TAG, "jodata=" + jsonObject);
                                    double temperture = Double.parseDouble(jsonObject.get("temperature").toString());//温度
                                    double humidity = Double.parseDouble(jsonObject.get("humidity").toString());//湿度
                                    // Light is parsed as an integer, so a decimal value such as
                                    // "12.5" throws and drops the event.
                                    int light = Integer.parseInt(jsonObject.get("light").toString());//光照强度
                                    LampBus bus = new LampBus();
                                    bus.setSonDevice_type(sonData_type);
                                    bus.setHumidity(humidity);
                                    bus.setTemperature(temperture);
                                    bus.setLight(light);
                                    bus.setGateway_uid(gateway_uidString);
                                    LoveBus.getLovelySeat().post(bus);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }


                }


            }
        }
    }
}
