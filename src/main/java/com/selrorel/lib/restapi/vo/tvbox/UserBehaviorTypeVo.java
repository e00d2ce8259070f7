/*
 * Declares no fields of its own, only serialVersionUID fixed at -1.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class UserBehaviorTypeVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
