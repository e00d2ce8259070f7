/*
 * Uploads a recorded voice file and reports a voice message by receiver, file path, text content,
 * family and message length.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

import java.io.File;

/**
 * 语音留言：上传录音、上报留言
 */
public interface IVoiceMessagePresenter extends IBaseActivityPresenter {
    void uploadVoiceFileToOss(File file);

    void rptVoiceMessage(String receiveId, String messageFile, String content, String recFamilyId, int msgLength);
}
