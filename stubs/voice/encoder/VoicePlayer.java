// Stand-in for the sound-wave pairing library's VoicePlayer (voice.encoder), which no registry serves:
// plays a code as a run of tones, one frequency per hex symbol, so that a camera can hear the Wi-Fi
// details. No sound is made here; a play takes as long as the tones would, with onPlayStart and
// onPlayEnd on the main thread.
package voice.encoder;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

public class VoicePlayer {

    private static final int TONE_MILLIS = 50;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VoicePlayerListener mListener;
    private int[] mFreqs;
    private Runnable mEnd;

    public void setListener(VoicePlayerListener listener) {
        mListener = listener;
    }

    public void setFreqs(int[] freqs) {
        mFreqs = freqs;
    }

    /** Where the tones would be written as a WAV file; no sound is made, so none is written. */
    public void setWavPlayer(String wavPath) {
    }

    /** An asset sound mixed under the tones; no sound is made, so nothing is mixed. */
    public void mixAssetWav(AssetManager assets, String assetName, float volume, int delayMillis) {
    }

    public void play(String code, int playCount, int muteIntervalMillis) {
        if (mFreqs == null || mFreqs.length < 16) {
            throw new IllegalStateException("setFreqs needs a frequency for each of the 16 hex symbols");
        }
        stop();
        VoicePlayerListener listener = mListener;
        long duration = (long) playCount * (code.length() * TONE_MILLIS + muteIntervalMillis);
        mEnd = () -> {
            mEnd = null;
            if (listener != null) {
                listener.onPlayEnd(this);
            }
        };
        mHandler.post(() -> {
            if (listener != null) {
                listener.onPlayStart(this);
            }
        });
        mHandler.postDelayed(mEnd, duration);
    }

    public void stop() {
        if (mEnd != null) {
            mHandler.removeCallbacks(mEnd);
            mEnd = null;
        }
    }
}
