// Stand-in for the Xiaomi account OAuth SDK's XMAuthericationException (com.xiaomi.account.openauth,
// the SDK's own spelling), which no registry serves: the account service refused the sign-in.
package com.xiaomi.account.openauth;

public class XMAuthericationException extends Exception {

    public XMAuthericationException(String message) {
        super(message);
    }
}
