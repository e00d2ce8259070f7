/*
 * Holds one account a device is shared with, read once from a cloud JSON entry.
 */
package com.lanvirel.common.share;

import org.json.JSONObject;

/** An account a device has been shared with, and how it answered. */
public class SharedUser {
    private final String mUserId;
    private final String mUserName;
    private final String mIcon;
    private final long mShareTime;
    private final ShareStatus mStatus;

    public SharedUser(JSONObject json) {
        mUserId = json.optString("userid");
        mUserName = json.optString("nickname");
        // Null, not "", when the entry has no icon.
        mIcon = json.optString("icon", null);
        // 0 when the entry has no "sharetime".
        mShareTime = json.optLong("sharetime");
        // A missing status means pending; a value that is not exactly a ShareStatus name, e.g.
        // "Accept", makes valueOf throw IllegalArgumentException.
        mStatus = ShareStatus.valueOf(json.optString("status", ShareStatus.pending.name()));
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getIcon() {
        return mIcon;
    }

    /** Seconds since 1970. */
    public long getShareTime() {
        return mShareTime;
    }

    public ShareStatus getStatus() {
        return mStatus;
    }
}
