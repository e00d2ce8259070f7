/*
 * Callbacks the helper uses to hand loaded lists back to the screen and to report that a
 * registration succeeded.
 */
package com.midelia.base.qrcode;

import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.selrorel.lib.restapi.vo.tvbox.DeviceBrandVo;

import java.util.List;

public interface IEntryDataView {
    void notifyCourtList(List<ProjectVo> context);
    void  notifyBrandList(List<DeviceBrandVo> context);
    /**
     * Called only after a successful save.
     */
    void  entryResult();
}
