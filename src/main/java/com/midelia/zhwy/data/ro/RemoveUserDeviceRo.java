/*
 * Pairs one device id with one family id for a removal; both are plain strings set through
 * setters, and nothing here checks that either is present.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that removes a device from a family (TvboxApi.removeUserDevice).
 */
public class RemoveUserDeviceRo {
    private String deviceGlobalId;
    private String familyId;

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
