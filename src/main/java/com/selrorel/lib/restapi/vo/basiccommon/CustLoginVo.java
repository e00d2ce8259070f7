/*
 * Describes a logged-in user: identity, mobile and nickname strings, the openId credential that
 * later requests carry, a list of enabled modules and a string map of extra attributes. The list
 * and map are stored and returned by reference and stay null until they are set.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;
import java.util.Map;

/**
 * 登录的用户
 */
public class CustLoginVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 用户统一ID
     */
    protected String globalId;

    /**
     * 手机号
     */
    protected String mobile;

    /**
     * 昵称
     */
    protected String nickName;

    /**
     * 登录凭证, 请求头 openId 带上
     */
    protected String openId;

    /**
     * 开通的模块, 如 property、elderlycare
     */
    protected List<String> authModules;

    /**
     * 扩展属性, 如 lianyaPassword
     */
    protected Map<String, String> userAttribute;

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes modules changes
     * this object too.
     */
    public List<String> getAuthModules() {
        return authModules;
    }

    public void setAuthModules(List<String> authModules) {
        this.authModules = authModules;
    }

    /**
     * Same as the module list: returns the live map, not a copy.
     */
    public Map<String, String> getUserAttribute() {
        return userAttribute;
    }

    public void setUserAttribute(Map<String, String> userAttribute) {
        this.userAttribute = userAttribute;
    }
}
