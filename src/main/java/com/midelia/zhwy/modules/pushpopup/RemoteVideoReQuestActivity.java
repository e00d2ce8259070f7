/*
 * Shows an incoming remote video request with the caller's name and lets the user accept it,
 * reject it or let it time out, reporting each answer through rptRemoteVideoResponse. The shared
 * state is a 31-second countdown started in onCreate. A successful accept or reject report
 * unsubscribes the countdown so its timeout report never fires, and its completion reports a
 * timeout and closes the screen. Accepting first needs camera and microphone permission, which may
 * be granted in the permission library's callback or on the system settings screen before the
 * accept report is sent.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.RemoteVideoBean;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * 远程视频请求应答（1：同意 2：拒绝 3：超时）
 */
public class RemoteVideoReQuestActivity extends BaseActivity {
    @Bind(R.id.tv_quest)
    TextView mTvQuest;
    @Bind(R.id.tv_quest_name)
    TextView mTvQuestName;
    @Bind(R.id.iv_requst_acect)
    ImageView mIvRequstAcect;
    @Bind(R.id.tv_remotevedio_ignore)
    TextView mTvRemotevedioIgnore;
    @Bind(R.id.iv_requst_ignore)
    ImageView mIvRequstIgnore;
    /**
     * Raw JSON from the intent, passed unchanged to the video screen on accept.
     */
    private String content = "";
    /**
     * Parsed from content; supplies the videoRecordId sent with every report.
     */
    RemoteVideoBean bean;
    /**
     * Global id of the logged-in user, read once in onCreate and sent with every report.
     */
    String custGlobalId = "";
    /**
     * Handle of the countdown; unsubscribing it is what cancels the timeout report.
     */
    Subscription mSubscription;
    private String[]  checkPermissionArray= {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Request code of the settings dialog, matched again in onActivityResult; the runtime
     * permission request itself uses 101.
     */
    private int PERMISSION_REQUEST_CODE = 102;
    private String TAG = RemoteVideoReQuestActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_remotevideo_request);
        ButterKnife.bind(this);
        // On API 21 and above the layout draws behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        custGlobalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        // The countdown starts before the intent is read, so it runs even when the method returns
        // early below.
        Countdown();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        content = intent.getStringExtra("Content");
        bean = new Gson().fromJson(content, RemoteVideoBean.class);
        mTvQuestName.setText(bean.getName());

    }

    @OnClick({R.id.iv_requst_acect, R.id.iv_requst_ignore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_requst_acect:
                // Accept only reports after the camera and microphone checks pass.
                checkCameraPermission();
                break;
            case R.id.iv_requst_ignore:
                RemoteVideoReQuestActivity root=this;
                // Reports answer "2" (reject). Only a successful response stops the countdown and
                // closes the screen; a failure is just logged and the request stays open until the
                // timeout.
                SelrorelFactory.getsTvboxApiSingleton().
                        rptRemoteVideoResponse("1", "2",
                                null, null, custGlobalId, bean.getVideoRecordId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(returnValue-> {
                                if (returnValue.isSuccess()) {
                                        if (root.mSubscription != null) {
                                            root.mSubscription.unsubscribe();
                                    }
                                    root.finish();
                                }
                            }, throwable -> LogUtils.d(TAG, "reject report failed: " + throwable.getMessage()));
                break;
        }
    }

    /**
     * Reports answer "1" (accept). On success it stops the countdown, opens
     * VideoIntercomByJkActivity with the original JSON and IsReceive true, then finishes this
     * screen.
     */
    private void accectRemoteVideo() {
        RemoteVideoReQuestActivity root=this;
        SelrorelFactory.getsTvboxApiSingleton().
                rptRemoteVideoResponse("1", "1",
                        null, null, custGlobalId, bean.getVideoRecordId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(returnValue-> {
                        if (returnValue.isSuccess()) {
                                if (root.mSubscription != null) {
                                    root.mSubscription.unsubscribe();
                            }
                            Intent intent = new Intent(root, VideoIntercomByJkActivity.class);
                            intent.putExtra("content", root.content);
                            intent.putExtra("IsReceive", true);
                            startActivity(intent);
                            finish();
                        }
                    }, throwable -> LogUtils.d(TAG, "accept report failed: " + throwable.getMessage()));

    }
    /**
     * Accepts at once when both permissions are held. Otherwise it requests them with code 101,
     * shows the library's rationale dialog when asked, and leaves the outcome to
     * mPermissionListener.
     */
    private void checkCameraPermission() {
        if (AndPermission.hasPermission(getActivityContext(), checkPermissionArray)) {
            LogUtils.d(TAG, "checkCameraPermission: has permission");
            accectRemoteVideo();
        } else {
            // 申请权限。
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(checkPermissionArray)
                    .callback(mPermissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(RemoteVideoReQuestActivity.this, rationale).show();
                        }
                    })
                    .start();
        }

    }

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            LogUtils.d(TAG, "权限申请通过");
            accectRemoteVideo();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            LogUtils.d(TAG, "权限申请不通过");
            // A failure callback can still arrive with both permissions held, so this re-checks
            // before sending the user to settings.
            if (AndPermission.hasPermission(RemoteVideoReQuestActivity.this, checkPermissionArray)) {
                accectRemoteVideo();
            } else {
                // Using PERMISSION_REQUEST_CODE makes the return from the settings screen land in
                // onActivityResult.
                AndPermission.defaultSettingDialog(RemoteVideoReQuestActivity.this, PERMISSION_REQUEST_CODE)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页面返回后再次检查权限
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (AndPermission.hasPermission(this, checkPermissionArray)) {
                accectRemoteVideo();
            } else {
                showToast("我们需要的一些权限被您拒绝或者系统发生错误申请失败");
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The reject report goes out after super.onBackPressed. On success it only cancels the
        // countdown and does not call finish itself.
        RemoteVideoReQuestActivity root=this;
        SelrorelFactory.getsTvboxApiSingleton().
                rptRemoteVideoResponse("1", "2",
                        null, null, custGlobalId, bean.getVideoRecordId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(returnValue-> {
                        if (returnValue.isSuccess()) {

                                if (root.mSubscription != null) {
                                    root.mSubscription.unsubscribe();
                            }

                        }
                    }, throwable -> LogUtils.d(TAG, "back reject report failed: " + throwable.getMessage()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from reporting a timeout for a screen that is gone.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }

    @Subscribe
    public void onRemoteVideoEevent(VideoLiveEvent event){
        // Event data is parsed as the same bean; status "2" means the other side ended the video,
        // as the toast says.
        RemoteVideoBean videoLiveEvent=new Gson().fromJson(event.getData(),RemoteVideoBean.class);
        if (videoLiveEvent.getStatus().equals("2")) {
            ToastUtil.show("对方结束视频");
            finishActivity();
        }
    }

    /**
     * interval emits 0, 1, 2 and onward once a second, and take(31) completes after the 31st
     * value. So onCompleted runs about 31 seconds after start unless the countdown is unsubscribed
     * first.
     */
    private void Countdown() {
        mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(31)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Reports answer "3" (timeout). On success it shows a toast and closes the
                        // screen; on failure it only logs, and the screen stays.
                        SelrorelFactory.getsTvboxApiSingleton().
                                rptRemoteVideoResponse("1", "3",
                                        null, null,
                                        custGlobalId, bean.getVideoRecordId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(returnValue-> {
                                        if (returnValue.isSuccess()) {
                                            ToastUtil.show("连接超时");
                                            finishActivity();
                                        }
                                    }, throwable -> LogUtils.d(TAG, "timeout report failed: " + throwable.getMessage()));
                    }

                    // A timer error ends the countdown without any timeout report.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                });
    }

}
