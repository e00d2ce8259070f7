/*
 * Mutable request naming a house and a user for the unread-count query. Project, group and house
 * number place the house, while phone and user id identify the reader. Every field is a String and
 * stays null until its setter runs.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of the unread message count of a house (PropertyApi.getOverAllUnreadCount).
 */
public class GetOverAllUnreadCountRo {
    private String projectId;
    private String phone;
    private String groupId;
    private String houseNum;
    private String userId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
