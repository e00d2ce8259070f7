package com.midelia.zhwy.service;

import com.midelia.componentbase.service.empty.EmptyApiService;

/**
 * The app's endpoints, registered with ServiceFactory. One setting, the system property
 * {@value #KEY_API_URL} (e.g. http://127.0.0.1:8080/), points every backend base URL at one server;
 * without it each URL is the one EmptyApiService gives.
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
