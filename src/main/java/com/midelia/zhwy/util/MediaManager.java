package com.midelia.zhwy.util;

import android.media.MediaPlayer;

import com.midelia.lib.base.utils.LogUtils;

/**
 * Plays one recorded voice file at a time.
 */
public class MediaManager {
    private static MediaPlayer sPlayer;

    /** Plays the file at path from its start; listener hears when it has played out. */
    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        sPlayer = new MediaPlayer();
        sPlayer.setOnCompletionListener(listener);
        try {
            sPlayer.setDataSource(path);
            sPlayer.prepare();
            sPlayer.start();
        } catch (Exception e) {
            LogUtils.e(e);
            MediaPlayer failed = sPlayer;
            release();
            if (listener != null) {
                listener.onCompletion(failed);
            }
        }
    }

    /** Stops and frees the player, if one is playing. */
    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
