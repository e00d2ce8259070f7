/*
 * Serializable BaseValue subtype with no fields besides serialVersionUID.
 */
package com.selrorel.lib.restapi.vo.parkinglot;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class ReturnPayVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
