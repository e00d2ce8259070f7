/*
 * Reports release status and two flavor flags to other modules.
 */
package com.midelia.componentbase.service;

public interface AppConfigServiceInterface {

    boolean isRelease();

    boolean isGswlFlavor();

    boolean isSuiyueFlavor();

}
