// Stand-in for liblinphone 3.x's org.linphone.mediastream.Version, which no registry serves: the
// Android API level check.
package org.linphone.mediastream;

import android.os.Build;

public class Version {

    public static boolean sdkAboveOrEqual(int value) {
        return Build.VERSION.SDK_INT >= value;
    }
}
