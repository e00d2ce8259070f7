/*
 * Fallback config that reports a release build and neither named flavor, so code guarded by those
 * flavor checks stays off by default.
 */
package com.midelia.componentbase.service.empty;

import com.midelia.componentbase.service.AppConfigServiceInterface;

public class EmptyAppConfigService implements AppConfigServiceInterface {
    @Override
    public boolean isRelease() {
        return true;
    }

    @Override
    public boolean isGswlFlavor() {
        return false;
    }

    @Override
    public boolean isSuiyueFlavor() {
        return false;
    }
}
