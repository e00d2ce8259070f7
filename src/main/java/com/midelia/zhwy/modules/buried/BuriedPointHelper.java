/*
 * Process-wide singleton that forwards both reporting calls to one BuriedPointImpl. The instance
 * is made on the first getInstance call through the holder-class idiom, which JVM class
 * initialisation makes thread-safe without locking.
 */
package com.midelia.zhwy.modules.buried;

public class BuriedPointHelper implements IBuriedPoint {

    /**
     * Set once in the constructor and never reassigned, so every caller shares the same impl
     * state.
     */
    private IBuriedPoint mBuriedPoint ;

    private BuriedPointHelper() {
        mBuriedPoint = new BuriedPointImpl();
    }

    private static class SingletonHolder {
        private static final BuriedPointHelper INSTANCE = new BuriedPointHelper();
    }

    public static final BuriedPointHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void uploadInternetType(final String type) {
        mBuriedPoint.uploadInternetType(type);
    }

    @Override
    public void uploadDevices(String appCode, boolean saveId) {
        mBuriedPoint.uploadDevices(appCode, saveId);
    }
}
