/*
 * Runs a speech screen that shows a conversation as a list of SpeechShowData rows, shared with the
 * view, and reacts to SpeechEvent actions from SpeechSubject while attached between onStart and
 * onStop. Each recognised utterance or reply is appended through addData, and replies are voiced
 * through speak after an optional delay. The isInitialized flag marks the span from init to the
 * first "asr_ready" event, which produces a wake-up greeting. The isAlreadyError flag decides
 * whether a recognition error is answered or only retried. timerFinish keeps a 30-second countdown
 * that closes the screen, restarted by final results and answered errors.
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
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;
import com.midelia.speech.speak.SpeechSynthesizerHelper;
import com.midelia.zhwy.modules.speech.contract.SpeechAutoShowContract;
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
 * @description: 语音主动唤醒
 */
public class SpeechAutoShowActivityPresenter extends SpeechAutoShowContract.Presenter implements ISpeechObserver {

    /**
     * The same list instance is handed to the view in init, so it is changed in place and each
     * change is followed by a notify call.
     */
    private List<SpeechShowData> dataList;
    private SpeechAutoShowContract.View view;
    /**
     * True from init until the first "asr_ready" event; while true, speak waits 1500 ms and
     * onResume does not restart the recognizer.
     */
    private boolean isInitialized;
    /**
     * Pending 30-second close countdown; timerFinish replaces it and onDestroy cancels it.
     */
    private Subscription subscriptionTimer;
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
     * Last wake word, used to build the greeting on the next ready event; stays empty if no
     * WAKEUP_SUCCESS event has arrived.
     */
    private String wakeUpValue = "";

    public SpeechAutoShowActivityPresenter(SpeechAutoShowContract.View view) {
        this.view = view;
        this.dataList = new ArrayList<>();
    }

    @Override
    public void init() {
        // The view gets the list before any row is added, so later notify calls refer to the rows
        // it holds.
        view.setWakeupContentData(dataList);
        isInitialized = true;
        ServiceFactory.getInstance().getSpeechService().disuseMicrophone();
        startRecognizer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop limits event handling to the time the screen is
        // started.
        SpeechSubject.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so neither can call finishActivity or speak after teardown;
        // the synthesizer is released after that.
        if (subscriptionTimer != null && !subscriptionTimer.isUnsubscribed()) {
            subscriptionTimer.unsubscribe();
            subscriptionTimer = null;
        }
        if (subscriptionSynthesizerTimer != null && !subscriptionSynthesizerTimer.isUnsubscribed()) {
            subscriptionSynthesizerTimer.unsubscribe();
            subscriptionSynthesizerTimer = null;
        }
        SpeechSynthesizerHelper.getInstance().release();
        super.onDestroy();
    }

    private void startRecognizer() {
        // Cancelling first drops any running session before offline mode is set and a new session
        // starts.
        RecognizerHelper.getInstance().cancel();//取消引擎
        RecognizerHelper.getInstance().enableOffline(true);
        RecognizerHelper.getInstance().start();
    }

