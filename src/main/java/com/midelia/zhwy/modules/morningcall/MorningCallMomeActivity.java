/*
 * Lets the user edit a memo, either as typed text or as a recorded voice clip, and returns the
 * result to the caller. onCreate reads the intent's type and any existing text, then initView
 * wires the text watcher and the record button's callbacks. The flags isVoiceType, isRecordDone,
 * isContentHave and isEdit are shared by the click handler, the watcher and the two mode-switch
 * methods, which use them to decide what is visible and what saving does. Saving a voice clip
 * hands the file to the presenter, and its uploadVoiceFileToOss callback stores the returned URL.
 * Both save paths end in onBackPressed, which packs TextMome and VoiceMome into a RESULT_OK
 * intent.
 */
package com.midelia.zhwy.modules.morningcall;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.morningcall.contract.IMorningCallMomeContract;
import com.midelia.zhwy.modules.morningcall.dagger.DaggerMorningCallMomeComponent;
import com.midelia.zhwy.modules.morningcall.dagger.MorningCallMomeModule;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallMomePresenter;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.MediaManager;
import com.midelia.zhwy.widget.AudioRecordButton;
import com.midelia.zhwy.widget.CommonDialog;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * 语音 留言
 */

public class MorningCallMomeActivity extends BaseActivity implements IMorningCallMomeContract{
     private static final String TAG = "MorningCallMomeActivity";



    /**
     * Filled by the Dagger component built in the constructor, and handed to the base class
     * through providePresenter.
     */
    @Inject
    IMorningCallMomePresenter mPresenter;
    @Bind(R.id.tv_voiceReStar)
    TextView mTvVoiceReStar;

