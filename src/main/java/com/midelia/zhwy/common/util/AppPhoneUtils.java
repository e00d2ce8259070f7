package com.midelia.zhwy.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midelia.zhwy.util.PatternUtils;

/**
 * 手机号工具
 */
public class AppPhoneUtils {

    /** 11 位中国大陆手机号 */
    private static final String PHONE_PATTERN = "^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";

    public static boolean matchesPhoneNumber(String phone) {
        return phone != null && PatternUtils.matcher(PHONE_PATTERN, phone);
    }

    /** 打开拨号界面，号码已填好 */
    public static void toCallPhoneActivity(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
