/*
 * Mutable holder for one feedback submission. It records where the sender lives (project code and
 * house number), who sent it (name and mobile) and the text itself. Nothing is checked, and every
 * field stays null until its setter runs.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of a user feedback (BasicCommonApi.createUserFeedbackFromUcBase).
 */
public class CreateUserFeedbackRo {
    private String projectCode;
    private String houseNum;
    private String userName;
    private String mobile;
    /**
     * The feedback text itself; the other four fields describe the sender.
     */
    private String content;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
