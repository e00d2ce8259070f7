/*
 * Variant of the call presenter that keeps all the call logic and changes only the layout. The
 * remote view is always visible, the local view appears only when connected, and the defaults
 * switch to orientation 90 with capability 0.
 */
package com.midelia.videochat.chat;

import com.midelia.base.utils.DisplayHelper;

public class VideoChatShowRemoteCallActivityPresenter extends VideoChatCallActivityPresenter {


    public VideoChatShowRemoteCallActivityPresenter(VideoChatActivityContract.View view, String sn) {
        super(view, sn);
    }


    @Override
    public void setVideoWindow() {
        mView.setRemoteGlViewVisibility(true);
        mView.setLocalGlViewVisibility(mView.isConnect());
        mView.setGlDisplayWindow(true);
    }

    @Override
    public int[] getLocalGlViewSize() {
        return new int[]{DisplayHelper.dp2px(47), DisplayHelper.dp2px(47)};
    }

    @Override
    public int[] getLocalGlViewMargins() {
        // Places the 47dp local square at the right edge, two-thirds down the screen. Example: on
        // a 1080x1920 screen where 47dp is 141px, the margins are {939, 1280, 0, 0}.
        return new int[]{DisplayHelper.getScreenWidth() - DisplayHelper.dp2px(47), DisplayHelper.getScreenHeight() * 2 / 3, 0, 0};
    }

    @Override
    public int[] getRemoteGlViewSize() {
        // The remote view spans the full width and the bottom third, matching the two-thirds top
        // margin below.
        return new int[]{-1, DisplayHelper.getScreenHeight() / 3};
    }

    @Override
    public int[] getRemoteGlViewMargins() {
        return new int[]{0, DisplayHelper.getScreenHeight() * 2 / 3, 0, 0};
    }

    @Override
    public int getDefaultCameraIndex() {
        return 0;
    }

    @Override
    public int getDefaultCapabilityIndex() {
        return 0;
    }

    @Override
    public int getDefaultOrientation() {
        return 90;
    }
}
