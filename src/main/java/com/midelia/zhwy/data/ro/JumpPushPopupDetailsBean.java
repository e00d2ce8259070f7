package com.midelia.zhwy.data.ro;

/**
 * What a push pop-up hands to an open details page: the push action and the page url.
 */
public class JumpPushPopupDetailsBean {
    private String action;
    private String url;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
