/*
 * Carries the details of one device: serial number, name, global id, brand id, family id and a
 * command string, together with the BridgeWebView the request belongs to. The constructor fills
 * every field, and the setters allow later changes.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;
import com.midelia.lib.base.utils.LogUtils;

public class MonitorDevEvent extends LoveEvent<Object> {
    private String sn;
    private String deviceName;
    private String brandId;//品牌
    private String deviceGlobalId;
    private BridgeWebView bridgeWebView;
    private String familyId;
    private String cmd;

    /**
     * The parameter order differs from the field order: the third argument is deviceGlobalId and
     * the fourth brandId. Every one of them is a String, so swapping them still compiles and
     * quietly mixes the two values up.
     */
    public MonitorDevEvent(String sn, String deviceName, String deviceGlobalId, String brandId ,String familyId, String cmd, BridgeWebView bridgeWebView) {
        this.sn = sn;
        this.deviceName = deviceName;
        this.brandId = brandId;
        this.deviceGlobalId = deviceGlobalId;
        this.bridgeWebView = bridgeWebView;
        this.familyId = familyId;
        this.cmd = cmd;
        // Logs the command at error level under the tag com.sample on every construction; getCmd
        // returns the value assigned just above.
        LogUtils.e("com.sample", "cmd=" + getCmd());
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }


    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
