/*
 * Screen that records a voice clip, plays it back and uploads it as a message to a family.
 * onCreate binds the buttons, then initData registers record and playback listeners on the
 * MediaManager singleton and parses the "LeaveMessage" extra into the family id, receiver id and
 * name. Clicks drive the singleton: one button starts recording after a permission check, others
 * stop, play, pause, resume or upload the singleton's current record file. A non-empty upload
 * result is passed to rptVoiceMessage, which reports the message and then clears the record
 * directory whatever the outcome. onPause stops recording and playback, and onDestroy removes the
 * listeners.
 */
package com.midelia.zhwy.mvp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ro.RptVoiceMessageRo;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.multimedia.MediaManager;
import com.midelia.zhwy.util.multimedia.RecordType;
import com.midelia.zhwy.util.multimedia.base.IPlayerListener;
import com.midelia.zhwy.util.multimedia.base.IRecordListener;
import com.midelia.zhwy.vo.LeaveMessageVo;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

public class TestActivity extends AbstractBaseActivity {
    public static final String TAG = "TestActivity";


    @Bind(R.id.btn_lz)
    Button btnLz;
    @Bind(R.id.btn_ztlz)
    Button btnZtlz;
    @Bind(R.id.btn_jxlz)
    Button btnJxlz;
    @Bind(R.id.btn_tzlz)
    Button btnTzlz;
    @Bind(R.id.btn_bf)
    Button btnBf;
    @Bind(R.id.btn_ztbf)
    Button btnZtbf;
    @Bind(R.id.btn_jxbf)
    Button btnJxbf;
    @Bind(R.id.btn_tzbf)
    Button btnTzbf;
    @Bind(R.id.btn_sc)
    Button btnSc;


