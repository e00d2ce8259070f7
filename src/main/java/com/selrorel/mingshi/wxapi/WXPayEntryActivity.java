/*
 * The same empty subclass of WeChatPayActivity, in the wxapi package without debug.
 */
package com.selrorel.mingshi.wxapi;

import com.selrorel.lib.pay.wechat.WeChatPayActivity;

public class WXPayEntryActivity extends WeChatPayActivity {
}
