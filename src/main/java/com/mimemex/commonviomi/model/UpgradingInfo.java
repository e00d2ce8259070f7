package com.mimemex.commonviomi.model;

/** Where a running upgrade stands: running or not, percent (-1 on failure) and a line for the user. */
public class UpgradingInfo {
    public boolean isUpgrading;
    public int progress;
    public String description;

    public void setData(boolean isUpgrading, int progress, String description) {
        this.isUpgrading = isUpgrading;
        this.progress = progress;
        this.description = description;
    }
}
