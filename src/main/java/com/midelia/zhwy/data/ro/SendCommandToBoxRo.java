/*
 * Holds the strings for one command addressed to a box: project, house number, family, a command
 * payload, an action, a user and a customer global id. Each field has a plain getter and setter
 * with no checks, so any field stays null until it is set.
 */
package com.midelia.zhwy.data.ro;

public class SendCommandToBoxRo {
    String ProjectId;
    String HouseNum;

    String FamilyId;
    /**
     * Kept as an opaque String; nothing here parses or validates it as JSON.
     */
    String CmdJson;
    String Action;
    String UserId;
    String CustGlobalId;

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getHouseNum() {
        return HouseNum;
    }

    public void setHouseNum(String houseNum) {
        HouseNum = houseNum;
    }

    public String getFamilyId() {
        return FamilyId;
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }

    public String getCmdJson() {
        return CmdJson;
    }

    public void setCmdJson(String cmdJson) {
        CmdJson = cmdJson;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCustGlobalId() {
        return CustGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        CustGlobalId = custGlobalId;
    }
}
