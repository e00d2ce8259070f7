/*
 * Carries only what BaseValue defines; this class declares no other data.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class DetectItemResultVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
