package com.midelia.zhwy.mvp.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 语音留言页面
 */
public interface IVoiceMessagContract extends IBaseContract {
    /** 录音完成 */
    void voiceEnd();

    /** 切换到文字留言 */
    void swichText();

    /** 切换到语音留言 */
    void swichVoice();

    /** 录音上传成功，ossPath 为服务端返回的文件地址 */
    void uploadVoiceFileToOss(String ossPath);

    /** 留言成功 */
    void rptSuc();

    /** 留言失败 */
    void rptFail();

    /** 播放录音 */
    void voicePlay();
}
