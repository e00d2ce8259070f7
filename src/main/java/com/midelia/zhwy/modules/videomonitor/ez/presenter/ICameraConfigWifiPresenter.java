package com.midelia.zhwy.modules.videomonitor.ez.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 摄像头配网页的 presenter。
 */
public interface ICameraConfigWifiPresenter extends IBaseActivityPresenter {
}
