/*
 * Runs a speech details screen that keeps a timestamped conversation as SpeechShowData rows,
 * shared with the view, and reacts to SpeechEvent actions from SpeechSubject while attached
 * between onStart and onStop. init adds a title row and starts the recognizer. The first
 * "asr_ready" event afterwards adds and speaks a greeting, and later events add recognised text or
 * spoken replies through addData and speak. There is no auto-close countdown; the screen closes
 * only on "control_finish". A wake-up toggle flips between handing the microphone to the shared
 * speech service and releasing WakeUpHelper.
 */
package com.midelia.zhwy.modules.speech.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.ISpeechObserver;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.RecognizerHelper;
import com.midelia.speech.recognizer.WakeUpHelper;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;
import com.midelia.speech.speak.SpeechSynthesizerHelper;
import com.midelia.zhwy.modules.speech.contract.SpeechDetailsContract;
import com.midelia.zhwy.modules.speech.domain.SpeechShowData;
import com.midelia.zhwy.modules.speech.handler.SpeechControlContextHandler;
import com.midelia.zhwy.modules.speech.utils.SpeechRespondUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @description: 语音详情：被动唤醒
 */
public class SpeechDetailsActivityPresenter extends SpeechDetailsContract.Presenter implements ISpeechObserver {

    /**
     * Starts as true, so the button first shows wake-up on; each onWakeupClick flips it.
     */
    private boolean isOpenWakeup = true;
    /**
     * True from init until the first "asr_ready" event; while true, speak waits 1500 ms and
     * onResume does not restart the recognizer.
     */
    private boolean isInitialized;
    private List<SpeechShowData> dataList;
    private SpeechDetailsContract.View view;
    /**
     * Pending delayed speech; a new speak call cancels it, so only the latest text is voiced.
     */
    private Subscription subscriptionSynthesizerTimer;
    /**
     * Cleared by each final recognition result and set by answered errors and control outcomes;
     * while set, a recognition error only restarts the recognizer.
     */
    private boolean isAlreadyError;
    /**
     * Wake word from the last WAKEUP_SUCCESS event, used to build the greeting; empty if none has
     * arrived.
     */
    private String wakeUpValue = "";

    public SpeechDetailsActivityPresenter(SpeechDetailsContract.View view) {
        this.view = view;
        this.dataList = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop limits event handling to the time the screen is
        // started.
        SpeechSubject.getInstance().attach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While isInitialized is true, init has already started the recognizer, so it is not
        // restarted here.
        if (!isInitialized) {
            startRecognizer();
        }
    }

    @Override
    public void onStop() {
        // Detaching first stops events from arriving while speech, recognition and the microphone
        // are being handed back.
        SpeechSubject.getInstance().detach(this);
        SpeechSynthesizerHelper.getInstance().stop();//停止合成
        RecognizerHelper.getInstance().cancel();//停止语义识别
        ServiceFactory.getInstance().getSpeechService().useMicrophone(false);//开启麦克风
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending speech keeps speak from running on a released synthesizer.
        if (subscriptionSynthesizerTimer != null && !subscriptionSynthesizerTimer.isUnsubscribed()) {
            subscriptionSynthesizerTimer.unsubscribe();
            subscriptionSynthesizerTimer = null;
        }
        SpeechSynthesizerHelper.getInstance().release();//release 释放合成模块
        super.onDestroy();
    }

    @Override
    public void init() {
        // The view gets the list before the title row is added, so the first addData call
        // refreshes a list it already holds.
        view.setWakeupContentData(dataList);
        view.setWakeupBtn(isOpenWakeup);
        isInitialized = true;
        addData(SpeechShowData.bulid().setTitle("已唤醒").setTime());
        ServiceFactory.getInstance().getSpeechService().disuseMicrophone();//停止麦克风
        startRecognizer();
    }

    private void startRecognizer() {
        // Cancelling first drops any running session before offline mode is set and a new session
        // starts.
        RecognizerHelper.getInstance().cancel();//取消引擎
        RecognizerHelper.getInstance().enableOffline(true);//开启离线模式 (离线识别)
        RecognizerHelper.getInstance().start();
    }

    @Override
    public void onWakeupClick() {
        // The button state is updated before the microphone or wake-up side is changed.
        isOpenWakeup = !isOpenWakeup;
        view.setWakeupBtn(isOpenWakeup);
        // Turning wakeup on hands the microphone back to the shared speech service; turning it off
        // releases WakeUpHelper.
        if (isOpenWakeup) {
            ServiceFactory.getInstance().getSpeechService().useMicrophone(false);//开启麦克风
        } else {
            WakeUpHelper.getInstance().release();
        }
    }

    @Override
    public void removeData() {
        // The list is cleared in place because the view holds the same instance.
        dataList.clear();
        view.clearWakeupContentData();
    }

