/*
 * Local camera push with initPush and startPush; startPush takes the live address to stream to.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 本地摄像头推流
 */
public interface IVideoIntercomPushPresenter extends IBaseActivityPresenter {
    void initPush();

    void startPush(String liveAddr);
}