    @Override
    public void addData(SpeechShowData data) {
        // position is the index the new row takes. On an empty list the whole set is refreshed;
        // otherwise, e.g. with 3 rows, the row lands at 3 and notifyItemRangeInserted(3, 1) is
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
        LogUtils.e("SpeechAutoShowActivityPresenter", "speak");
        if (subscriptionSynthesizerTimer != null && !subscriptionSynthesizerTimer.isUnsubscribed()) {
            subscriptionSynthesizerTimer.unsubscribe();
            subscriptionSynthesizerTimer = null;
        }
        // In "asr_ready", speak runs before isInitialized is cleared, so the greeting waits 1500
        // ms and later replies play at once.
        subscriptionSynthesizerTimer = Observable.timer(isInitialized ? 1500 : 0, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // Stopping first cuts off any utterance still playing before the new text starts.
                SpeechSynthesizerHelper.getInstance().stop();
                SpeechSynthesizerHelper.getInstance().speak(text);
            }
        });
    }

    @Override
    public void timerFinish() {
        if (subscriptionTimer != null && !subscriptionTimer.isUnsubscribed()) {
            subscriptionTimer.unsubscribe();
            subscriptionTimer = null;
        }
        // Each call restarts the full 30 seconds; when it elapses the view finishes the activity,
        // and a timer error is only logged.
        subscriptionTimer = Observable.timer(30, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                view.finishActivity();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                LogUtils.e("SpeechAutoShowActivityPresenter", "e==" + t.getMessage());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SpeechSynthesizerHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, new OnResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // True lets the view set up the synthesizer; false only shows a toast, so speech
                // stays unavailable.
                if (result) {
                    view.initSpeechSynthesizer();//初始化语音合成引擎
                } else {
                    ToastUtil.show("权限被禁用，请打开！");
                }
            }
        });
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
    public void onNewIntent(Intent intent) {
        LogUtils.e("SpeechAutoShowActivityPresenter", "onNewIntent");
        // Only the rows are cleared; flags, wake word and timers keep their state.
        dataList.clear();
        view.notifyDataSetChanged();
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
    public void update(SpeechEvent event) {
        LogUtils.e("SpeechAutoShowActivityPresenter", "event==" + event + " isInitialized==" + isInitialized + " isAlreadyError==" + isAlreadyError);
        SpeechShowData data = null;
        // Actions not listed here, and "asr_exit", change nothing.
        switch (event.getAction()) {
            case "asr_ready":
                if (isInitialized) {
                    // Only the first ready event after init adds a greeting; clearing the flag
                    // makes later ready events add nothing.
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getWakeUpRespond(wakeUpValue));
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
                    // The raw text is shown, the error flag is cleared so the next error gets a
                    // reply, and the close countdown restarts before the handler chosen by op type
                    // processes the result.
                    addData(SpeechShowData.bulid().setSpeechText(parseResult.getRawText()));
                    isAlreadyError = false;
                    timerFinish();
                    new SpeechControlContextHandler(parseResult.getOpType()).controlSpeech(parseResult);
                }
                break;
            case "WAKEUP_SUCCESS":
                if (event.getData() instanceof WakeUpResult) {
                    WakeUpResult result = (WakeUpResult) event.getData();
                    // The wake word is stored for the next greeting and shown, and the recognizer
                    // restarts to listen for a command.
                    wakeUpValue = result.getWord();
                    addData(SpeechShowData.bulid().setSpeechText(result.getWord()));
                    startRecognizer();
                }
                break;

            case "asr_finish_error":
                // Two errors in a row: the first adds and speaks a failure reply, sets the flag
                // and restarts the countdown; the second only restarts the recognizer.
                if (!isAlreadyError) {
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getRecognizerFailsRespond());
                    addData(data);
                    speak(data.getSpeechRespond());
                    isAlreadyError = true;
                    timerFinish();
                } else {
                    startRecognizer();
                }
                break;

            case "control_other":
                // Unlike "asr_finish_error", this case replies every time, whatever the flag
                // holds.
                data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getRecognizerFailsRespond());
                addData(data);
                speak(data.getSpeechRespond());
                isAlreadyError = true;
                timerFinish();
                break;

            case "control_success":
                if (event.getData() != null && event.getData() instanceof SpeechParseResultVo) {
                    SpeechParseResultVo parseResult = (SpeechParseResultVo) event.getData();
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getSuccesRespone(parseResult));
                    addData(data);
                    speak(data.getSpeechRespond());
                }
                // The flag is set even when the data is not a SpeechParseResultVo and no row is
                // added; no countdown is restarted here.
                isAlreadyError = true;
                break;

            case "control_fails":
                if (event.getData() != null && event.getData() instanceof SpeechParseResultVo) {
                    SpeechParseResultVo parseResult = (SpeechParseResultVo) event.getData();
                    data = SpeechShowData.bulid().setSpeechRespond(SpeechRespondUtils.getFailsRespone(parseResult));
                    addData(data);
                    speak(data.getSpeechRespond());
                }
                isAlreadyError = true;

                break;

            case "control_finish":
                // Closes the screen at once, without waiting for the countdown.
                view.finishActivity();
                break;
        }

    }
}
