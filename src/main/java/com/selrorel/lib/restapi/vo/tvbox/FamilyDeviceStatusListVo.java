/*
 * Adds nothing to BaseValue beyond a fixed serialVersionUID of -1.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class FamilyDeviceStatusListVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
