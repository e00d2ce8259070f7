/*
 * Inherits everything from WeChatPayActivity; only the package differs from its twin.
 */
package com.selrorel.mingshi.debug.wxapi;

import com.selrorel.lib.pay.wechat.WeChatPayActivity;

public class WXPayEntryActivity extends WeChatPayActivity {
}
