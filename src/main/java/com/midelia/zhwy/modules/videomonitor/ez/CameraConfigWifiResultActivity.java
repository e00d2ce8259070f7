/*
 * Shows the outcome of sending Wi-Fi credentials to a camera. onCreate reads the network name,
 * password and serial number from the launching Intent, starts the waiting animation and passes
 * the values to EZOpenSDK.startConfigWifi on a new thread. Status reports come back through
 * mEZStartConfigWifiCallback, which switches to the main thread to mark the screen as connected or
 * failed. On success a three-second countdown closes the activity, and onDestroy cancels that
 * countdown.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.util.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraConfigWifiResultActivity extends ToolbarActivity {

    public static final String TAG = CameraConfigWifiResultActivity.class.getSimpleName() ;

    private String wifiName;
    private String wifiPwd;
    private String serialNo;

    private AnimationDrawable animationDrawable;

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_connectStaus)
    TextView mTvConnectStaus;
    @Bind(R.id.tv_result)
    TextView mTvResult;
    @Bind(R.id.iv_animation)
    ImageView mIvAnimation;
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.iv_camera)
    ImageView mIvCamera;

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_camera_configresult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("完成");
        Intent intent = getIntent();
        if (intent == null) {
            // Without an Intent the extras cannot be read, so the method stops here; the animation
            // is then never started and the configuration request is never sent.
            return;
        }
        wifiName = intent.getStringExtra("wifiName");
        wifiPwd = intent.getStringExtra("wifiPwd");
        serialNo = intent.getStringExtra("serialNo");
        LogUtils.d(TAG, "onCreate: " + wifiName);
        LogUtils.d(TAG, "onCreate: " + serialNo);
        // The cast holds only if the layout gives iv_animation an AnimationDrawable as its image;
        // connectSuc and connectFail later stop this same reference.
        animationDrawable = (AnimationDrawable) mIvAnimation.getDrawable();
        animationDrawable.start();
        // The SDK call runs on a separate thread rather than the main thread, and its reports
        // arrive through the callback field below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EZOpenSDK.getInstance().startConfigWifi(CameraConfigWifiResultActivity.this, serialNo, wifiName, wifiPwd, mEZStartConfigWifiCallback);
            }
        }).start();
    }

    /**
     * Receives status reports for the configuration request. Connecting is ignored, connected
     * updates the screen and starts the countdown, and platform registration is only logged. Every
     * other status is treated as failure.
     */
    EZOpenSDKListener.EZStartConfigWifiCallback mEZStartConfigWifiCallback = new EZOpenSDKListener.EZStartConfigWifiCallback() {

        @Override
        public void onStartConfigWifiCallback(String s, EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
            if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING) {
                // still connecting, keep waiting
            } else if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED) {

                // View updates are posted with runOnUiThread because Android widgets may only be
                // changed on the main thread; connectSuc runs before Countdown inside the same
                // task.
                CameraConfigWifiResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        connectSuc();
                        Countdown();
                    }
                });
                LogUtil.debugLog(TAG, "接收到设备连接上WIFI  ");
            } else if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED) {
                LogUtil.debugLog(TAG, "接收到设备连接上PLAT信息 ");
            } else {
                CameraConfigWifiResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        connectFail();
                    }
                });
            }
        }
    };

    /**
     * Stops the waiting animation, sets the phone, camera and middle images to fixed drawables,
     * and shows the success text in the OK colour.
     */
    private void connectSuc() {
        animationDrawable.stop();
        mIvPhone.setImageResource(R.drawable.monitor_greenphone);
        mIvCamera.setImageResource(R.drawable.monitor_greencamera);
        mIvAnimation.setImageResource(R.drawable.monitor_waiting3);
        mTvConnectStaus.setText("连接成功");
        mTvConnectStaus.setTextColor(getResources().getColor(R.color.button_ok));
    }

    /**
     * Applies the same visual reset as connectSuc, but shows the failure text in grey and also
     * reveals tv_result, which connectSuc leaves hidden.
     */
    private void connectFail() {
        animationDrawable.stop();
        mIvPhone.setImageResource(R.drawable.monitor_greenphone);
        mIvCamera.setImageResource(R.drawable.monitor_greencamera);
        mIvAnimation.setImageResource(R.drawable.monitor_waiting3);
        mTvConnectStaus.setText("连接失败");
        mTvConnectStaus.setTextColor(getResources().getColor(R.color.dimgrey));
        mTvResult.setVisibility(View.VISIBLE);
    }

    Subscription mSubscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null until a connected report has arrived; unsubscribing stops the timer
        // so finishActivity is not called on a destroyed activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void Countdown() {
        // interval emits 0, 1 and 2 at one, two and three seconds, and take(3) completes after the
        // third. onCompleted therefore closes the screen about three seconds after success; ticks
        // and errors are ignored.
        mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    @Override
    public boolean canBack() {
        return true;
    }
}
