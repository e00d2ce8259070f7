/*
 * Fallback ApiServiceInterface that ServiceFactory returns when no service is set. Every getter
 * returns a hard-coded value, with an empty flavor and family id and fixed base URLs, so network
 * code still receives endpoints to call.
 */
package com.midelia.componentbase.service.empty;

import com.midelia.componentbase.service.ApiServiceInterface;

public class EmptyApiService implements ApiServiceInterface {
    @Override
    public String getFlavor() {
        return "";
    }

    @Override
    public String getVersion() {
        return "6.0.5";
    }

    @Override
    public String getRestUrl() {
        // Some of these URLs end with a slash and some do not, so callers that join paths onto
        // them must handle both forms.
        return "https://property.prod.vendor.example/";

    }

    @Override
    public String getTvboxUrl() {
        return "https://basic.prod.vendor.example";
    }

    @Override
    public String getFamilyId() {
        return "";
    }

    @Override
    public String getBaseCommonUrl() {
        return "https://basic.prod.vendor.example/";
    }

    @Override
    public String getAppOemCode() {
        return "vendor";
    }

    @Override
    public String getO2OUrl() {
        return "https://o2o.prod.vendor.example/";
    }

    @Override
    public String getOldpeopleUrl() {
        return "https://api.oldpeople.prod.vendor.example";
    }

    @Override
    public String getParkinglotUrl() {
        return "https://api.parkinglot.prod.vendor.example";
    }

    @Override
    public String getGatewayFinger() {
        return "http://api.test.vendor.example/";
    }
}
