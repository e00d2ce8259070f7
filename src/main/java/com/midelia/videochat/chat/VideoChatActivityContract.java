/*
 * MVP contract for the video call screen. The view offers intent extra keys and the hooks the
 * presenter drives: permission setup, video start once a call is answered, ratio changes, GL view
 * attachment, visibility and display-window switching, plus connection state and an update dialog.
 * The presenter base declares call control, login and update checking. It also declares the layout
 * values the view reads to size and place the local and remote GL views.
 */
package com.midelia.videochat.chat;

import com.midelia.base.update.AutoUpdateDialogFragment;
import com.midelia.lib.base.mvp.AbstractMvpActivityPresenter;
import com.midelia.lib.base.mvp.MvpActivityInterface;
import com.yuntongxun.ecsdk.VideoRatio;

public interface VideoChatActivityContract {
    interface View extends MvpActivityInterface {

        String EXTRA_CAMERA_INDEX = "camera";
        String EXTRA_VIDEO_LEFT = "x";
        String EXTRA_VIDEO_TOP = "y";
        String EXTRA_VIDEO_WIDTH = "w";
        String EXTRA_VIDEO_HEIGHT = "h";
        String EXTRA_VIDEO_ORIENTATION = "orientation";
        String EXTRA_DEVICE_ID = "id";

        void initPermissions();
        void initResVideoSuccess();

        void videoRatioChanged(VideoRatio videoRatio);

        void attachGlView();

        void setLocalGlViewVisibility(boolean visibility);

        void setRemoteGlViewVisibility(boolean visibility);

        void setGlDisplayWindow(boolean isRemote);

        boolean isConnect();

        AutoUpdateDialogFragment showAutoUpdateDialog(String info);

    }

    abstract class AbstractPresenter extends AbstractMvpActivityPresenter<View> {
        public AbstractPresenter(View view) {
            super(view);
        }

        public abstract void initCallEvent();
        public abstract void onRejectClick();
        public abstract void setVoIpListener();
        public abstract void login();
        public abstract void meeting();

        public abstract String getCallId();

        /**
         * Returns {width, height}; the presenters below use -1 for one or both entries.
         */
        public abstract int[] getLocalGlViewSize();

        /**
         * Returns four margins; the presenters put a horizontal offset first and a vertical offset
         * second.
         */
        public abstract int[] getLocalGlViewMargins();

        public abstract int[] getRemoteGlViewSize();

        public abstract int[] getRemoteGlViewMargins();

        public abstract void setVideoWindow();

        public abstract int getDefaultOrientation();

        public abstract int getDefaultCameraIndex();

        public abstract int getDefaultCapabilityIndex();

        public abstract void checkUpdate();
    }

}
