package com.midelia.zhwy.modules.morningcall.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * View side of the memo / health-tip screen, written as text or recorded as voice.
 */
public interface IMorningCallMomeContract extends IBaseContract {
    void voiceEnd();

    void swichText();

    void swichVoice();

    /** The uploaded voice file's address, as the server returned it. */
    void uploadVoiceFileToOss(String url);

    void rptSuc();

    void rptFail();

    void voicePlay();
}
