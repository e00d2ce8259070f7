/*
 * Adds nothing to BaseValue beyond a fixed serialVersionUID of -1.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class CustomerFaceVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
