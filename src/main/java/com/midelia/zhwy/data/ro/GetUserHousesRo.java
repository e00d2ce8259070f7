package com.midelia.zhwy.data.ro;

/**
 * Request of the houses of a customer (PropertyApi.getUserHouses, OldpeopleApi.getUserHousesFromHousehold).
 */
public class GetUserHousesRo {
    private String globalId;

    public GetUserHousesRo() {
    }

    public GetUserHousesRo(String globalId) {
        this.globalId = globalId;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }
}
