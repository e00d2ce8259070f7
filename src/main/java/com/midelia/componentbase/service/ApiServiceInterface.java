/*
 * Supplies string settings to other modules: flavor, version, family and OEM identifiers, and base
 * URLs for several backends.
 */
package com.midelia.componentbase.service;

public interface ApiServiceInterface {

    String getFlavor();

    String getVersion();

    String getRestUrl();

    String getTvboxUrl();

    String getFamilyId();

    String getBaseCommonUrl();

    String getAppOemCode();

    String getO2OUrl();

    String getOldpeopleUrl();

    String getParkinglotUrl();

    String getGatewayFinger();
}
