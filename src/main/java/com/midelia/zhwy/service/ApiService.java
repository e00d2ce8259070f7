package com.midelia.zhwy.service;

import android.app.Application;
import android.content.pm.PackageManager;

import com.midelia.componentbase.service.empty.EmptyApiService;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;

/**
 * The app's endpoints, registered with ServiceFactory. One setting, the system property
 * {@value #KEY_API_URL} (e.g. http://127.0.0.1:8080/), points every backend base URL at one server;
 * without it each URL is the one EmptyApiService gives. The OEM code (R.string.app_oemcode), flavour
 * (AppConfigService) and version (the manifest's versionName) are the app's own.
 */
public class ApiService extends EmptyApiService {
    public static final String KEY_API_URL = "zhwy.api.url";

    private static String url(String defaultUrl) {
        String url = System.getProperty(KEY_API_URL, "");
        if (url.isEmpty()) {
            return defaultUrl;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public String getAppOemCode() {
        return ApplicationUtils.getApplication().getString(R.string.app_oemcode);
    }

    @Override
    public String getFlavor() {
        return AppConfigService.FLAVOR;
    }

    @Override
    public String getVersion() {
        Application app = ApplicationUtils.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return super.getVersion();
        }
    }

    @Override
    public String getRestUrl() {
        return url(super.getRestUrl());
    }

    @Override
    public String getTvboxUrl() {
        return url(super.getTvboxUrl());
    }

    @Override
    public String getBaseCommonUrl() {
        return url(super.getBaseCommonUrl());
    }

    @Override
    public String getO2OUrl() {
        return url(super.getO2OUrl());
    }

    @Override
    public String getOldpeopleUrl() {
        return url(super.getOldpeopleUrl());
    }

    @Override
    public String getParkinglotUrl() {
        return url(super.getParkinglotUrl());
    }

    @Override
    public String getGatewayFinger() {
        return url(super.getGatewayFinger());
    }
}
