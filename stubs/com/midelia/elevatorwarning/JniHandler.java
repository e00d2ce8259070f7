// Stands in for the elevator camera's native SDK (libSDKWrapper.so, reached through JniHandler's
// native methods), which no registry serves. No camera is reached: a run declares the cameras that
// exist (declareCamera(sn, user, password)). rs_device_login logs a device handle in when its JSON
// names a declared camera ("ip or id") with that camera's user and password; preview and talk start
// only on a logged-in handle; rs_query_param hands its message to the camera, whose received() lists
// what it got. Results are 0 for success and -1 for failure; handles are positive, 0 when refused.
package com.midelia.elevatorwarning;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class JniHandler {

    /** Run side: a camera the SDK can reach. */
    public static class DeclaredCamera {
        final String mUser;
        final String mPassword;
        final List<String> mReceived = new ArrayList<>();
        volatile long mPreviewId;

        DeclaredCamera(String user, String password) {
            mUser = user;
            mPassword = password;
        }

        /** The parameter messages (rs_query_param) the camera received, oldest first. */
        public synchronized List<String> received() {
            return new ArrayList<>(mReceived);
        }

        public boolean isPreviewing() {
            return mPreviewId != 0;
        }
    }

    private static final Map<String, DeclaredCamera> sCameras = new ConcurrentHashMap<>();
    private static final Map<Long, DeclaredCamera> sLoggedIn = new ConcurrentHashMap<>();
    private static final Map<Long, DeclaredCamera> sSessions = new ConcurrentHashMap<>();
    private static final AtomicLong sHandles = new AtomicLong();

    public static DeclaredCamera declareCamera(String sn, String user, String password) {
        DeclaredCamera camera = new DeclaredCamera(user, password);
        sCameras.put(sn, camera);
        return camera;
    }

    public static long rs_create_device() {
        return sHandles.incrementAndGet();
    }

    public static long rs_device_login(long deviceId, String json, Object callback) {
        try {
            JSONObject login = new JSONObject(json);
            DeclaredCamera camera = sCameras.get(login.optString("ip or id"));
            if (camera == null || !camera.mUser.equals(login.optString("user"))
                    || !camera.mPassword.equals(login.optString("password"))) {
                return -1;
            }
            sLoggedIn.put(deviceId, camera);
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    public static int rs_device_logout(long deviceId) {
        return sLoggedIn.remove(deviceId) == null ? -1 : 0;
    }

    public static long rs_start_preview(long deviceId, String json, Object callback) {
        DeclaredCamera camera = sLoggedIn.get(deviceId);
        if (camera == null) {
            return 0;
        }
        long previewId = sHandles.incrementAndGet();
        camera.mPreviewId = previewId;
        sSessions.put(previewId, camera);
        return previewId;
    }

    public static int rs_stop_preview(long previewId) {
        DeclaredCamera camera = sSessions.remove(previewId);
        if (camera == null) {
            return -1;
        }
        camera.mPreviewId = 0;
        return 0;
    }

    public static long rs_start_talk_to_device(long deviceId, String json, Object callback) {
        DeclaredCamera camera = sLoggedIn.get(deviceId);
        if (camera == null) {
            return 0;
        }
        long talkId = sHandles.incrementAndGet();
        sSessions.put(talkId, camera);
        return talkId;
    }

    public static int rs_stop_talk(long talkId) {
        return sSessions.remove(talkId) == null ? -1 : 0;
    }

    public static int rs_query_param(long deviceId, String param) {
        DeclaredCamera camera = sLoggedIn.get(deviceId);
        if (camera == null) {
            return -1;
        }
        synchronized (camera) {
            camera.mReceived.add(param);
        }
        return 0;
    }
}
