package com.mimemex.commonviomi.model;

/** The newest firmware the upgrade server offers: its version code, file and notes. */
public class UpgraderMsg {
    public int latestVersion;
    public String url;
    public String upgradeDescription;
}