    private Context context;
    private LeaveMessageVo mLeaveMessageVo;
    /**
     * Empty defaults let uploads still send non-null ids when the extra is missing or does not
     * parse.
     */
    private String familyId = "";
    private String custGlobalId = "";
    private String name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test);
        ButterKnife.bind(this);
        context = this;
        initData();
    }

    private void initData() {
        // The singleton is given the application context, and the listeners added here are removed
        // in onDestroy because the singleton outlives this activity.
        MediaManager.getInstance().init(this.getApplicationContext());
        MediaManager.getInstance().addRecordListener(mRecordListener);
        MediaManager.getInstance().addPlayListener(mPlayerListener);
        Intent i = getIntent();
        // Returning here leaves the ids empty, but the listeners are already registered.
        if (i == null) {
            return;
        }
        String familyStr = i.getStringExtra("LeaveMessage");
        // A null result leaves familyId, custGlobalId and name at their empty defaults.
        mLeaveMessageVo = Beans.str2Bean(familyStr, LeaveMessageVo.class);
        if (mLeaveMessageVo != null) {
            familyId = mLeaveMessageVo.getFamilyId();
            custGlobalId = mLeaveMessageVo.getCustGlobalId();
            name = mLeaveMessageVo.getName();
        }
    }

    @OnClick({R.id.btn_lz, R.id.btn_ztlz, R.id.btn_jxlz, R.id.btn_tzlz, R.id.btn_bf, R.id.btn_ztbf, R.id.btn_jxbf, R.id.btn_tzbf, R.id.btn_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_lz:
                // When the permission is not yet held, the request is started and this click
                // records nothing; onSucceed does not start recording, so the user must tap again
                // after granting.
                if (checkAudioPermission()) {
                    // The 10000 limit is the same value uploadVoiceFileToOss uses as the ceiling
                    // for the reported message length.
                    MediaManager.getInstance().startRecord(RecordType.AMR, FileUtils.VoiceRecordDir, 10000);
                }

                break;
            case R.id.btn_tzlz:
                MediaManager.getInstance().stopRecord();
                LogUtils.e("Trace", "文件地址：" + MediaManager.getInstance().getCurrentRecordFilePath());
                break;
            case R.id.btn_bf:
                // Recording and any current playback are ended before the current record file is
                // played.
                MediaManager.getInstance().stopRecord();
                MediaManager.getInstance().stop();
                MediaManager.getInstance().play(MediaManager.getInstance().getCurrentRecordFilePath());
                break;
            case R.id.btn_ztbf:
                MediaManager.getInstance().pause();
                break;
            case R.id.btn_jxbf:
                MediaManager.getInstance().resume();
                break;
            case R.id.btn_tzbf:
                MediaManager.getInstance().stop();
                break;
            case R.id.btn_sc:
                // Uploads whatever path the singleton last recorded to; nothing here checks that a
                // recording was made.
                uploadVoiceFileToOss(MediaManager.getInstance().getCurrentRecordFilePath());
                break;
        }
    }


    /**
     * Returns the logged-in user's global id from preferences, or "" when there is no user info or
     * the id is null; rptVoiceMessage uses it as the sender.
     */
    public String getCustGlobalId() {
        if (PreferencesProvider.getUserInfo() == null) {
            return "";
        } else {
            String custGlobalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
            return custGlobalId == null ? "" : custGlobalId;
        }
    }

    /**
     * Copies its arguments into the request object, then passes that object's fields one by one to
     * the report call; the receiver is the custGlobalId argument and the sender is the logged-in
     * user.
     */
    private void rptVoiceMessage(String custGlobalId, String voicePath, String cameraVoiceId, String familyId, int msgLenth) {
        RptVoiceMessageRo ro = new RptVoiceMessageRo();
        ro.setBusiType("1");
        ro.setReceiveId(custGlobalId);
        ro.setSenderId(getCustGlobalId());
        //留言的文件id
        ro.setMessageFile(voicePath);
        ro.setContent(cameraVoiceId);
        ro.setRecFamilyId(familyId);
        ro.setMsgLength(msgLenth);
        SelrorelFactory.getBasicCommonApiSingleton()
                .rptVoiceMessageFromCommonBase(ro.getBusiType(), ro.getSenderId(), ro.getReceiveId(), ro.getMessageFile(),
                        ro.getContent(), ro.getRecFamilyId(), ro.getMsgLength())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResultInfoDataValue -> {
                    // Success needs both isSuccess and a code equal to DataValue.SUCCESS; on
                    // success, failure and error alike the whole record directory is deleted, so
                    // the clip cannot be sent again.
                    if (httpResultInfoDataValue.isSuccess() && DataValue.SUCCESS.equals(httpResultInfoDataValue.getCode())) {
                        ToastUtil.show("录音文件上传成功！");
                        FileUtils.delAllFile(FileUtils.VoiceRecordDir);
                    } else {
                        ToastUtil.show("录音文件出错，请重新录制！");
                        FileUtils.delAllFile(FileUtils.VoiceRecordDir);
                    }
                }, t -> {
                    ToastUtil.show("录音文件出错，请重新录制！");
                    FileUtils.delAllFile(FileUtils.VoiceRecordDir);
                    LogUtils.e(t);
                });
    }

    /**
     * Sends the file as the request body; the returned data is the stored file reference that
     * becomes the message file in rptVoiceMessage.
     */
    private void uploadVoiceFileToOss(String path) {
        File file = new File(path);
        MediaType mediaType = MediaType.parse("audio/**");
        RequestBody fileRqbody = RequestBody.create(mediaType, file);
        SelrorelFactory.getCommonSingleton()
                .uploadVoiceFileToOss(fileRqbody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResultInfoDataValue -> {
                    if (httpResultInfoDataValue.isSuccess() && DataValue.SUCCESS.equals(httpResultInfoDataValue.getCode())) {
                        // An empty reference ends the flow with an error toast, and unlike the
                        // report step nothing is deleted, so the clip can be uploaded again.
                        if (httpResultInfoDataValue.getData().length() == 0) {
                            ToastUtil.show("录音文件出错，请重新录制！");
                            return;
                        }
                        // The record time is read from the singleton when the response arrives and
                        // is capped at 10000: 12500 becomes 10000 and 8000 stays 8000, so the int
                        // cast below does not lose high values.
                        long msgLenth = MediaManager.getInstance().getRecordTime();
                        if (msgLenth > 10000) {
                            msgLenth = 10000;
                        }
                        LogUtils.e("Trace", "信息：custGlobalId" + custGlobalId + ";返回：" + httpResultInfoDataValue.getData() + ";familyId:" + familyId + ";msgLength:" + msgLenth);
                        // Uses the custGlobalId field taken from the intent as receiver, not
                        // getCustGlobalId(), and sends an empty content string.
                        rptVoiceMessage(custGlobalId, httpResultInfoDataValue.getData(), "", familyId, (int) msgLenth);
                    } else {
                        ToastUtil.show("录音文件出错，请重新录制！");
                    }
                }, t -> {
                    ToastUtil.show("录音文件出错，请重新录制！");
                    LogUtils.e(t);
                });
    }

    /**
     * The same code tags both the permission request and the settings dialog, so onActivityResult
     * can tell when the user returns from settings.
     */
    private int PERMISSION_REQUEST_CODE = 105;


    /**
     * Returns true only when the permission is already held; otherwise it starts an asynchronous
     * request and returns false at once.
     */
    private boolean checkAudioPermission() {
        if (AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
        } else {
            AndPermission.with(this)
                    .requestCode(PERMISSION_REQUEST_CODE)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .callback(mPermissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            // Shows the library's dialog that lets the user continue or cancel the
                            // request.
                            AndPermission.rationaleDialog(TestActivity.this, rationale).show();
                        }
                    }).start();
            return false;
        }
        return true;
    }

    PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }


        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            LogUtils.d(TAG, "权限申请不通过");
            // When the permission turns out to be held after all, no settings dialog is shown.
            if (AndPermission.hasPermission(TestActivity.this, Manifest.permission.RECORD_AUDIO)) {
                return;
            }
            // Opens the settings dialog with PERMISSION_REQUEST_CODE, so coming back from settings
            // arrives in onActivityResult.
            AndPermission.defaultSettingDialog(TestActivity.this, PERMISSION_REQUEST_CODE)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the permission settings is handled; if the permission is still
        // missing, a toast is shown.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                return;
            } else {
                ToastUtil.show("我们需要的一些权限被您拒绝或者系统发生错误申请失败");
            }
        }
    }

    /**
     * Both listener objects only log events and change no state.
     */
    private IRecordListener mRecordListener = new IRecordListener() {
        @Override
        public void onStartRecord(String currentRecordFilePath) {
            log("onStartRecord:filePath:" + currentRecordFilePath);
        }

        @Override
        public void onStopRecord(String currentRecordFilePath) {
            log("onStopRecordFinished,filePath:" + currentRecordFilePath);
        }

        @Override
        public void onRecordException(String filePath, int errorCode, String msg) {
            log("onRecordException, filePath:" + filePath + ",errroCode:" + errorCode + ",errorMsg:" + msg);
        }
    };

    private void log(String msg) {
        LogUtils.e("Trace", msg);
    }

    private IPlayerListener mPlayerListener = new IPlayerListener() {
        @Override
        public void onPreparing(String filePath) {
            log("onPreparing , filePath:" + filePath);
        }

        @Override
        public void onPrepared(String filePath) {
            log("onPrepared , filePath:" + filePath);
        }

        @Override
        public void onPause(String filePath) {
            log("onPausexxxx , filePath:" + filePath);
        }

        @Override
        public void onPlay(String filePath) {
            log("onPlayxxxxxx , filePath:" + filePath);
        }

        @Override
        public void onError(String filePath, int what, int extra) {
            log("onError , filePath:" + filePath);
        }

        @Override
        public void onStopped(String filePath) {
            log("onStopped , filePath:" + filePath);
        }

        @Override
        public void onComplete(String filePath) {
            log("onComplete , filePath:" + filePath);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends playback and any recording in progress, since the singleton
        // would otherwise keep going without this activity.
        MediaManager.getInstance().stop();
        MediaManager.getInstance().stopRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listeners hold this activity, so removing them keeps the singleton from
        // referencing it after destruction.
        MediaManager.getInstance().removePlayListener(mPlayerListener);
        MediaManager.getInstance().removeRecordListener(mRecordListener);
    }
}
