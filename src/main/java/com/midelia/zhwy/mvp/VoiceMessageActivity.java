/*
 * Lets the user leave a voice or text message for the person named in the launching intent, whose
 * recipient id, family id and name come from the LeaveMessage extra parsed into a LeaveMessageVo.
 * Three flags (isVoiceType, isRecordDone, isContentHave) hold the screen state, and swichVoice,
 * swichText and voiceEnd turn them into view visibility and colors. Sending goes through the
 * injected presenter: a voice message starts with a file upload, and uploadVoiceFileToOss(String)
 * then posts the uploaded path with rptVoiceMessage, while a text message is posted directly.
 * rptSuc and rptFail both reset the screen to an empty voice recorder.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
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
import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;
import com.midelia.zhwy.mvp.dagger.DaggerVoiceMessageComponent;
import com.midelia.zhwy.mvp.dagger.VoiceMessageModule;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.MediaManager;
import com.midelia.zhwy.vo.LeaveMessageVo;
import com.midelia.zhwy.widget.AudioRecordButton;

import java.io.File;

import javax.inject.Inject;

/**
 * 语音留言
 */
public class VoiceMessageActivity extends BaseActivity implements IVoiceMessagContract {


    private static final String TAG = "VoiceMessageActivity";
    @Bind(R.id.view_switch_bg)
    View mViewSwitchBg;
    @Bind(R.id.edt_text)
    EditText mEdtText;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.tv_voiceReStar)
    TextView mTvVoiceReStar;
    @Bind(R.id.tv_voicePlay)
    TextView mTvVoicePlay;
    @Bind(R.id.tv_switch)
    TextView mTvSwitch;
    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.rl_voice)
    RelativeLayout mRlVoice;
    @Bind(R.id.btn_audioBtn)
    AudioRecordButton mBtnAudioBtn;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;

    private LeaveMessageVo mLeaveMessageVo;
    private boolean isVoiceType = true; //true为语音 false为文字
    private boolean isRecordDone = false; //语音情况下是否录音完成
    private boolean isContentHave = false; //文字情况下是否有留言 控制发送按钮颜色
    private String recordPath = ""; //录音文件路径
    private String familyId = ""; //家庭ID
    private String custGlobalId = ""; //接收留言人ID
    private String name = ""; //接收留言人姓名
    /**
     * Whole seconds of the last recording, sent with a voice message; text messages send 0
     * instead.
     */
    private int msgLength = 0; //留言语音时间

    @Inject
    IVoiceMessagePresenter mPresenter;

    /**
     * Injection runs in the constructor, so mPresenter is set before any lifecycle method runs or
     * providePresenter is called.
     */
    public VoiceMessageActivity() {
        DaggerVoiceMessageComponent.builder()
                .voiceMessageModule(VoiceMessageModule.getInstant(this))
                .build().inject(this);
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
        Intent intent  = getIntent();
        // Returning here skips initView, so the name, the text watcher and the recording listener
        // are not set up.
        if (intent == null) return;
        mLeaveMessageVo = Beans.str2Bean(intent.getStringExtra("LeaveMessage"), LeaveMessageVo.class);
        // When parsing gives null, the family id, recipient id and name keep their empty defaults.
        if (mLeaveMessageVo != null) {
            familyId = mLeaveMessageVo.getFamilyId();
            custGlobalId = mLeaveMessageVo.getCustGlobalId();
            name = mLeaveMessageVo.getName();
        }
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTvName.setText(name); //设置接收者姓名
        mEdtText.addTextChangedListener(watcher); //设置文字监听
        mBtnAudioBtn.setAudioFinishRecorderListener(
                new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                        LogUtils.d(TAG, "onFinished: " + seconds + "===" + filePath);
                        isRecordDone = true;
                        // The cast happens before the comparison: 3.8 s gives 3, while 0.4 s gives
                        // 0 and is raised to 1, so a finished recording is never sent as zero
                        // seconds.
                        msgLength = (int) seconds > 0 ? (int) seconds : 1;
                        recordPath = filePath;
                        // Swaps the recorder area for the play, re-record and send controls.
                        voiceEnd();
                    }

                    @Override
                    public boolean onStart() {
                        return true;
                    }
                });
    }

    //点击事件
    @OnClick({R.id.btn_send, R.id.tv_voiceReStar, R.id.tv_voicePlay, R.id.tv_switch, R.id.iv_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://关闭
                finishActivity();
                break;
            case R.id.tv_switch://切换语音文本发送方式
                // Each switch method sets isVoiceType itself, so this toggles between the two
                // modes.
                if (isVoiceType) swichText();
                else swichVoice();
                break;
            case R.id.tv_voicePlay:
                voicePlay();
                break;
            case R.id.tv_voiceReStar: //重新录音
                // The flag is cleared first so that swichVoice hides play, re-record and send and
                // shows the recorder again.
                isRecordDone = false;
                swichVoice();
                break;
            case R.id.btn_send: //发送
                if (isVoiceType) { //上传留言语音
                    File temp = new File(recordPath);
                    // If no file exists at recordPath, for example when nothing has been recorded,
                    // the path is cleared and nothing is sent.
                    if (!temp.exists()) { //录音出错处理
                        recordPath = "";
                        ToastUtil.show("录音文件出错，请重新录制！");
                        return;
                    }
                    // Only the upload starts here; the message itself is posted later from
                    // uploadVoiceFileToOss(String) together with msgLength.
                    mPresenter.uploadVoiceFileToOss(temp);
                } else { //上传文字留言
                    // The text watcher keeps isContentHave current, so an empty box is rejected
                    // before any request is made.
                    if (!isContentHave) {
                        ToastUtil.show("请编辑留言！");
                        return;
                    }
                    String contentVal = mEdtText.getText().toString();
                    // A text message carries an empty voice path and a length of 0.
                    mPresenter.rptVoiceMessage(custGlobalId, "", contentVal, familyId, 0);
                }
                break;
        }
    }

    //语音录制完成
    @Override
    public void voiceEnd() {
        mTvVoicePlay.setVisibility(View.VISIBLE);
        mTvVoiceReStar.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.VISIBLE);
        mRlVoice.setVisibility(View.GONE);
    }

    //切换到文字留言
    @Override
    public void swichText() {
        StatusBarUtils.setAppStatusBarColor(this, 0xFFB89873);
        isVoiceType = false;
        mViewSwitchBg.setBackgroundResource(R.drawable.bg_pic_text);
        mScrollView.setVisibility(View.VISIBLE);
        mTvVoicePlay.setVisibility(View.GONE);
        mTvVoiceReStar.setVisibility(View.GONE);
        mBtnSend.setVisibility(View.VISIBLE);
        // In text mode the send button always stays visible, and its color shows whether there is
        // text to send.
        mBtnSend.setBackgroundResource(isContentHave ? R.drawable.shape_circle_blue_btn : R.drawable.shape_circle_gray_btn);
        mRlVoice.setVisibility(View.GONE);
        mTvSwitch.setText("切换语音");
    }

    //切换到语音留言
    @Override
    public void swichVoice() {
        StatusBarUtils.setAppStatusBarColor(this, 0xFF2F9EA6);
        isVoiceType = true;
        mViewSwitchBg.setBackgroundResource(R.drawable.bg_pic_voice);
        mScrollView.setVisibility(View.GONE);
        mTvVoicePlay.setVisibility(isRecordDone ? View.VISIBLE : View.GONE);
        mTvVoiceReStar.setVisibility(isRecordDone ? View.VISIBLE : View.GONE);
        // In voice mode the send button appears only once a recording is done.
        mBtnSend.setVisibility(isRecordDone ? View.VISIBLE : View.GONE);
        mBtnSend.setBackgroundResource(R.drawable.shape_circle_blue_btn);
        mRlVoice.setVisibility(View.VISIBLE);
        mTvSwitch.setText("切换文字");
    }

    //上传语音留言成功
    @Override
    public void uploadVoiceFileToOss(String ossPath) {
        mPresenter.rptVoiceMessage(custGlobalId, ossPath, "", familyId, msgLength);
    }

    //留言成功
    @Override
    public void rptSuc() {
        // The recording is removed by deleting everything in the record directory, not only
        // recordPath. This also happens after a text send if a recording had been made.
        if (isVoiceType || isRecordDone) { //清除录音文件
            isRecordDone = false;
            FileUtils.delAllFile(FileUtils.VoiceRecordDir);
        }
        // Clearing the text also runs the watcher, which turns the send background grey before
        // swichVoice sets it back to blue.
        mEdtText.setText(""); //清除文本信息
        isContentHave = false;
        ToastUtil.show("发送成功！");
        // Every successful send ends in voice mode with no recording.
        swichVoice(); //录音界面显示
    }

    //留言失败
    @Override
    public void rptFail() {
        // On failure the recording is thrown away too, so the user must record again to retry.
        if (isVoiceType || isRecordDone) { //录音留言重置
            isRecordDone = false;
            FileUtils.delAllFile(FileUtils.VoiceRecordDir);
        }
        mEdtText.setText(""); //清除文本信息
        isContentHave = false;
        ToastUtil.show("发送失败！");
        swichVoice(); //录音界面显示
    }

    //播放录音
    @Override
    public void voicePlay() {
        // Any earlier playback is released before the new one starts.
        MediaManager.release(); //重置录音播放
        MediaManager.playSound(recordPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so that no player outlives the activity.
        MediaManager.release(); //释放录音播放
        super.onDestroy();
    }

    /**
     * 文字输入监听
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text counts, whitespace included. This flag is what the send handler
            // checks, and the button color follows it.
            if (s.length() == 0) { //无留言
                isContentHave = false;
                mBtnSend.setBackgroundResource(R.drawable.shape_circle_gray_btn);
            } else { //有留言
                isContentHave = true;
                mBtnSend.setBackgroundResource(R.drawable.shape_circle_blue_btn);
            }
        }
    };
}
