/*
 * Plays 8000 Hz mono 16-bit PCM through a streaming AudioTrack on the system stream. The
 * constructor builds the track and starts playback at once, so callers only push bytes with
 * dealPcmData until stopPlay releases it.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioTrackPlay {

    private int mFrequency = 8000;
    private int mChannel = AudioFormat.CHANNEL_OUT_MONO;
    private int mSampBit = AudioFormat.ENCODING_PCM_16BIT;
    private int minBufSize = 0;
    private int mPrimePlaySize = 0;
    private AudioTrack mAudioTrack;
    private boolean isStop = false;
    private boolean isPause;

    public AudioTrackPlay() {
        this.minBufSize = AudioTrack.getMinBufferSize(mFrequency, mChannel, mSampBit);
        // The track buffer is four times the minimum size reported for this format.
        this.mPrimePlaySize = minBufSize*4;
        mAudioTrack = new AudioTrack(AudioManager.STREAM_SYSTEM, mFrequency, mChannel, mSampBit, mPrimePlaySize, AudioTrack.MODE_STREAM);
        starPlay();
    }
    public void dealPcmData(byte[] pm, int length) {
        if (!isStop && mAudioTrack != null) {
            // Writes the first length bytes of pm; after stopPlay the track is null and the call
            // is skipped.
            mAudioTrack.write(pm, 0, length);

        }
    }

    public void starPlay(){
        if (mAudioTrack != null) {
            mAudioTrack.play();
        }
    }

    public void  stopPlay(){
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            // Clearing the reference makes a second stopPlay, and any later starPlay or
            // dealPcmData, do nothing.
            mAudioTrack=null;
        }
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }
}
