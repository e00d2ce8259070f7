/*
 * Keeps one MediaRecorder and one MediaPlayer behind a single instance and reports each step to
 * registered listeners. Starting a recording first stops any running one, then writes a new file
 * into the given folder; stopRecord measures how long it ran. Starting playback first releases the
 * current player, prepares the new file on the calling thread and starts it through resume.
 * Listeners may add or remove themselves while being notified.
 */
package com.midelia.zhwy.util.multimedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.util.multimedia.base.IPlayerListener;
import com.midelia.zhwy.util.multimedia.base.IRecordListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One recorder and one player for the whole app: records into a folder (ending by itself after a
 * maximum length), plays, pauses, resumes and stops a file, and tells its listeners each step.
 */
public class MediaManager {
    /** The recorder could not be started. */
    public static final int ERROR_RECORD_START = 1;
    /** The recorder could not be stopped cleanly; the recording was discarded. */
    public static final int ERROR_RECORD_STOP = 2;

    /**
     * The one shared instance; getInstance always returns it.
     */
    private static final MediaManager INSTANCE = new MediaManager();

    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may remove itself inside a
     * callback without breaking the loop.
     */
    private final List<IRecordListener> mRecordListeners = new CopyOnWriteArrayList<>();
    private final List<IPlayerListener> mPlayListeners = new CopyOnWriteArrayList<>();
    private Context mContext;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    /**
     * Path of the current or last recording; it stays set after stopRecord, and is empty before
     * the first startRecord.
     */
    private String mRecordPath = "";
    private String mPlayPath = "";
    /**
     * elapsedRealtime taken just after a successful start; stopRecord subtracts it to get
     * mRecordTime.
     */
    private long mRecordStart;
    private long mRecordTime;

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void addRecordListener(IRecordListener listener) {
        mRecordListeners.add(listener);
    }

    public void removeRecordListener(IRecordListener listener) {
        mRecordListeners.remove(listener);
    }

    public void addPlayListener(IPlayerListener listener) {
        mPlayListeners.add(listener);
    }

    public void removePlayListener(IPlayerListener listener) {
        mPlayListeners.remove(listener);
    }

    /** Records into dir until stopRecord, or until maxMillis have passed. */
    public void startRecord(RecordType type, String dir, int maxMillis) {
        // Ends any recording in progress first, so listeners get onStopRecord for the old file
        // before onStartRecord for the new one.
        stopRecord();
        new File(dir).mkdirs();
        // The file is named by the current epoch milliseconds plus the type's suffix, so
        // recordings in one folder sort by start time.
        mRecordPath = new File(dir, System.currentTimeMillis() + type.suffix).getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order before prepare: audio source, then output format,
            // then encoder, then output file.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(type.outputFormat);
            mRecorder.setAudioEncoder(type.encoder);
            mRecorder.setOutputFile(mRecordPath);
            mRecorder.setMaxDuration(maxMillis);
            // When maxMillis runs out the recorder reports MAX_DURATION_REACHED and stopRecord
            // runs as if the caller had stopped it, so listeners still get onStopRecord.
            mRecorder.setOnInfoListener((recorder, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecord();
                }
            });
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // The recorder is freed and nulled so a later stopRecord does nothing; String.valueOf
            // turns a null message into the text "null".
            LogUtils.e(e);
            mRecorder.release();
            mRecorder = null;
            for (IRecordListener listener : mRecordListeners) {
                listener.onRecordException(mRecordPath, ERROR_RECORD_START, String.valueOf(e.getMessage()));
            }
            return;
        }
        mRecordStart = SystemClock.elapsedRealtime();
        for (IRecordListener listener : mRecordListeners) {
            listener.onStartRecord(mRecordPath);
        }
    }

    public void stopRecord() {
        // Returns quietly when nothing is recording, which lets startRecord call it
        // unconditionally.
        if (mRecorder == null) {
            return;
        }
        // Length is measured before stop and is kept even when stop then fails.
        mRecordTime = SystemClock.elapsedRealtime() - mRecordStart;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
            // example when stopped right after start; the partial file is then deleted.
            mRecorder.stop();
        } catch (RuntimeException e) {
            LogUtils.e(e);
            mRecorder.release();
            mRecorder = null;
            new File(mRecordPath).delete();
            for (IRecordListener listener : mRecordListeners) {
                listener.onRecordException(mRecordPath, ERROR_RECORD_STOP, String.valueOf(e.getMessage()));
            }
            return;
        }
        mRecorder.release();
        mRecorder = null;
        for (IRecordListener listener : mRecordListeners) {
            listener.onStopRecord(mRecordPath);
        }
    }

    public String getCurrentRecordFilePath() {
        return mRecordPath;
    }

    /** The last recording's length in milliseconds. */
    public long getRecordTime() {
        return mRecordTime;
    }

    public void play(String path) {
        // Releases any current player first, so listeners hear onStopped for the old path before
        // onPreparing for the new one.
        stop();
        mPlayPath = path;
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> {
            for (IPlayerListener listener : mPlayListeners) {
                listener.onComplete(mPlayPath);
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            for (IPlayerListener listener : mPlayListeners) {
                listener.onError(mPlayPath, what, extra);
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            for (IPlayerListener listener : mPlayListeners) {
                listener.onPreparing(path);
            }
            mPlayer.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the file is ready.
            mPlayer.prepare();
            for (IPlayerListener listener : mPlayListeners) {
                listener.onPrepared(path);
            }
            // The new player is not yet playing, so resume's check passes and it starts playback
            // and sends onPlay.
            resume();
        } catch (Exception e) {
            // A bad path or unreadable file gives listeners onError with MEDIA_ERROR_UNKNOWN and
            // extra 0; mPlayer stays set, so a later stop still releases it and sends onStopped.
            LogUtils.e(e);
            for (IPlayerListener listener : mPlayListeners) {
                listener.onError(path, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void pause() {
        // Pauses and reports only a playing player; otherwise nothing happens.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            for (IPlayerListener listener : mPlayListeners) {
                listener.onPause(mPlayPath);
            }
        }
    }

    public void resume() {
        // After completion, start plays the file again from its beginning.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            for (IPlayerListener listener : mPlayListeners) {
                listener.onPlay(mPlayPath);
            }
        }
    }

    public void stop() {
        if (mPlayer == null) {
            return;
        }
        // The player is released, not merely stopped, so playing again needs a new play call.
        mPlayer.release();
        mPlayer = null;
        for (IPlayerListener listener : mPlayListeners) {
            listener.onStopped(mPlayPath);
        }
    }
}
