package com.midelia.componentbase.vo;

/**
 * WeChat's answer to sns/userinfo (WechatApi.getUserInfo). Nothing reads its fields yet.
 */
public class WxUserInfo {
}
