/*
 * Keeps a process-wide set of device serial numbers that hasPermission checks; setDevs replaces
 * the whole set, skipping devices whose serial is null.
 */
package com.midelia.zhwy.util;

import com.selrorel.lib.restapi.vo.property.FamilyDeviceVo;

import java.util.HashSet;
import java.util.List;

public class DevPermissionUtil {

    private static HashSet<String> devs = new HashSet<>();


    public static boolean hasPermission(String sn) {
        // A null sn yields false.
        return devs.contains(sn);
    }

    public static void setDevs(List<FamilyDeviceVo> devVos) {
        devs.clear();
        for (FamilyDeviceVo devVo : devVos) {
            String sn = devVo.getSn();
            if (sn != null) {
                devs.add(sn);
            }
        }
    }
}
