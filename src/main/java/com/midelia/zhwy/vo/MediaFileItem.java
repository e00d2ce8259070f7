package com.midelia.zhwy.vo;

/**
 * A picture or video row of the media store: id, path, display name, length (videos, ms) and the
 * time it was last changed (seconds).
 */
public class MediaFileItem {
    private String mFileId;
    private String mFilePath;
    private String mFileName;
    private String mFileDuration;
    private String mFileModified;

    public MediaFileItem(String fileId, String filePath, String fileName, String fileModified) {
        this(fileId, filePath, fileName, null, fileModified);
    }

    public MediaFileItem(String fileId, String filePath, String fileName, String fileDuration, String fileModified) {
        mFileId = fileId;
        mFilePath = filePath;
        mFileName = fileName;
        mFileDuration = fileDuration;
        mFileModified = fileModified;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public String getFileDuration() {
        return mFileDuration;
    }

    public String getFileModified() {
        return mFileModified;
    }
}
