/*
 * Holds a device's firmware state read once from the cloud's version-check result: current and
 * latest version, whether it is up to date, release notes and upgrade progress. Every value is
 * fixed at construction.
 */
package com.lanvirel.common.device.firmware;

import org.json.JSONObject;

/** A device's firmware state as the cloud's version check answers it. */
public class MiotFirmware {
    private final String mCurrentVersion;
    private final String mLatestVersion;
    private final boolean mLatest;
    private final String mDescription;
    private final boolean mUpgrading;
    private final int mOtaProgress;
    private final String mOtaStatus;

    /**
     * Missing keys take the opt defaults: strings become "", booleans false and the progress 0.
     * E.g. {"curr":"1.0"} gives latest "" and isLatestVersion() false, which reads like an update
     * is available.
     */
    public MiotFirmware(JSONObject json) {
        mCurrentVersion = json.optString("curr");
        mLatestVersion = json.optString("latest");
        mLatest = json.optBoolean("isLatest");
        mDescription = json.optString("description");
        mUpgrading = json.optBoolean("updating");
        mOtaProgress = json.optInt("ota_progress");
        mOtaStatus = json.optString("ota_status");
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public String getLatestVersion() {
        return mLatestVersion;
    }

    public boolean isLatestVersion() {
        return mLatest;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isUpgrading() {
        return mUpgrading;
    }

    public int getOtaProgress() {
        return mOtaProgress;
    }

    public String getOtaStatus() {
        return mOtaStatus;
    }
}
