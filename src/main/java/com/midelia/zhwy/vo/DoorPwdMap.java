/*
 * Gives a String-to-String HashMap its own type, keeping all map behaviour unchanged.
 */
package com.midelia.zhwy.vo;

import java.util.HashMap;

/**
 * 蓝牙门禁密码：门禁设备编号 -> 密码。
 */
public class DoorPwdMap extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;
}
