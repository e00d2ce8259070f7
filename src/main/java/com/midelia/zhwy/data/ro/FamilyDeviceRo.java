/*
 * Mutable request naming a family, one of its rooms by label, and a customer. Every field is null
 * until set.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of the devices of a family room (TvboxApi.listDeviceByFamilyIdAndRoomLabal).
 */
public class FamilyDeviceRo {
    private String familyId;
    /**
     * The room is chosen by its label text rather than by an id.
     */
    private String roomLabel;
    private String custGlobalId;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
