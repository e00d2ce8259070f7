/*
 * Empty value type that only extends BaseValue and fixes its serialization identifier.
 */
package com.selrorel.lib.restapi.vo.work;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class ProprietorSingleHouseVo extends BaseValue {

    private static final long serialVersionUID = -1L;
}
