/*
 * Plays a one-second buffer of silent PCM audio in an endless loop, from the first start command
 * until the service is destroyed. One AudioTrack is kept in a field and shared across repeated
 * start commands.
 */
package com.midelia.zhwy.modules.keepappalive.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.IBinder;

/**
 * 无声音乐服务：循环播放一段静音，让进程保持在播放状态
 */
public class PlayerMusicService extends Service {
    private static final int SAMPLE_RATE = 8000;

    private AudioTrack mSilence;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands find the track already playing and skip building a second one.
        if (mSilence == null) {
            // 8000 samples per second times 2 bytes per 16-bit mono sample gives 16000 zero bytes,
            // which is one second of silence.
            byte[] silence = new byte[SAMPLE_RATE * 2];
            mSilence = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, silence.length, AudioTrack.MODE_STATIC);
            mSilence.write(silence, 0, silence.length);
            // Loop points 0 to 8000 are in frames and cover the whole buffer; a loop count of -1
            // repeats it without end.
            mSilence.setLoopPoints(0, SAMPLE_RATE, -1);
            mSilence.play();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mSilence != null) {
            // Stop and release free the native audio resources; setting the field to null lets a
            // later start build a new track.
            mSilence.stop();
            mSilence.release();
            mSilence = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
