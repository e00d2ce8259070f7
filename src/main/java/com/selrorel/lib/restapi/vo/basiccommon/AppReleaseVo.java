/*
 * Carries a release's version code and download path. versionCode is a boxed Integer, so it is
 * null when absent and must be null-checked before a numeric comparison.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * app 或离线包的发布版本
 */
public class AppReleaseVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 版本号
     */
    protected Integer versionCode;

    /**
     * 下载地址
     */
    protected String apkPath;

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
