/*
 * Records a voice note while the button is held. ACTION_DOWN asks the listener and starts a
 * MediaRecorder writing an AMR-NB file. ACTION_UP stops it and reports the elapsed seconds and the
 * path. A non-null mRecorder marks a recording in progress: startRecord sets it, stopRecord and
 * startRecord's failure path clear it, and each updates the button label to match. With no
 * listener set, recording still runs but nothing is reported.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Press and hold to record a voice note into FileUtils.VoiceRecordDir; releasing ends it and hands
 * the length and file to the listener. Sliding off the button before releasing cancels.
 */
public class AudioRecordButton extends Button {

    public interface AudioFinishRecorderListener {
        /** Asked before recording; false (e.g. no microphone permission yet) records nothing. */
        boolean onStart();

        void onFinished(float seconds, String filePath);
    }

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A null listener skips the onStart check, so the press always records.
                if (mListener == null || mListener.onStart()) {
                    startRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mRecorder != null) {
                    boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                            && event.getY() >= 0 && event.getY() <= getHeight();
                    // Measured from mStartTime before stopping; 2500 ms elapsed gives 2.5f.
                    float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
                    // stopRecord runs first so the recorder is released even when the finger ended
                    // outside or no listener is set; the callback fires only after a clean stop
                    // inside the bounds.
                    if (stopRecord() && inside && mListener != null) {
                        mListener.onFinished(seconds, mFilePath);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the recording without calling the listener.
                stopRecord();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture, including UP, coming
        // here; super is never called, so Button's own click handling does not run.
        return true;
    }

    private void startRecord() {
        File dir = new File(FileUtils.VoiceRecordDir);
        // If the folder cannot be made, createNewFile below throws IOException, which the catch
        // handles.
        dir.mkdirs();
        // Named by the current time in milliseconds with an .amr suffix.
        File file = new File(dir, System.currentTimeMillis() + ".amr");
        mFilePath = file.getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            file.createNewFile();
            // MediaRecorder needs source, then format, then encoder, then output file, then
            // prepare and start; a wrong order throws IllegalStateException, which the catch takes
            // as a failure.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            // Taken only after start succeeds, so the reported length leaves out setup time.
            mStartTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            mRecorder.release();
            mRecorder = null;
        }
    }

    /** Ends the recording; false when it could not be ended cleanly (e.g. too short). */
    private boolean stopRecord() {
        // Nothing to stop when startRecord failed or the listener's onStart refused.
        if (mRecorder == null) {
            return false;
        }
        setText("按住 说话");
        boolean done = true;
        try {
            // stop() throws a RuntimeException when no valid audio was captured; that case is
            // returned as false.
            mRecorder.stop();
        } catch (RuntimeException e) {
            LogUtils.e(e);
            done = false;
        }
        // Release happens in both outcomes so the microphone is freed and the next press builds a
        // fresh recorder.
        mRecorder.release();
        mRecorder = null;
        return done;
    }
}
