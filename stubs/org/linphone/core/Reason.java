// Stand-in for liblinphone 3.x's org.linphone.core.Reason, which no registry serves: why a call failed.
package org.linphone.core;

public enum Reason {
    None, Declined, NotFound, Media, Busy
}
