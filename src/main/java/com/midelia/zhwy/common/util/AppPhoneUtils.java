/*
 * Checks mainland mobile numbers against a pattern and places a call directly through an
 * ACTION_CALL intent.
 */
package com.midelia.zhwy.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midelia.zhwy.util.PatternUtils;

/**
 * 手机号工具：校验手机号，拨打电话（需 CALL_PHONE 权限）
 */
public class AppPhoneUtils {

    /** 11 位中国大陆手机号 */
    private static final String PHONE_PATTERN = "^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";

    public static boolean matchesPhoneNumber(String phone) {
        // Null gives false without reaching the matcher. "13800000000" passes: 1, then 38, then
        // eight digits. A number starting "12" fails.
        return phone != null && PatternUtils.matcher(PHONE_PATTERN, phone);
    }

    public static void toCallPhoneActivity(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets a non-Activity context start the call activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
