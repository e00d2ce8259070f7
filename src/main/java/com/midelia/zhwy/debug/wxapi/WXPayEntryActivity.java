/*
 * Adds no behaviour of its own; everything is inherited from WeChatPayActivity.
 */
package com.midelia.zhwy.debug.wxapi;

import com.selrorel.lib.pay.wechat.WeChatPayActivity;

public class WXPayEntryActivity extends WeChatPayActivity {
}
