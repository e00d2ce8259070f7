/*
 * Maps numeric call-failure reason codes to the app's string resources so a failed call can be
 * shown to the user as text. The static block fills the table once when the class loads, and
 * getCallFailReason reads it.
 */
package com.midelia.videochat.util.chat;

import android.util.SparseIntArray;

import com.midelia.videochat.R;

public class CallFailReason {
    private static final SparseIntArray sReasonsMap = new SparseIntArray();
    static{
        // Each entry pairs a reason code with a message resource id; codes not listed here get the
        // generic failure message.
        sReasonsMap.put(175486, R.string.ec_voip_calling_busy);
        sReasonsMap.put(175603, R.string.ec_voip_calling_refuse);
        sReasonsMap.put(175404, R.string.ec_voip_calling_notfound);
        sReasonsMap.put(175408, R.string.ec_voip_calling_timeout);
        sReasonsMap.put(175409, R.string.ec_voip_calling_no_answer);
        sReasonsMap.put(175488, R.string.ec_voip_call_error);
        sReasonsMap.put(175700, R.string.ec_voip_call_fail_connection_failed_auth);
        sReasonsMap.put(175702, R.string.ec_voip_call_fail_not_find_appid);
        sReasonsMap.put(175704, R.string.ec_voip_call_fail_not_online_only_call);
        sReasonsMap.put(175705, R.string.ec_voip_call_auth_failed);
        sReasonsMap.put(175707, R.string.ec_meeting_not_exist);
        sReasonsMap.put(175708, R.string.ec_meeting_pass_error);
        sReasonsMap.put(175710, R.string.ec_voip_call_fail_no_pay_account);
    }
    
    public static int getCallFailReason(int reason) {
        // indexOfKey is used rather than get, because get returns 0 for a missing key. For
        // example, 175408 yields the timeout string, while an unlisted code such as 1 yields
        // ec_voip_call_fail.
        if(sReasonsMap == null || sReasonsMap.indexOfKey(reason) < 0) {
            return R.string.ec_voip_call_fail;
        }
        return sReasonsMap.get(reason);
    }
}
