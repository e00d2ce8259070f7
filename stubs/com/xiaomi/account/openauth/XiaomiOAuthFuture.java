// Stand-in for the Xiaomi account OAuth SDK's XiaomiOAuthFuture (com.xiaomi.account.openauth), which
// no registry serves: the pending outcome of a sign-in; getResult blocks until it is known.
package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

import java.io.IOException;

public interface XiaomiOAuthFuture<V> {

    V getResult() throws IOException, OperationCanceledException, XMAuthericationException;
}
