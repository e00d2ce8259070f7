package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 盒子通过局域网 UDP 发来的消息: udpType 为 rip / usbs / ecmd; usbs 时 usbStatus "0" 表示执行成功
 */
public class BoxUsbBean extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String udpType;

    protected String usbStatus;

    public String getUdpType() {
        return udpType;
    }

    public String getUsbStatus() {
        return usbStatus;
    }
}
