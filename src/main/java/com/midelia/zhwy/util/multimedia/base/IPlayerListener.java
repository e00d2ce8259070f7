/*
 * Callbacks MediaManager sends during playback, each with the file path; onError carries
 * MediaPlayer's what and extra codes.
 */
package com.midelia.zhwy.util.multimedia.base;

/**
 * Hears MediaManager's playback go through its states.
 */
public interface IPlayerListener {
    void onPreparing(String filePath);

    void onPrepared(String filePath);

    void onPause(String filePath);

    void onPlay(String filePath);

    void onError(String filePath, int what, int extra);

    void onStopped(String filePath);

    void onComplete(String filePath);
}
