/*
 * Presenter side of the memo screen, which uploads a recorded voice file.
 */
package com.midelia.zhwy.modules.morningcall.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

import java.io.File;

/**
 * Uploads a recorded voice memo.
 */
public interface IMorningCallMomePresenter extends IBaseActivityPresenter {
    void uploadVoiceFileToOss(File file);
}
