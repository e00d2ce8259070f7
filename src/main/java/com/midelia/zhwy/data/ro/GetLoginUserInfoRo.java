/*
 * The constructor fixes four identifying values, which are read through getters. The mobile is set
 * afterwards and has no getter in this class.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of the login user of a house, built from the user's first house (PropertyApi.getLoginUser,
 * OldpeopleApi.getLoginUserFromV2).
 */
public class GetLoginUserInfoRo {
    private String loginId;
    private String householdType;
    private String houseId;
    private String oemCode;
    /**
     * Stays null unless setMoblie is called after construction.
     */
    private String moblie;

    /**
     * The values are stored as given; the mobile is not a constructor argument.
     */
    public GetLoginUserInfoRo(String loginId, String householdType, String houseId, String oemCode) {
        this.loginId = loginId;
        this.householdType = householdType;
        this.houseId = houseId;
        this.oemCode = oemCode;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getHouseholdType() {
        return householdType;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }
}
