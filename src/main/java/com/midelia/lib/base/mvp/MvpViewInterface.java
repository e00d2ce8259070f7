package com.midelia.lib.base.mvp;

/**
 * What a presenter or a helper may ask of any screen: a loading indicator, a toast and closing it.
 */
public interface MvpViewInterface {

    void showLoading();

    void cancelLoading();

    void showToast(String msg);

    void finish();
}
