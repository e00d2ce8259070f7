/*
 * Retrofit interface for the WeChat OAuth endpoints, relative to WECHAT_BASE_URL. It exchanges an
 * authorization code for an access token, then uses that token and the openid to fetch the user's
 * profile.
 */
package com.midelia.base.http.o;

import com.midelia.componentbase.vo.WxUserInfo;
import com.midelia.componentbase.vo.WxaccessBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WechatApi {

    /**
     * 获取access_token
     */
    @GET("sns/oauth2/access_token")
    Observable<WxaccessBean> getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * 此处是获取用户信息
     */
    @GET("sns/userinfo")
    Observable<WxUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

}
