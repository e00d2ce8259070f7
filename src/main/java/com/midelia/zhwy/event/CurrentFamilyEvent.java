/*
 * Event whose String data is the family id it was built with.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class CurrentFamilyEvent extends LoveEvent<String>{

    public CurrentFamilyEvent(String familyId) {
        setData(familyId);
    }
}
