// Stand-in for liblinphone 3.x's org.linphone.core.LinphoneAddress, which no registry serves: a SIP
// address sip:user@domain.
package org.linphone.core;

public class LinphoneAddress {

    public enum TransportType {
        LinphoneTransportUdp, LinphoneTransportTcp
    }

    private final String mUserName;
    private final String mDomain;

    LinphoneAddress(String userName, String domain) {
        mUserName = userName;
        mDomain = domain;
    }

    /** Parses sip:user@domain (the scheme may be left out); null when it isn't one. */
    static LinphoneAddress parse(String uri) {
        if (uri == null) {
            return null;
        }
        String s = uri.trim();
        if (s.startsWith("sip:")) {
            s = s.substring(4);
        }
        int at = s.indexOf('@');
        if (at <= 0 || at == s.length() - 1 || s.indexOf('@', at + 1) >= 0) {
            return null;
        }
        return new LinphoneAddress(s.substring(0, at), s.substring(at + 1));
    }

    public String getUserName() {
        return mUserName;
    }

    public String getDomain() {
        return mDomain;
    }

    public String asStringUriOnly() {
        return "sip:" + mUserName + "@" + mDomain;
    }

    @Override
    public String toString() {
        return asStringUriOnly();
    }
}
