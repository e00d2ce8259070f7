// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneCoreFactory, which no registry serves:
// makes the core.
package org.linphone.core;

import android.content.Context;

/**
 * The core made here only keeps state and starts no SIP stack, unlike the one liblinphone's
 * factory makes.
 */
public class LinphoneCoreFactory {

    private static final LinphoneCoreFactory INSTANCE = new LinphoneCoreFactory();

    public static LinphoneCoreFactory instance() {
        return INSTANCE;
    }

    public LinphoneCore createLinphoneCore(LinphoneCoreListener listener, Context context) throws LinphoneCoreException {
        if (context == null) {
            throw new LinphoneCoreException("no context");
        }
        LinphoneCore core = new LinphoneCore();
        if (listener != null) {
            core.addListener(listener);
        }
        return core;
    }
}
