package com.midelia.videochat.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.videochat.R;
import com.midelia.videochat.util.chat.VoIPCallHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

/**
 * Incoming video call from the property-management office (the answering twin of VideoActivity):
 * shows who calls, answers or refuses it, shows both pictures once answered and closes when the
 * call is released.
 */
public class CallManagementOfficeActivity extends AbstractBaseActivity {

    private ECOpenGlView mLocalECOpenGlView;
    private ECOpenGlView mRemoteECOpenGlView;
    private View mAccept;
    private String mCallId;
    private boolean mIsConnect;

    /** Opens the call screen with the SDK's call-in extras (call id, caller, call type). */
    public static void open(Context context, Intent callIntent) {
        Intent intent = new Intent(context, CallManagementOfficeActivity.class);
        intent.putExtras(callIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_videochat_activity_call_management_office);
        mCallId = getIntent().getStringExtra(ECDevice.CALLID);
        mLocalECOpenGlView = (ECOpenGlView) findViewById(R.id.view_ec_open_gl_local);
        mRemoteECOpenGlView = (ECOpenGlView) findViewById(R.id.view_ec_open_gl_remote);
        mRemoteECOpenGlView.setGlType(ECOpenGlView.RenderType.RENDER_REMOTE);
        mLocalECOpenGlView.setGlType(ECOpenGlView.RenderType.RENDER_PREVIEW);
        ((TextView) findViewById(R.id.tv_video_caller)).setText(getString(R.string.ec_voip_call_in,
                getIntent().getStringExtra(ECDevice.CALLER)));
        mAccept = findViewById(R.id.iv_video_accept);
        mAccept.setOnClickListener(v -> VoIPCallHelper.getInstance().acceptCall(mCallId));
        findViewById(R.id.iv_video_reject).setOnClickListener(v -> hangUp());
        VoIPCallHelper.getInstance().setCallId(mCallId);
        VoIPCallHelper.getInstance().setOnCallEventNotifyListener(new VoIPCallHelper.OnCallEventNotifyListener() {
            @Override
            public void onCallProceeding(String callId) {
            }

            @Override
            public void onCallAlerting(String callId) {
            }

            @Override
            public void onCallAnswered(String callId) {
                if (!callId.equals(mCallId)) {
                    return;
                }
                mIsConnect = true;
                mAccept.setVisibility(View.GONE);
                mLocalECOpenGlView.setVisibility(View.VISIBLE);
                mRemoteECOpenGlView.setVisibility(View.VISIBLE);
                ECVoIPSetupManager setup = ECDevice.getECVoIPSetupManager();
                if (setup != null) {
                    setup.setGlDisplayWindow(mLocalECOpenGlView, mRemoteECOpenGlView);
                }
                VoIPCallHelper.getInstance().enableLoudSpeaker(true);
            }

            @Override
            public void onCallReleased(String callId) {
                if (callId.equals(mCallId)) {
                    finish();
                }
            }

            @Override
            public void onMakeCallback(ECError error, String number, String callid) {
            }

            @Override
            public void onMakeCallFailed(String callId, int reason) {
                finish();
            }

            @Override
            public void onVideoRatioChanged(VideoRatio ratio) {
            }

            @Override
            public void onReleasedError(Exception e) {
                LogUtils.e(e);
                finish();
            }
        });
    }

    /** Refuses an unanswered call, ends an answered one. */
    private void hangUp() {
        VoIPCallHelper.getInstance().releasedCall(mIsConnect, mCallId);
        finish();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    public boolean isConnect() {
        return mIsConnect;
    }
}
