package com.midelia.componentbase.vo;

/**
 * WeChat's answer to sns/oauth2/access_token (WechatApi.getAccessToken). Nothing reads its fields yet.
 */
public class WxaccessBean {
}
