/*
 * Serializable BaseValue subtype declaring no properties beyond its serialVersionUID.
 */
package com.selrorel.lib.restapi.vo.gatewayfinger;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class AttributeVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
