package com.midelia.zhwy.vo;

import java.io.Serializable;

/**
 * A pass-through push message: its action (REMOTE_LOGIN, DOORBELL_OPEN_REQUEST, ...), its content
 * (text or the JSON of the action's own bean), the page it leads to and when it was sent (epoch
 * milliseconds).
 */
public class GetuiMsgBean implements Serializable {
    private String action;
    private String content;
    private String title;
    private String pageType;
    private String pageUrl;
    private String lastSendTime;
    private MsgAttribute msgAttribute;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getLastSendTime() {
        return lastSendTime;
    }

    public MsgAttribute getMsgAttribute() {
        return msgAttribute;
    }

    public static class MsgAttribute implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
