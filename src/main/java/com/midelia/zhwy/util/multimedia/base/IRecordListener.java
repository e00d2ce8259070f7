package com.midelia.zhwy.util.multimedia.base;

/**
 * Hears MediaManager's recordings start, stop and fail.
 */
public interface IRecordListener {
    void onStartRecord(String currentRecordFilePath);

    void onStopRecord(String currentRecordFilePath);

    void onRecordException(String filePath, int errorCode, String msg);
}
