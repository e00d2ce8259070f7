/*
 * Stores SIP settings in the private SharedPreferences file named linphone, opened once from the
 * application context. Each account is a set of flat keys account_<index>_<field> for username,
 * password, domain and transport, and account_count says how many indexes are in use.
 * AccountBuilder appends at index account_count, and deleteAccount shifts later accounts down so
 * the indexes stay contiguous from zero. Writes use apply, which updates memory at once and disk
 * in the background.
 */
package org.linphone;

import android.content.Context;
import android.content.SharedPreferences;

import com.midelia.lib.base.utils.ApplicationUtils;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;

/**
 * SIP settings kept on the phone: first launch, video, and the SIP accounts (one used).
 */
public class LinphonePreferences {
    private static LinphonePreferences instance;
    private final SharedPreferences mPrefs;

    private LinphonePreferences(Context context) {
        mPrefs = context.getSharedPreferences("linphone", Context.MODE_PRIVATE);
    }

    public static synchronized LinphonePreferences instance() {
        if (instance == null) {
            instance = new LinphonePreferences(ApplicationUtils.getApplication());
        }
        return instance;
    }

    public boolean isFirstLaunch() {
        // True until firstLaunchSuccessful has stored false.
        return mPrefs.getBoolean("first_launch", true);
    }

    public void firstLaunchSuccessful() {
        mPrefs.edit().putBoolean("first_launch", false).apply();
    }

    public void setAutomaticallyAcceptVideoRequests(boolean accept) {
        mPrefs.edit().putBoolean("accept_video", accept).apply();
    }

    public void enableVideo(boolean enable) {
        mPrefs.edit().putBoolean("video", enable).apply();
    }

    public int getAccountCount() {
        return mPrefs.getInt("account_count", 0);
    }

    public String getAccountUsername(int index) {
        // Null when no username is stored at that index.
        return mPrefs.getString("account_" + index + "_username", null);
    }

    public void deleteAccount(int index) {
        int count = getAccountCount();
        SharedPreferences.Editor editor = mPrefs.edit();
        // Copies each later account down one slot and then removes the last slot; for example,
        // with count 3 and index 0 it copies slot 1 into 0 and slot 2 into 1, removes slot 2 and
        // stores count 2.
        for (int i = index; i < count - 1; i++) {
            for (String key : new String[]{"username", "password", "domain", "transport"}) {
                // Reads come from the stored values, not from the pending editor, so each source
                // slot still holds its old data when it is copied.
                editor.putString("account_" + i + "_" + key, mPrefs.getString("account_" + (i + 1) + "_" + key, null));
            }
        }
        for (String key : new String[]{"username", "password", "domain", "transport"}) {
            editor.remove("account_" + (count - 1) + "_" + key);
        }
        // Math.max keeps the count at zero when deleting from an empty list.
        editor.putInt("account_count", Math.max(0, count - 1)).apply();
    }

    /** Builds a SIP account and stores it after the existing ones. */
    public static class AccountBuilder {
        private final LinphoneCore mLc;
        private String mUsername;
        private String mPassword;
        private String mDomain;
        /**
         * UDP unless setTransport is called; the transport is stored by its enum name.
         */
        private LinphoneAddress.TransportType mTransport = LinphoneAddress.TransportType.LinphoneTransportUdp;

        public AccountBuilder(LinphoneCore lc) {
            mLc = lc;
        }

        public AccountBuilder setUsername(String username) {
            mUsername = username;
            return this;
        }

        public AccountBuilder setPassword(String password) {
            mPassword = password;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            mDomain = domain;
            return this;
        }

        public AccountBuilder setTransport(LinphoneAddress.TransportType transport) {
            mTransport = transport;
            return this;
        }

        public void saveNewAccount() throws LinphoneCoreException {
            // A username and a domain are required; the password may stay null and is stored as
            // given.
            if (mUsername == null || mDomain == null) {
                throw new LinphoneCoreException("account needs a user name and a domain");
            }
            // The address is formed as sip:<username>@<domain> through the core before anything is
            // written.
            mLc.interpretUrl("sip:" + mUsername + "@" + mDomain);
            LinphonePreferences prefs = instance();
            // The new account takes the next free index: with two accounts stored, it writes the
            // account_2_ keys and raises the count to 3.
            int index = prefs.getAccountCount();
            prefs.mPrefs.edit()
                    .putString("account_" + index + "_username", mUsername)
                    .putString("account_" + index + "_password", mPassword)
                    .putString("account_" + index + "_domain", mDomain)
                    .putString("account_" + index + "_transport", mTransport.name())
                    .putInt("account_count", index + 1)
                    .apply();
        }
    }
}