    @Override
    public void addData(SpeechShowData data) {
        // position is the index the new row takes. On an empty list the whole set is refreshed;
        // otherwise, e.g. with 4 rows, the row lands at 4 and notifyItemRangeInserted(4, 1) is
        // reported. The view then scrolls to the last index.
        int position = dataList.size();
        dataList.add(data);
        if (position == 0) {
            view.notifyDataSetChanged();
        } else {
            view.notifyItemRangeInserted(position, dataList.size() - position);
        }
        view.scrollToPosition(dataList.size() - 1);
    }

    @Override
    public void speak(final String text) {
        if (subscriptionSynthesizerTimer != null && !subscriptionSynthesizerTimer.isUnsubscribed()) {
            subscriptionSynthesizerTimer.unsubscribe();
            subscriptionSynthesizerTimer = null;
        }
        // In "asr_ready", speak runs before isInitialized is cleared, so the greeting waits 1500
        // ms and later replies play at once.
        subscriptionSynthesizerTimer = Observable.timer(isInitialized ? 1500 : 0, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                SpeechSynthesizerHelper.getInstance().stop();//停止合成
                SpeechSynthesizerHelper.getInstance().speak(text);//开始语音合成
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SpeechSynthesizerHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, new OnResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // True lets the view set up the synthesizer; false only shows a toast.
                if (result) {
                    view.initSpeechSynthesizer();//初始化语音合成引擎
                } else {
                    ToastUtil.show("权限被禁用，请打开！");
                }
            }
        });
    }

    @Override
    public void update(SpeechEvent event) {
        LogUtils.e("SpeechDetailsActivityPresenter", "event==" + event + " isInitialized==" + isInitialized + " isAlreadyError==" + isAlreadyError);
        SpeechShowData data = null;
        // Actions not listed here, and "asr_exit", change nothing.
        switch (event.getAction()) {
            case "asr_ready":
                // Only the first ready event after init adds a greeting; clearing the flag makes
                // later ready events add nothing.
                if (isInitialized) {
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getWakeUpRespond(wakeUpValue)).setTime();

                    addData(data);
                    speak(data.getSpeechRespond());
                    isInitialized = false;
                }
                break;
            case "asr_exit":
                break;
            case "asr_final_result":
                Object parseResultVo = event.getData();
                if (parseResultVo instanceof SpeechParseResultVo) {
                    SpeechParseResultVo parseResult = (SpeechParseResultVo) parseResultVo;
                    data = SpeechShowData.bulid().setSpeechText(parseResult.getRawText()).setTime();
                    // The raw text is shown and the error flag cleared, so the next error gets a
                    // reply, before the handler chosen by op type processes the result.
                    addData(data);
                    isAlreadyError = false;
                    new SpeechControlContextHandler(parseResult.getOpType()).controlSpeech(parseResult);
                }
                break;
            case "WAKEUP_SUCCESS":
                // A title row is added even when the data is not a WakeUpResult, and the
                // recognizer is not restarted here.
                addData(SpeechShowData.bulid().setTitle("已唤醒").setTime());
                if (event.getData() instanceof WakeUpResult) {
                    WakeUpResult result = (WakeUpResult) event.getData();
                    wakeUpValue = result.getWord();
                }
                break;
            case "asr_finish_error":
                // Two errors in a row: the first adds and speaks a timestamped failure reply and
                // sets the flag; the second only restarts the recognizer.
                if (!isAlreadyError) {
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getRecognizerFailsRespond()).setTime();

                    addData(data);
                    speak(data.getSpeechRespond());
                    isAlreadyError = true;
                } else {
                    startRecognizer();
                }
                break;

            case "control_other":
                // Unlike "asr_finish_error", this case replies every time, whatever the flag
                // holds.
                data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getRecognizerFailsRespond()).setTime();

                addData(data);
                speak(data.getSpeechRespond());
                isAlreadyError = true;
                break;

            case "control_success":
                if (event.getData() != null && event.getData() instanceof SpeechParseResultVo) {
                    SpeechParseResultVo parseResult = (SpeechParseResultVo) event.getData();
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getSuccesRespone(parseResult)).setTime();
                    addData(data);
                    speak(data.getSpeechRespond());
                }
                // The flag is set even when the data is not a SpeechParseResultVo and no row is
                // added.
                isAlreadyError = true;
                break;

            case "control_fails":
                if (event.getData() != null && event.getData() instanceof SpeechParseResultVo) {
                    SpeechParseResultVo parseResult = (SpeechParseResultVo) event.getData();
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getFailsRespone(parseResult)).setTime();
                    addData(data);
                    speak(data.getSpeechRespond());
                }
                isAlreadyError = true;
                break;

            case "control_finish":
                view.finishActivity();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

}
