package com.midelia.zhwy.youzaiyunsdk.twoway.bean;

import java.util.HashMap;
import java.util.List;

/**
 * A device report passed through the link: the gateway's id and type, and its sub-devices each
 * with their services (service name -> JSON value).
 */
public class CommonBean {
    public String device_id;
    public String device_type;
    public List<CommonBean> devices;
    public Services services;

    public static class Services {
        public HashMap<String, String> map = new HashMap<>();
    }
}
