/*
 * Holds one published release: version code, package path and release notes, readable through
 * getters only.
 */
package com.midelia.base.update;

/**
 * getAppRelease 给出的发布版本：版本号、安装包地址、更新说明
 */
public class UpdateDataVo {
    private int versionCode;
    private String apkPath;
    private String introduct;

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getIntroduct() {
        return introduct;
    }
}
