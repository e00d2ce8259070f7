package com.midelia.zhwy.vo;

/**
 * Content of a ONE_KEY_HELP push: the alarm type and the home it was raised in.
 */
public class AlarmMsgBean {
    private String type;
    private String homeName;

    public String getType() {
        return type;
    }

    public String getHomeName() {
        return homeName;
    }

}
