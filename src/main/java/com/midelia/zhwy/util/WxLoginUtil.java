/*
 * Starts a WeChat login by asking the installed WeChat app to authorise this app id for the
 * user-info scope; when WeChat is missing it shows a toast and sends nothing.
 */
package com.midelia.zhwy.util;

import android.content.Context;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：向微信请求授权；微信回调给出的 code 以 WxLoginEvent 发出
 */
public class WxLoginUtil {

    public static void wechatLogin() {
        Context context = ApplicationUtils.getApplication();
        String appId = context.getString(R.string.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state string with its reply, so the callback can match it.
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
