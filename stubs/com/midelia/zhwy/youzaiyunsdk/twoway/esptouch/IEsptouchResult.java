// Stand-in for Espressif's ESPTouch (smart-config) library result, vendored by the app but missing
// from its sources: whether a device took the Wi-Fi, or the task was interrupted first.
package com.midelia.zhwy.youzaiyunsdk.twoway.esptouch;

public interface IEsptouchResult {

    boolean isSuc();

    boolean isCancelled();
}
