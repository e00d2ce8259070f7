// Stand-in for the XLink cloud CDK (Studio.Core.XLinkService.CDK, a JNI library no registry serves).
// No cloud is reached. Calls are checked against the link's state (init, login, open sessions,
// decoders, MP4 recording) and recorded; G.711 audio is really encoded and decoded; the "video
// decoder" copies each frame a run gives into the output buffer as its pixels; the MP4 recorder
// writes the data it is given to the named file. Like the native library, it calls the app's
// callbacks by method name: the order callback's xcloudMsgCallBack(int, int, int, String, int) and
// the media callback's xcloudMediaCallBack(int, int, int, int, byte[], int). A run gives them with
// CDK.runGivesMessage(...) and CDK.runGivesMedia(...); getPosted() lists what the app sent.
package Studio.Core.XLinkService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CDK {

    /** G711XDecode's type for A-law; any other type decodes mu-law. */
    public static final int G711_ALAW = 0;

    private static volatile Object sOrderBack;
    private static volatile Object sMediaBack;
    private static final List<String> sPosted = Collections.synchronizedList(new ArrayList<String>());

    private boolean mInitialized;
    private boolean mLoggedIn;
    private boolean mBroadcastOpen;
    private final List<String> mHosts = new ArrayList<>();
    private int mNextHandle = 1;
    private final Map<Integer, String> mSessions = new HashMap<>();
    private final Map<Integer, int[]> mDecoders = new HashMap<>();
    private FileOutputStream mMp4;
    private boolean mAacOpen;

    public void setOrderBack(Object orderBack) {
        sOrderBack = orderBack;
    }

    public void setCallback(Object mediaBack) {
        sMediaBack = mediaBack;
    }

    public synchronized int InitXCloudLink(int flag) {
        mInitialized = true;
        return 1;
    }

    public synchronized int UNInitXCloudLink() {
        mInitialized = false;
        mLoggedIn = false;
        mHosts.clear();
        mSessions.clear();
        return 1;
    }

    public synchronized int AddXCloudHost(String name, int port, int protocol) {
        if (!mInitialized) {
            return -1;
        }
        mHosts.add(name + ":" + port + "/" + protocol);
        return 1;
    }

    /** Starts a login; the server's answer arrives as a message a run gives. */
    public synchronized int LogIn(String name, String password) {
        if (!mInitialized || mHosts.isEmpty()) {
            return -1;
        }
        mLoggedIn = true;
        sPosted.add("login " + name);
        return 1;
    }

    public synchronized int LogOut() {
        boolean was = mLoggedIn;
        mLoggedIn = false;
        return was ? 1 : -1;
    }

    public synchronized int Subscribe(String name, String password, int flag) {
        return post("subscribe " + name);
    }

    public synchronized int HelloXMan(String name) {
        return post("hello " + name);
    }

    public synchronized int PostXMessage(String name, int msgId, String msg) {
        return post("msg " + name + " " + msg);
    }

    public synchronized int PostBMessage(String name, int msgId, byte[] msg, int len) {
        return post("bmsg " + name + " " + msgId + " " + len);
    }

    public int XBroadcastOpen(int port, int interval) {
        mBroadcastOpen = true;
        return 1;
    }

    public int XBroadcast(String msg, String addr, int len) {
        return mBroadcastOpen ? 1 : -1;
    }

    public int XBroadcastClose() {
        boolean was = mBroadcastOpen;
        mBroadcastOpen = false;
        return was ? 1 : -1;
    }

    /** Opens a media session with a device; returns its handle, or -1 when not logged in. */
    public synchronized int OpenSession(String name, int type, int mode) {
        if (!mLoggedIn) {
            return -1;
        }
        int handle = mNextHandle++;
        mSessions.put(handle, name + " " + type + " " + mode);
        return handle;
    }

    public synchronized int CloseSession(int session, int type) {
        return mSessions.remove(session) != null ? 1 : -1;
    }

    public synchronized int OpenXCloudFile(String name, String path, int type, int mode) {
        return OpenSession(name, type, mode);
    }

    public synchronized int CloseXCloudFile(int session, int type) {
        return CloseSession(session, type);
    }

    public synchronized int SendMediaData(int session, int frameIdx, int streamId, int dataType, byte[] buf, int len) {
        if (!mSessions.containsKey(session)) {
            return -1;
        }
        return len;
    }

    public synchronized int CreateVideoDecoder(int codec, int width, int height) {
        int handle = mNextHandle++;
        mDecoders.put(handle, new int[]{width, height});
        return handle;
    }

    public synchronized int DestoryVideoDecoder(int handle) {
        return mDecoders.remove(handle) != null ? 1 : -1;
    }

    /** Copies the frame's bytes into the output buffer; returns how many, or 0 for no decoder. */
    public synchronized int VideoDecode(int handle, byte[] stream, int len, byte[] out) {
        if (!mDecoders.containsKey(handle) || stream == null || out == null || len <= 0) {
            return 0;
        }
        int n = Math.min(Math.min(len, stream.length), out.length);
        System.arraycopy(stream, 0, out, 0, n);
        return n;
    }

    public synchronized int GetVideoWidth(int handle) {
        int[] size = mDecoders.get(handle);
        return size == null ? 0 : size[0];
    }

    public synchronized int GetVideoHeight(int handle) {
        int[] size = mDecoders.get(handle);
        return size == null ? 0 : size[1];
    }

    /** Decodes G.711 bytes into 16-bit little-endian PCM; returns the PCM byte count. */
    public int G711XDecode(byte[] in, int len, byte[] out, int type) {
        int n = Math.min(Math.min(len, in.length), out.length / 2);
        for (int i = 0; i < n; i++) {
            int sample = type == G711_ALAW ? alawToLinear(in[i]) : ulawToLinear(in[i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
        return n * 2;
    }

    /** Encodes 16-bit little-endian PCM into A-law bytes; returns the encoded byte count. */
    public int G711XEncode(byte[] in, int len, byte[] out, int size) {
        int n = Math.min(Math.min(len, in.length) / 2, Math.min(size, out.length));
        for (int i = 0; i < n; i++) {
            short sample = (short) ((in[2 * i] & 0xff) | (in[2 * i + 1] << 8));
            out[i] = linearToAlaw(sample);
        }
        return n;
    }

    public synchronized int AACEncoderInit(int sampleRate, int channels, int bitrate, int bitsPerSample) {
        mAacOpen = true;
        return 1;
    }

    public synchronized int AACEncoderDestroy() {
        mAacOpen = false;
        return 1;
    }

    /** No AAC codec here: the PCM is handed through as the frame to record. */
    public synchronized int AACEncoderEncode(byte[] pcm, int len, byte[] out) {
        if (!mAacOpen) {
            return 0;
        }
        int n = Math.min(Math.min(len, pcm.length), out.length);
        System.arraycopy(pcm, 0, out, 0, n);
        return n;
    }

    public synchronized int XMP4Open(String path, int type) {
        XMP4RECClose();
        try {
            mMp4 = new FileOutputStream(path);
            return 1;
        } catch (IOException e) {
            return -1;
        }
    }

    public synchronized int XMP4RECSetVideoParam(int recHandle, int width, int height) {
        return mMp4 != null ? 1 : -1;
    }

    public synchronized int XMP4RECWriteData(int track, byte[] data, int len) {
        if (mMp4 == null) {
            return -1;
        }
        try {
            mMp4.write(data, 0, Math.min(len, data.length));
            return len;
        } catch (IOException e) {
            return -1;
        }
    }

    public synchronized int XMP4RECClose() {
        if (mMp4 == null) {
            return -1;
        }
        try {
            mMp4.close();
        } catch (IOException ignored) {
            // closing a file we wrote
        }
        mMp4 = null;
        return 1;
    }

    private int post(String entry) {
        if (!mLoggedIn) {
            return -1;
        }
        sPosted.add(entry);
        return 1;
    }

    /** Run side: what the app sent to the cloud (logins, subscriptions, hellos, messages). */
    public static List<String> getPosted() {
        synchronized (sPosted) {
            return new ArrayList<>(sPosted);
        }
    }

    /** Run side: the cloud sends the app a message (login result, device list, device state...). */
    public static void runGivesMessage(int msg, int hParam, int lParam, String text) {
        invoke(sOrderBack, "xcloudMsgCallBack", new Class<?>[]{int.class, int.class, int.class, String.class, int.class},
                msg, hParam, lParam, text, text == null ? 0 : text.length());
    }

    /** Run side: a device sends an audio or video frame on a session. */
    public static void runGivesMedia(int session, int mediaType, int infoFlag, int pts, byte[] data) {
        invoke(sMediaBack, "xcloudMediaCallBack", new Class<?>[]{int.class, int.class, int.class, int.class, byte[].class, int.class},
                session, mediaType, infoFlag, pts, data, data.length);
    }

    private static void invoke(Object target, String name, Class<?>[] types, Object... args) {
        if (target == null) {
            return;
        }
        try {
            Method method = target.getClass().getMethod(name, types);
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + " failed on " + target, e);
        }
    }

    private static int alawToLinear(byte b) {
        int a = (b ^ 0x55) & 0xff;
        int t = (a & 0x0f) << 4;
        int seg = (a & 0x70) >> 4;
        if (seg == 0) {
            t += 8;
        } else {
            t += 0x108;
            t <<= seg - 1;
        }
        return (a & 0x80) != 0 ? t : -t;
    }

    private static int ulawToLinear(byte b) {
        int u = ~b & 0xff;
        int t = (((u & 0x0f) << 3) + 0x84) << ((u & 0x70) >> 4);
        return (u & 0x80) != 0 ? 0x84 - t : t - 0x84;
    }

    private static byte linearToAlaw(short pcm) {
        int sample = pcm >> 3;
        int mask;
        if (sample >= 0) {
            mask = 0xd5;
        } else {
            mask = 0x55;
            sample = -sample - 1;
        }
        int seg = 0;
        int[] ends = {0x1f, 0x3f, 0x7f, 0xff, 0x1ff, 0x3ff, 0x7ff, 0xfff};
        while (seg < 8 && sample > ends[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (byte) (0x7f ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (sample >> 1) & 0x0f : (sample >> seg) & 0x0f;
        return (byte) (aval ^ mask);
    }
}
