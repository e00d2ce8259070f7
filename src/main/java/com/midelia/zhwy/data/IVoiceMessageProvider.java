package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.data.ro.RptVoiceMessageRo;
import com.midelia.zhwy.modules.common.mvp.provider.IBaseProvider;

import java.io.File;

import rx.Observable;

/**
 * Uploads a voice recording and leaves it, or a text, as a message for a family.
 */
public interface IVoiceMessageProvider extends IBaseProvider {
    Observable<DataValue<String>> uploadVoiceFileToOss(File file);

    Observable<DataValue<String>> rptVoiceMessage(RptVoiceMessageRo rptVoiceMessageRo);
}
