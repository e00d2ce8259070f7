/*
 * Edits a schedule memo whose text arrives in the memo extra and can attach a recorded voice note.
 * A finished recording shows a playable bar whose width depends on its length. Saving without a
 * recording returns the text at once. Saving with one first uploads the file, then reports the
 * uploaded reference with the user's global id and family id, and returns the memo plus the
 * resulting voice id as an OK result. Any failure in that chain restores the save label and asks
 * for a retry.
 */
package com.midelia.zhwy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.MediaManager;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.widget.AudioRecordButton;
import com.yongchun.library.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class EditSchedulememoActivity extends ToolbarActivity {
    String memo = "";

    @Override
    public boolean canBack() {
        return true;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.lay_edit_schedulememo;
    }

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_new_content)
    EditText mEtNewContent;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.iea_iv_voiceLine)
    ImageView mIeaIvVoiceLine;
    @Bind(R.id.iea_ll_singer)
    LinearLayout mIeaLlSinger;
    @Bind(R.id.iea_tv_voicetime1)
    TextView mIeaTvVoicetime1;
    @Bind(R.id.iea_iv_red)
    ImageView mIeaIvRed;
    @Bind(R.id.ll_voiceLine)
    LinearLayout mLlVoiceLine;
    @Bind(R.id.btn_saveVoice)
    AudioRecordButton mBtnSaveVoice;

    /**
     * Every animation that has been played; resetAnim rewinds all of them so that only the newest
     * bar animates.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();


    boolean IsRecoding = false;
    /**
     * Path of the last finished recording; empty means there is no voice note, and save then skips
     * the upload.
     */
    String recordPath = "";
    String GlobalId = "";
    /**
     * Id returned by the voice report, sent back under voiceIdList; it stays empty when nothing
     * was uploaded.
     */
    String voiceId = "";
    /**
     * Filled asynchronously by loadFamily; a voice report sent before that response arrives
     * carries it empty.
     */
    String familyId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("日程备忘");

        // Needs a stored user with a login record; the global id is later sent with the voice
        // report.
        GlobalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        initData();
    }


    private void initData() {
        UserHouseVo houseVo = PreferencesProvider.getUserInfo().getUserHouseVo();
        String houseNum = "";
        String compoundId = "";
        if (houseVo != null && houseVo.getHouseNum() != null && houseVo.getProjectId() != null) {
            houseNum = houseVo.getHouseNum();
            compoundId = houseVo.getProjectId();
        }

        if ("gswl".equals("mingshi")) {
            familyId = ApiKey.familyId;
        } else {
            // The family request runs on the io scheduler and delivers on the main thread; a
            // failed or empty response, or an error, leaves familyId unchanged.
            SelrorelFactory.getsTvboxApiSingleton().loadFamily(houseNum, compoundId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.isSuccess() && result.getData() != null) {
                            familyId = result.getData().getId();
                        }
                    }, throwable -> {
                    });
        }


        Intent mIntent = getIntent();
        if (mIntent == null)
            return;
        memo = mIntent.getStringExtra("memo");
        mEtNewContent.setText(memo);
        mBtnSaveVoice.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {

            @Override
            public boolean onStart() {
                mLlVoiceLine.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onFinished(float seconds, String filePath) {
                mBtnSaveVoice.setText("重新录制");
                recordPath = filePath;
                // Fractions are dropped, so 2.7 s becomes 2; a clip shorter than one second is
                // labelled 1'' but its bar still gets the width for 0 seconds.
                int secondsFill = (int) (seconds);

                mLlVoiceLine.setVisibility(View.VISIBLE);

                mIeaIvRed.setVisibility(View.VISIBLE);
                mIeaTvVoicetime1.setText((secondsFill > 0) ? secondsFill + "''" : "1''");
                RelativeLayout.LayoutParams voiceLineParams = (RelativeLayout.LayoutParams) mIeaIvVoiceLine.getLayoutParams();
                voiceLineParams.width = getVoiceLineWight(EditSchedulememoActivity.this, secondsFill);
                mIeaIvVoiceLine.setLayoutParams(voiceLineParams);

            }
        });


    }

    /**
     * Maps a length in seconds to a bar width in dp, converted to pixels: up to 2 s gives 90 dp, 3
     * to 10 s add 8 dp per second (5 s gives 130, 10 s gives 170), and longer clips grow 10 dp per
     * full ten seconds from 170 (11 s gives 180, 25 s gives 190).
     */
    public int getVoiceLineWight(Context context, int seconds) {
        int wight = 0;
        if (seconds <= 2)
            wight = ScreenUtils.dip2px(context, 90);
        else if (seconds <= 10)
            wight = ScreenUtils.dip2px(context, seconds * 8 + 90);
        else
            wight = ScreenUtils.dip2px(context, 10 * (seconds / 10) + 170);

        return wight;
    }


    /**
     * Adds the drawable once, then rewinds every tracked animation to frame 0 and stops it, so the
     * start that follows leaves only one bar animating.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable drawable : mAnimationDrawables) {
            drawable.selectDrawable(0);
            drawable.stop();

        }
    }

    @OnClick({R.id.btn_save, R.id.iea_iv_voiceLine})
    public void onClick(final View v) {
        int viewId = v.getId();
        // Save taps and voice-bar taps share this handler and are told apart by view id.
        if (viewId == R.id.btn_save) {
            mBtnSave.setText("正在保存，请稍后...");
            // With no recording, the text and the current voiceId are returned straight away, with
            // no network call.
            if (recordPath.length() == 0) {
                mBtnSave.setText("保存");
                ToastUtil.show("保存成功！");
                Intent mIntent = new Intent();
                mIntent.putExtra("memo", mEtNewContent.getText().toString());
                mIntent.putExtra("voiceIdList", voiceId);
                setResult(RESULT_OK, mIntent);
                finish();
            } else {
                // The button keeps the in-progress label until the report succeeds or the save fails.
                uploadvoice();
            }

        } else if (viewId == R.id.iea_iv_voiceLine) {
            IsRecoding = true;
            mIeaIvRed.setVisibility(View.GONE);
            final AnimationDrawable animationDrawable = (AnimationDrawable) mIeaLlSinger.getBackground();
            resetAnim(animationDrawable);
            animationDrawable.start();
            MediaManager.release();
            // When playback finishes, the animation is rewound to its first frame and stopped.
            MediaManager.playSound(recordPath,
                    new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                        }
                    });
        }
    }


    /**
     * Uploads the recorded file, then reports the uploaded reference as a voice message; each call
     * runs on io and its callback runs on the main thread.
     */
    private void uploadvoice() {
        File file = new File(recordPath);
        // A missing file clears recordPath, so the next save returns the text without uploading.
        if (!file.exists()) {
            recordPath = "";
            ToastUtil.show("录音文件出错，请重新录制！");
            return;
        }
        RequestBody Body = RequestBody.create(MediaType.parse("audio/**"), file);

        SelrorelFactory.getCommonSingleton().uploadVoiceFileToOss(Body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadResult -> {
                    if (uploadResult.isSuccess()
                            ) {
                        // A successful upload with empty data is treated as a bad recording, and
                        // the chain stops before the report.
                        if (uploadResult.getData().length() == 0) {
                            ToastUtil.show("录音文件出错，请重新录制！");
                            return;
                        }

                        // The report is sent only after the upload succeeds, because it needs the
                        // uploaded reference; it carries GlobalId and whatever familyId holds at
                        // this moment.
                        SelrorelFactory.getBasicCommonApiSingleton().rptVoiceMessageFromCommonBase("2", GlobalId, "", uploadResult.getData(), "", familyId, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(reportResult -> {
                                    if (reportResult.isSuccess()) {
                                        voiceId = reportResult.getData();

                                        // After a successful report the local recordings directory
                                        // is emptied, then the memo and voice id are returned and
                                        // the screen closes.
                                        FileUtils.delAllFile(FileUtils.VoiceRecordDir);
                                        ToastUtil.show("保存成功！");
                                        mBtnSave.setText("保存");
                                        Intent mIntent = new Intent();
                                        mIntent.putExtra("memo", mEtNewContent.getText().toString());
                                        LogUtils.e("EditSchedulememoActivity", "uploadvoice(EditSchedulememoActivity.java:248)" + voiceId);
                                        mIntent.putExtra("voiceIdList", voiceId);
                                        setResult(RESULT_OK, mIntent);
                                        finish();
                                    } else {
                                        // A rejected report and an error in either call both end
                                        // in onSaveFailed.
                                        onSaveFailed();
                                    }
                                }, throwable -> {
                                    onSaveFailed();
                                });


                    } else {
                        onSaveFailed();
                    }
                }, throwable -> {
                    onSaveFailed();
                });
    }

    /**
     * Restores the save label so the user can try again; recordPath is kept for that retry.
     */
    private void onSaveFailed() {
        mBtnSave.setText("保存");
        ToastUtil.show("保存失败，请重试！");
    }

    @Override
    protected void onDestroy() {
        // Releases MediaManager before the activity goes away, after any playback started from the
        // voice bar.
        MediaManager.release();
        super.onDestroy();
    }


}
