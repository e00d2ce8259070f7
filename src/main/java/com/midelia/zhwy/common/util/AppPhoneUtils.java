package com.midelia.zhwy.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话（需 CALL_PHONE 权限）
 */
public class AppPhoneUtils {

    public static void toCallPhoneActivity(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