    @Bind(R.id.tv_voicePlay)
    TextView mTvVoicePlay;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.edt_text)
    EditText mEdtText;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.tv_switch)
    TextView mTvSwitch;
    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.btn_audioBtn)
    AudioRecordButton mBtnAudioBtn;
    @Bind(R.id.rl_voice)
    RelativeLayout mRlVoice;
    @Bind(R.id.view_switch_bg)
    View mViewSwitchBg;
    @Bind(R.id.view)
    View mView;


    /**
     * Set true by the watcher on any text change after initView registers it; btn_send uses it to
     * tell a cleared field from one never touched.
     */
    private boolean isEdit;
    /**
     * Starts in voice mode; swichText and swichVoice flip it, and btn_send branches on it.
     */
    private boolean isVoiceType = true;
    /**
     * Set by onFinished and cleared by re-record and by the report callbacks; swichVoice shows
     * play, re-record and send only while it is true.
     */
    private boolean isRecordDone = false;
    /**
     * True when the field is non-empty: set in onCreate for preloaded text and afterwards by the
     * watcher.
     */
    private boolean isContentHave = false;//正在输入内容
    /**
     * Empty until a recording finishes; btn_send checks that this path exists before uploading.
     */
    private String recordPath = "";
    //已有数据
    private String familyId = "";
    private String custGlobalId = "";
    private String name = "";
    private String TextMome="";
    /**
     * URL returned by the upload, sent back to the caller in onBackPressed.
     */
    private String VoiceMome="";
    /**
     * Recording length in whole seconds, never below 1.
     */
    private int msgLength = 0;
    private int type= 1;


    /**
     * Injection runs in the constructor, so mPresenter is set before any lifecycle method runs.
     */
    public MorningCallMomeActivity() {
        DaggerMorningCallMomeComponent.builder()
                .morningCallMomeModule(MorningCallMomeModule.getInstant(this))
                .build()
                .inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    public void loadStatusBarTheme() {
        StatusBarUtils.setAppStatusBarColor(this, 0xFF2F9EA6);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_voicemessage);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        if(intent==null){
            return;
        }
        // 1 opens a schedule memo and any other value a health tip; a missing extra counts as 1.
        type=intent.getIntExtra("type",1);
        if(type==1){//留言
            mTvName.setText("日程备忘");
            TextMome=intent.getStringExtra("MomeKey");
            if(!TextUtils.isEmpty(TextMome)){
                isContentHave = true;
                mBtnSend.setBackgroundResource(R.drawable.shape_circle_blue_btn);
                // This text is set before initView adds the watcher, so it does not mark isEdit.
                mEdtText.setText(""+TextMome);
            }
        }else{ //健康
            mTvName.setText("健康提示");
            // Health tips are text-only, so the screen switches to text mode and the toggle is
            // hidden.
            swichText();
            TextMome=intent.getStringExtra("HearthTipsKey");
            if(!TextUtils.isEmpty(TextMome)){
                isContentHave = true;
                mBtnSend.setBackgroundResource(R.drawable.shape_circle_blue_btn);
                mEdtText.setText(""+TextMome);
            }
            mTvSwitch.setVisibility(View.GONE);
        }

        initView();
    }

    private void initView() {
        mBtnSend.setText("保存");
        mEdtText.addTextChangedListener(watcher);
        mBtnAudioBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public boolean onStart() {
             // The check's result goes back to the button; false means a permission request was
             // started instead.
             return    checkAudioPermission();
            }

            @Override
            public void onFinished(float seconds, String filePath) {
                LogUtils.d(TAG, "onFinished: " + seconds + "===" + filePath);
                isRecordDone = true;
                // The cast binds before the comparison, so 0.4 s gives 1 and 3.8 s gives 3.
                msgLength = (int) seconds > 0 ? ((int) seconds) : 1;
                recordPath=filePath;
                voiceEnd();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both results are returned whichever mode was used; TextMome is null if the intent had no
        // memo extra.
        Intent intent=new Intent();
        intent.putExtra("TextMome",TextMome);
        intent.putExtra("VoiceMome",VoiceMome);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @OnClick({R.id.btn_send, R.id.tv_voicePlay, R.id.tv_voiceReStar, R.id.iv_back, R.id.tv_switch})
    public void onClick(View view) {

  switch (view.getId()){
      case R.id.btn_send:
          // Voice mode saves by uploading the recorded file through the presenter.
          if (isVoiceType) {
              File file = new File(recordPath);
              // An unrecorded clip leaves recordPath empty, and new File("") fails this check too,
              // so the error toast is shown.
              if(!file.exists()){
                  recordPath = "";
                  ToastUtil.show("录音文件出错，请重新录制！");
                  return;
              }
              // Completion arrives later through uploadVoiceFileToOss(String), which stores the
              // URL and leaves the screen.
              mPresenter.uploadVoiceFileToOss(file);
          } else {
              // The user typed and then emptied the field: ask before leaving; both buttons leave,
              // but only confirm copies the now-empty text into TextMome.
              if(!isContentHave&&isEdit){

                  CommonDialog.openDialog(this, "提示", "确认要保存？", "取消", "确认", new CommonDialog.ICommonDialogListListener() {
                      @Override
                      public void onLeftClick() {
                          onBackPressed();
                      }
                      @Override
                      public void onRightClick() {
                          TextMome= mEdtText.getText().toString().trim();
                          onBackPressed();
                      }
                  });
                  return;
              }
              //说明文字是空的
              if(!isContentHave){
                  ToastUtil.show("请编辑留言！");
                  return;
              }
              // Surrounding whitespace is trimmed only here, when the text is saved.
              TextMome= mEdtText.getText().toString().trim();
              ToastUtil.show("保存成功");
              onBackPressed();
          }
          break;
      case R.id.iv_back:
          onBackPressed();
          break;
      case R.id.tv_voicePlay:
          voicePlay();
          break;
      case R.id.tv_voiceReStar:
          // Clearing the flag makes swichVoice hide play, re-record and send until the next
          // recording ends.
          isRecordDone = false;
          swichVoice();
          break;
      case R.id.tv_switch:
          if (isVoiceType) {
              swichText();
          } else {
              swichVoice();
          }
          break;
  }
    }
    /**申请录音权限，已有权限时返回 true*/
    private  boolean checkAudioPermission(){
        // With the permission already held, this returns true and no request is made.
        if (!AndPermission.hasPermission(this,Manifest.permission.RECORD_AUDIO)) {
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .callback(mPermissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(MorningCallMomeActivity.this, rationale).show();
                        }
                    })
                    .start();

            // The request runs asynchronously, so false is returned at once and the outcome
            // arrives in mPermissionListener.
            return false;

        }
        return true;

    }
    /**
     * Request code for the system settings screen opened from onFailed; onActivityResult matches
     * on it.
     */
    private int PERMISSION_REQUEST_CODE = 105;
    PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            LogUtils.d(TAG,"权限申请不通过");
            // 仍没有录音权限时，提示用户到设置中授权。
            if (AndPermission.hasPermission(MorningCallMomeActivity.this,Manifest.permission.RECORD_AUDIO)) {
                return;
            }
            AndPermission.defaultSettingDialog(MorningCallMomeActivity.this, PERMISSION_REQUEST_CODE)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();

        }


    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, the user is told if recording permission is still missing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!AndPermission.hasPermission(this,Manifest.permission.RECORD_AUDIO)) {
                showToast("我们需要的一些权限被您拒绝或者系统发生错误申请失败");
            }
        }
    }

    //语音录制完
    @Override
    public void voiceEnd() {
        // Shows the playback, re-record and save controls and hides the recording area.
        mTvVoicePlay.setVisibility(View.VISIBLE);
        mTvVoiceReStar.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.VISIBLE);
        mRlVoice.setVisibility(View.GONE);

    }

    //切换到 留言板
    @Override
    public void swichText() {
        StatusBarUtils.setAppStatusBarColor(this, 0xFFB89873);
        isVoiceType = false;
        mViewSwitchBg.setBackgroundResource(R.drawable.bg_pic_text);
        mScrollView.setVisibility(View.VISIBLE);
        mTvVoicePlay.setVisibility(View.GONE);
        mTvVoiceReStar.setVisibility(View.GONE);
        mBtnSend.setVisibility(View.VISIBLE);
        // The send button is blue when text is present and gray when the field is empty.
        mBtnSend.setBackgroundResource(isContentHave ? R.drawable.shape_circle_blue_btn : R.drawable.shape_circle_gray_btn);
        mRlVoice.setVisibility(View.GONE);
        mTvSwitch.setText("切换语音");
    }
