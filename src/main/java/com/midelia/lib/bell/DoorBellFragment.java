/*
 * Shows a door-entry call: a caller-supplied camera's live video fills a Monitor view, and two
 * buttons either open the door or end the call. Other code reaches the fragment through its static
 * field and calls initCamera once the view exists. initCamera connects the camera, starts its
 * channel and attaches the Monitor. onPause and onResume stop and restart video and audio on that
 * channel. onDestroy disconnects the camera and shuts down the camera library. The camera
 * callbacks do no more than note the size of the frames that arrive.
 */
package com.midelia.lib.bell;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.common.LFCamera;
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.Monitor;

/**
 * desc:门禁通话
 */

public class DoorBellFragment extends Fragment implements IRegisterIOTCListener {
    /**
     * Null until initCamera runs, so the lifecycle methods and the open-door button check for null
     * first.
     */
    private LFCamera mycamera = null;
    /**
     * Only ever set to 0, in initCamera; frame filtering and the start and stop calls all use it.
     */
    private int mSelectedChannel;
    /**
     * 视频宽和高
     */
    private int mVideoWidth, mVideoHeight;
    /**
     * Passed as the camera account both to the LFCamera constructor and to start.
     */
    private String view_acc = "admin";
    private String view_pwd = "123456";

    /**
     * Looked up in initCamera rather than in onCreateView, so it stays null if initCamera is never
     * called.
     */
    private Monitor monitor = null;

    private View view;      //fragment的全局View
    private ImageButton ibt_video, ibt_refuseddoor, ibt_opendoor, ibt_picturesr;

    public static DoorBellFragment meDoorBellFragment;

    private static final int ACTION_DOWN = 5555;
    private static final int ACTION_UP = 6666;
    private boolean mIsListening = false;
    private boolean mIsSpeaking = false;
    // 门禁虚拟设备的Id
    private String guardDeviceId;
    long prelongTim = 0L;
    long nowtime = 0L;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Holds the most recently created fragment in a static field so other code can reach it.
        // It is overwritten every time a view is created and cleared when this fragment is destroyed.
        meDoorBellFragment = this;
        // The view must be inflated before initCamera, which looks up the Monitor inside it.
        view = inflater.inflate(R.layout.fragment_doorbell, container, false);
        // Runs on every view creation; quit calls the matching LFCamera.uninit when the fragment
        // is destroyed.
        LFCamera.init();
        initView();
        return view;
    }

    /**
     * Requires onCreateView to have run, because it reads the Monitor from the inflated view. The
     * listener is registered before connect so session and channel callbacks reach this fragment.
     * Then channel 0 is started, three control requests go out, and the channel is shown and
     * attached to the Monitor with zoom limited to 3x.
     */
    public void initCamera(String uid, String nickName, String guardDeviceId) {
        // 添加设备
        LogUtils.e("==========>>", "initCamera()");
        this.guardDeviceId = guardDeviceId;
        mycamera = new LFCamera(nickName, uid, view_acc, view_pwd);
        mycamera.registerIOTCListener(this);
        mycamera.connect(uid);
        mycamera.start(0, view_acc, view_pwd);
        // Three control requests, each built from its AVIOCTRLDEFs request class, are sent on
        // channel 0 right after start.
        mycamera.sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
        mycamera.sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
        mycamera.sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        mycamera.lastAudioMode = 1;
        mSelectedChannel = 0;
        monitor = (Monitor) view.findViewById(R.id.monitor);
        mycamera.startShow(mSelectedChannel);
        monitor.setMaxZoom(3.0f);
        monitor.attachCamera(mycamera, mSelectedChannel);
    }

    @Override
    public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString("requestDevice", ((LFCamera) camera).getUUID());
        bundle.putInt("sessionChannel", avChannel);
    }

    @Override
    public void receiveSessionInfo(final Camera camera, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString("requestDevice", ((LFCamera) camera).getUUID());
    }

    @Override
    public void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNum, int frameCount,
                                 int incompleteFrameCount) {

    }

    @Override
    public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putString("requestDevice", ((LFCamera) camera).getUUID());
        bundle.putInt("sessionChannel", avChannel);
        bundle.putByteArray("data", data);
    }

    /**
     * Only frames from the current camera and channel count; a frame from another camera or
     * channel is dropped at once.
     */
    @Override
    public void receiveFrameData(Camera camera, final int avChannel, final Bitmap bmp) {

        if (mycamera != camera || avChannel != mSelectedChannel) {
            return;
        }

        // Stores the size only when it changes; for example, a 1280x720 frame after 640x480 frames
        // updates both fields.
        if (bmp.getWidth() != mVideoWidth || bmp.getHeight() != mVideoHeight) {
            mVideoWidth = bmp.getWidth();
            mVideoHeight = bmp.getHeight();
        }
    }

    @Override
    public void receiveExtraInfo(Camera camera, int avChannel, int cmd, int extraByte, int extraStr) {

    }

    /**
     * 退出摄像头连接
     */
    private void quit() {
        // Disconnects before unregistering the listener; LFCamera.uninit runs even when no camera
        // was created.
        if (mycamera != null) {
            mycamera.disconnect();
            mycamera.unregisterIOTCListener(this);
        }
        LFCamera.uninit();
    }

    @Override
    public void onDestroy() {
        quit();
        // Clears the static reference only if it still points here, so a newer fragment's
        // reference survives this one's destruction.
        if (meDoorBellFragment == this) {
            meDoorBellFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops speaking, listening and video but keeps the flags, so onResume can restore the
        // same audio state.
        if (mycamera != null) {
            mycamera.stopSpeaking(mSelectedChannel);
            mycamera.stopListening(mSelectedChannel);
            mycamera.stopShow(mSelectedChannel);
        }
        if (monitor != null) {
            monitor.deattachCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Monitor is attached again before video restarts; audio comes back only for the modes
        // whose flags are set.
        if (monitor != null)
            monitor.attachCamera(mycamera, mSelectedChannel);
        if (mycamera != null) {
            mycamera.startShow(mSelectedChannel);
            if (mIsListening) {
                mycamera.startListening(mSelectedChannel);
            }
            if (mIsSpeaking) {
                mycamera.startSpeaking(mSelectedChannel);
            }
        }
    }

    private void initView() {
        ibt_opendoor = (ImageButton) view.findViewById(R.id.ibt_opendoor);
        ibt_opendoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发消息给服务开门
                if (mycamera == null) {
                    return;
                }
                // Posts an event on the bus with the guard device id and the camera's name and
                // UID; the click does nothing before initCamera.
                LoveBus.getLovelySeat().post(new OpenDoorActionHandlerEvent(guardDeviceId,
                        mycamera.getName(), mycamera.getUID()));
            }
        });

        ibt_refuseddoor = (ImageButton) view.findViewById(R.id.ibt_refuseddoor);
        ibt_refuseddoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the call closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }
}
