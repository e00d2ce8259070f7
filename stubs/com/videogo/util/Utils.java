// Stand-in for the EZVIZ open SDK's util.Utils, which no registry serves: its toast helpers (an int
// is an SDK error code, shown with the code).
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int errorCode) {
        showToast(context, "错误码:" + errorCode);
    }
}
