package com.midelia.zhwy.vo;

/**
 * Content of an ABNORMAL_REMIND push from a multifunction gateway: type "1"/"2" security, "3" smoke, "4" high temperature.
 */
public class MultifunctionGateWayEarlyWarningBean {
    private String type;
    private String content;
    private String tel;
    private String homeName;
    private String projectName;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTel() {
        return tel;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getProjectName() {
        return projectName;
    }

}
