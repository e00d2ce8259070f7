package com.midelia.zhwy.service;

import com.midelia.componentbase.service.AppConfigServiceInterface;

/**
 * The build this app is: the release build of the "mingshi" flavour (application id
 * com.selrorel.mingshi, app code "mingshi"), neither the gswl nor the suiyue one.
 */
public class AppConfigService implements AppConfigServiceInterface {
    static final String FLAVOR = "mingshi";

    @Override
    public boolean isRelease() {
        return true;
    }

    @Override
    public boolean isGswlFlavor() {
        return "gswl".equals(FLAVOR);
    }

    @Override
    public boolean isSuiyueFlavor() {
        return "suiyue".equals(FLAVOR);
    }
}
