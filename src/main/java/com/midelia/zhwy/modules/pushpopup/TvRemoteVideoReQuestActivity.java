/*
 * Shows an incoming remote-video request decoded from the JSON "Content" extra and reports the
 * user's answer to the tvbox API: "1" on accept, "2" on ignore or back press. Accepting first
 * makes sure camera and audio permissions are granted. That happens either at once, through the
 * runtime request callback, or after the user returns from the settings screen, and each path ends
 * in accectRemoteVideo. That method opens the call activity with the server response and the raw
 * content. The bean parsed in onCreate supplies the identifiers for every report call, and a bus
 * event with status "2" closes the screen.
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
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.mvp.TvToTvRemoteVideoActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.TvRemoteVideoBean;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

public class TvRemoteVideoReQuestActivity extends BaseActivity {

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
    private String TAG = TvRemoteVideoReQuestActivity.class.getSimpleName();
    /**
     * Parsed from content in onCreate; its videoRecordId, busiType and custGlobalId are sent with
     * every response report.
     */
    private TvRemoteVideoBean bean;
    /**
     * Raw JSON from the launching intent, kept so it can be forwarded unchanged to the call
     * activity.
     */
    private String content = "";
    private String custGlobalId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_remotevideo_request);
        ButterKnife.bind(this);
        // From API 21 the layout draws behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        custGlobalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        Intent intent = getIntent();
        // With no intent the method returns before parsing, leaving content empty, bean unset and
        // the texts as the layout defines them.
        if (intent == null) {
            return;
        }
        content = intent.getStringExtra("Content");
        bean = new Gson().fromJson(content, TvRemoteVideoBean.class);
        // The name line is cleared and the whole message goes into mTvQuest, built around the
        // caller name from the bean.
        mTvQuestName.setText("");
        mTvQuest.setText("您正用TV通过手机向" + bean.getName() + "发起视频通话");


    }

    /**
     * Both ids reach this method through the generated binder's debouncing listeners.
     */
    @OnClick({R.id.iv_requst_acect, R.id.iv_requst_ignore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_requst_acect:
                // Accept does not report directly; it goes through the permission check, which
                // calls accectRemoteVideo once camera and audio are granted.
                checkCameraPermission();
                break;
            case R.id.iv_requst_ignore:
                // Ignore reports status "2" on the io scheduler; the screen finishes only when the
                // server reports success, so on failure or error it stays open and the error is
                // only logged.
                SelrorelFactory.getsTvboxApiSingleton().
                        rptTvVideoResponse("2",
                                bean.getVideoRecordId(),
                                bean.getBusiType(), bean.getCustGlobalId()).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((dataValue) -> {
                            if (dataValue.isSuccess()) {
                                finish();
                            }
                        }, (error) -> {
                            LogUtils.e(error);
                        });

                break;
        }
    }

    /**
     * Reports acceptance with status "1". On success it passes the response data as
     * "RemoteResponse" and the original JSON as "content" to the call activity, then finishes so
     * this screen is not returned to.
     */
    private void accectRemoteVideo() {
        SelrorelFactory.getsTvboxApiSingleton().
                rptTvVideoResponse("1",
                        bean.getVideoRecordId(),
                        bean.getBusiType(), bean.getCustGlobalId()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dataValue) -> {
                    if (dataValue.isSuccess()) {
                        RemoteVideoResponseVo data = dataValue.getData();
                        Intent intent = new Intent(this, TvToTvRemoteVideoActivity.class);
                        intent.putExtra("RemoteResponse", data);
                        intent.putExtra("content", content);
                        startActivity(intent);
                        finish();
                    }
                }, (error) -> {
                    LogUtils.e(error);
                });

    }

    /**
     * permission
     */
    private String[] checkPermissionArray = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Request code for the settings dialog; onActivityResult matches on it to re-check permissions
     * after the user comes back. The runtime request itself uses 101.
     */
    private int PERMISSION_REQUEST_CODE = 102;

    private void checkCameraPermission() {
        // If both permissions are already held, the acceptance goes out at once; otherwise the
        // request runs asynchronously and mPermissionListener continues the flow.
        if (AndPermission.hasPermission(getActivityContext(), checkPermissionArray)) {
            LogUtils.d(TAG, "checkCameraPermission: has permission");
            accectRemoteVideo();
        } else {
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(checkPermissionArray)
                    .callback(mPermissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // Shows the library's rationale dialog when the system asks for a
                            // rationale before requesting again.
                            AndPermission.rationaleDialog(TvRemoteVideoReQuestActivity.this, rationale).show();
                        }
                    })
                    .start();
        }
    }

    /**
     * Result callback for the runtime request started in checkCameraPermission; success leads
     * straight to accectRemoteVideo.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            LogUtils.d(TAG, "权限申请通过");
            accectRemoteVideo();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            LogUtils.d(TAG, "权限申请不通过");
            // A denial callback can still find both permissions held, so it re-checks and accepts
            // in that case; otherwise it offers a dialog leading to settings, which returns here
            // with PERMISSION_REQUEST_CODE.
            if (AndPermission.hasPermission(TvRemoteVideoReQuestActivity.this, checkPermissionArray)) {
                accectRemoteVideo();
            } else {
                AndPermission.defaultSettingDialog(TvRemoteVideoReQuestActivity.this, PERMISSION_REQUEST_CODE)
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
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 如果用户在Setting页面操作了权限，这里重新检查一遍。
            if (AndPermission.hasPermission(this, checkPermissionArray)) {
                accectRemoteVideo();
            } else {
                showToast("我们需要的一些权限被您拒绝或者系统发生错误申请失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, and the ignore report "2" is sent afterwards; unlike the ignore
        // button, closing here does not wait for a successful response.
        super.onBackPressed();
        SelrorelFactory.getsTvboxApiSingleton().
                rptTvVideoResponse("2",
                        bean.getVideoRecordId(),
                        bean.getBusiType(), bean.getCustGlobalId()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dataValue) -> {
                    if (dataValue.isSuccess()) {
                    }
                }, (error) -> {
                    LogUtils.e(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parses the event's JSON as a TvRemoteVideoBean; status "2" means the other side ended the
     * video, so a toast is shown and the screen closes through finishActivity.
     */
    @Subscribe
    public void onRemoteVideoEevent(VideoLiveEvent event) {
        String data = event.getData();
        TvRemoteVideoBean eventBean = new Gson().fromJson(data, TvRemoteVideoBean.class);
        if ("2".equals(eventBean.getStatus())) {
            ToastUtil.show("对方结束视频");
            finishActivity();
        }
    }
}
