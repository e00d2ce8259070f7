/*
 * Serializable BaseValue subtype declaring no properties beyond its serialVersionUID.
 */
package com.selrorel.lib.restapi.vo.oldpeople;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class User4HealthGrantVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
