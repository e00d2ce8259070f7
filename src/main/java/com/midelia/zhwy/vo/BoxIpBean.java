/*
 * Parsed reply naming the family a box belongs to; the id sits one level down inside data, so
 * getData() returns null when the reply has no data.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 盒子对 qip 查询的回复 (udpType rip), data 中带盒子所属的家庭ID
 */
public class BoxIpBean extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String udpType;

    protected DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseValue {

        private static final long serialVersionUID = -1L;

        protected String familyId;

        public String getFamilyId() {
            return familyId;
        }
    }
}
