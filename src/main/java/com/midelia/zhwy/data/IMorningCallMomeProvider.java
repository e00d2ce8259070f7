package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;

import java.io.File;

import rx.Observable;

/**
 * Uploads a recorded voice memo; the data of the answer is the id of the stored file.
 */
public interface IMorningCallMomeProvider {
    Observable<DataValue<String>> uploadVoiceFileToOss(File file);
}
