// Stand-in for the TUTK IOTC SDK's Camera, which no registry serves. No P2P network is reached: a
// run declares the cameras that exist (declareDevice(uid, account, password)), what each answers to
// an IO control (DeclaredDevice.answer(...)) and the frames it sends (runGivesFrame(uid, channel,
// bitmap)). Connecting, starting a channel, IO control, show/listen/speak, snapshot and recording
// then work against that camera, and the registered listeners hear about it on the calling thread.
// Session and channel codes are the SDK's CONNECTION_STATE_* values.
package com.tutk.IOTC;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Camera {

    public static final int CONNECTION_STATE_NONE = 0;
    public static final int CONNECTION_STATE_CONNECTING = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;
    public static final int CONNECTION_STATE_DISCONNECTED = 3;
    public static final int CONNECTION_STATE_UNKNOWN_DEVICE = 4;
    public static final int CONNECTION_STATE_WRONG_PASSWORD = 5;
    public static final int CONNECTION_STATE_TIMEOUT = 6;
    public static final int CONNECTION_STATE_CONNECT_FAILED = 8;

    /** Run side: a camera on the P2P network. */
    public static class DeclaredDevice {
        final String mAccount;
        final String mPassword;
        /** An offline camera times out on connect. */
        public boolean online = true;
        private final Map<Integer, Object[]> mAnswers = new HashMap<>();
        private final List<Integer> mRequests = new ArrayList<>();

        DeclaredDevice(String account, String password) {
            mAccount = account;
            mPassword = password;
        }

        /** The camera answers an IO control request type with a response type and body. */
        public synchronized DeclaredDevice answer(int requestType, int responseType, byte[] data) {
            mAnswers.put(requestType, new Object[]{responseType, data});
            return this;
        }

        /** The IO control request types the camera has received, in order. */
        public synchronized List<Integer> getRequests() {
            return new ArrayList<>(mRequests);
        }
    }

    private static final Map<String, DeclaredDevice> sDevices = new HashMap<>();
    private static final List<Camera> sConnected = new ArrayList<>();
    private static boolean sInitialized;

    private final List<IRegisterIOTCListener> mListeners = new ArrayList<>();
    private final List<Monitor> mMonitors = new ArrayList<>();
    private final Set<Integer> mChannels = new HashSet<>();
    private final Set<Integer> mShowing = new HashSet<>();
    private final Set<Integer> mListening = new HashSet<>();
    private final Set<Integer> mSpeaking = new HashSet<>();
    private final Map<Integer, Bitmap> mLastFrames = new HashMap<>();
    private String mUid;
    private DeclaredDevice mDevice;
    private int mSessionState = CONNECTION_STATE_NONE;
    private OutputStream mRecording;
    private int mRecordingChannel;

    public static synchronized int init() {
        sInitialized = true;
        return 0;
    }

    public static synchronized int uninit() {
        sInitialized = false;
        return 0;
    }

    public static synchronized DeclaredDevice declareDevice(String uid, String account, String password) {
        DeclaredDevice device = new DeclaredDevice(account, password);
        sDevices.put(uid, device);
        return device;
    }

    /** Run side: a camera sends a frame on a channel to every app camera showing it. */
    public static void runGivesFrame(String uid, int avChannel, Bitmap frame) {
        List<Camera> cameras;
        synchronized (Camera.class) {
            cameras = new ArrayList<>(sConnected);
        }
        for (Camera camera : cameras) {
            if (uid.equals(camera.mUid)) {
                camera.deliverFrame(avChannel, frame);
            }
        }
    }

    public synchronized boolean registerIOTCListener(IRegisterIOTCListener listener) {
        if (mListeners.contains(listener)) {
            return false;
        }
        mListeners.add(listener);
        return true;
    }

    public synchronized boolean unregisterIOTCListener(IRegisterIOTCListener listener) {
        return mListeners.remove(listener);
    }

    /**
     * connect runs every check and reports each state before it returns, unlike the SDK's Camera,
     * whose connect returns at once and reports the session state later from its own connecting
     * thread.
     */
    public void connect(String uid) {
        mUid = uid;
        DeclaredDevice device;
        boolean initialized;
        synchronized (Camera.class) {
            device = sDevices.get(uid);
            initialized = sInitialized;
        }
        if (!initialized) {
            setSessionState(CONNECTION_STATE_CONNECT_FAILED);
            return;
        }
        setSessionState(CONNECTION_STATE_CONNECTING);
        if (device == null) {
            setSessionState(CONNECTION_STATE_UNKNOWN_DEVICE);
        } else if (!device.online) {
            setSessionState(CONNECTION_STATE_TIMEOUT);
        } else {
            mDevice = device;
            synchronized (Camera.class) {
                sConnected.add(this);
            }
            setSessionState(CONNECTION_STATE_CONNECTED);
        }
    }

    public void disconnect() {
        StopRecordvideo();
        synchronized (Camera.class) {
            sConnected.remove(this);
        }
        synchronized (this) {
            mChannels.clear();
            mShowing.clear();
            mListening.clear();
            mSpeaking.clear();
            mDevice = null;
            mSessionState = CONNECTION_STATE_NONE;
        }
    }

    /** Opens an AV channel with the camera's viewing account. */
    public void start(int avChannel, String account, String password) {
        DeclaredDevice device = mDevice;
        if (device == null) {
            return;
        }
        boolean ok = device.mAccount.equals(account) && device.mPassword.equals(password);
        synchronized (this) {
            if (ok) {
                mChannels.add(avChannel);
            }
        }
        for (IRegisterIOTCListener listener : listeners()) {
            listener.receiveChannelInfo(this, avChannel, ok ? CONNECTION_STATE_CONNECTED : CONNECTION_STATE_WRONG_PASSWORD);
        }
    }

    public synchronized boolean isSessionConnected() {
        return mSessionState == CONNECTION_STATE_CONNECTED;
    }

    public synchronized boolean isChannelConnected(int avChannel) {
        return mChannels.contains(avChannel);
    }

    /** Sends an IO control on an open channel; the camera's declared answer comes back. */
    public void sendIOCtrl(int avChannel, int type, byte[] data) {
        DeclaredDevice device = mDevice;
        if (device == null || !isChannelConnected(avChannel)) {
            return;
        }
        Object[] answer;
        synchronized (device) {
            device.mRequests.add(type);
            answer = device.mAnswers.get(type);
        }
        if (answer != null) {
            for (IRegisterIOTCListener listener : listeners()) {
                listener.receiveIOCtrlData(this, avChannel, (Integer) answer[0], (byte[]) answer[1]);
            }
        }
    }

    public synchronized void startShow(int avChannel) {
        mShowing.add(avChannel);
    }

    public synchronized void stopShow(int avChannel) {
        mShowing.remove(avChannel);
    }

    public synchronized void startListening(int avChannel) {
        mListening.add(avChannel);
    }

    public synchronized void stopListening(int avChannel) {
        mListening.remove(avChannel);
    }

    public synchronized void startSpeaking(int avChannel) {
        mSpeaking.add(avChannel);
    }

    public synchronized void stopSpeaking(int avChannel) {
        mSpeaking.remove(avChannel);
    }

    public synchronized boolean isShowing(int avChannel) {
        return mShowing.contains(avChannel);
    }

    public synchronized boolean isListening(int avChannel) {
        return mListening.contains(avChannel);
    }

    public synchronized boolean isSpeaking(int avChannel) {
        return mSpeaking.contains(avChannel);
    }

    /** The last frame shown on the channel, or null before any. */
    public synchronized Bitmap Snapshot(int avChannel) {
        Bitmap frame = mLastFrames.get(avChannel);
        return frame == null ? null : frame.copy(frame.getConfig(), false);
    }

    /** Records the shown channel's frames (as JPEGs, one after another) to the file. */
    public synchronized boolean StartRecordvideo(String path, boolean withAudio) {
        if (mRecording != null || mShowing.isEmpty()) {
            return false;
        }
        try {
            mRecording = new FileOutputStream(path);
            mRecordingChannel = mShowing.iterator().next();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean StopRecordvideo() {
        if (mRecording == null) {
            return false;
        }
        try {
            mRecording.close();
        } catch (IOException ignored) {
            // the frames written so far stay in the file
        }
        mRecording = null;
        return true;
    }

    synchronized void addMonitor(Monitor monitor) {
        if (!mMonitors.contains(monitor)) {
            mMonitors.add(monitor);
        }
    }

    synchronized void removeMonitor(Monitor monitor) {
        mMonitors.remove(monitor);
    }

    private void deliverFrame(int avChannel, Bitmap frame) {
        List<Monitor> monitors;
        synchronized (this) {
            if (!mShowing.contains(avChannel)) {
                return;
            }
            mLastFrames.put(avChannel, frame);
            if (mRecording != null && mRecordingChannel == avChannel) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, mRecording);
            }
            monitors = new ArrayList<>(mMonitors);
        }
        for (Monitor monitor : monitors) {
            monitor.showFrame(avChannel, frame);
        }
        for (IRegisterIOTCListener listener : listeners()) {
            listener.receiveFrameData(this, avChannel, frame);
        }
    }

    private void setSessionState(int state) {
        synchronized (this) {
            mSessionState = state;
        }
        for (IRegisterIOTCListener listener : listeners()) {
            listener.receiveSessionInfo(this, state);
        }
    }

    private synchronized List<IRegisterIOTCListener> listeners() {
        return new ArrayList<>(mListeners);
    }
}