//切换到 留言语音主页
    @Override
    public void swichVoice() {
        StatusBarUtils.setAppStatusBarColor(this, 0xFF2F9EA6);
        isVoiceType = true;
        mViewSwitchBg.setBackgroundResource(R.drawable.bg_pic_voice);
        mScrollView.setVisibility(View.GONE);
        // Play, re-record and send appear only once a recording exists.
        mTvVoicePlay.setVisibility(isRecordDone ? View.VISIBLE : View.GONE);
        mTvVoiceReStar.setVisibility(isRecordDone ? View.VISIBLE : View.GONE);
        mBtnSend.setVisibility(isRecordDone ? View.VISIBLE : View.GONE);
        mBtnSend.setBackgroundResource(R.drawable.shape_circle_blue_btn);
        mRlVoice.setVisibility(View.VISIBLE);
        mTvSwitch.setText("切换文字");

    }

    @Override
    public void uploadVoiceFileToOss(String  url) {
        // The URL is stored before onBackPressed puts it in the result intent.
        VoiceMome=url;
        ToastUtil.show("保存成功");
        onBackPressed();


    }

    @Override
    public void rptSuc() {
        // Deletes every file in the voice record directory, not just recordPath.
        if (isVoiceType || isRecordDone) {
            isRecordDone = false;
            FileUtils.delAllFile(FileUtils.VoiceRecordDir);
        }
        // Clearing the field fires the watcher, which also sets isEdit and turns the send button
        // gray.
        mEdtText.setText("");
        isContentHave = false;
        ToastUtil.show("保存成功！");
        swichVoice();
    }

    @Override
    public void rptFail() {
        // Same cleanup as rptSuc; only the toast text differs.
        if (isVoiceType || isRecordDone) {
            isRecordDone = false;
            FileUtils.delAllFile(FileUtils.VoiceRecordDir);
        }
        mEdtText.setText("");
        isContentHave = false;
        ToastUtil.show("保存失败！");
        swichVoice();
    }


    //留言内容监听
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
             isEdit=true;
            // Length is checked before trimming, so spaces alone count as content, while saving
            // trims them away.
            if (s.length() == 0) {
                isContentHave = false;
                mBtnSend.setBackgroundResource(R.drawable.shape_circle_gray_btn);
            } else {
                isContentHave = true;
                mBtnSend.setBackgroundResource(R.drawable.shape_circle_blue_btn);
            }
        }
    };

    @Override
    public void voicePlay() {
        // Any previous playback is released first, so repeated taps restart the clip instead of
        // overlapping.
        MediaManager.release();
        MediaManager.playSound(recordPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops playback so the player does not outlive the screen.
        MediaManager.release();
        super.onDestroy();
    }
}
