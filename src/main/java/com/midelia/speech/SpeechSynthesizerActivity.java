/*
 * Runs a full-screen screen that can show over the lock screen and pauses wake-up listening while
 * it exists. It restarts wake-up in onStop. While attached to SpeechSubject, update logs every
 * event, speaks a fixed reply on a final recognition result and restarts recognition after an
 * error. The synthesizer is set up only after the permission callback reports success, and it is
 * set up on a background thread.
 */
package com.midelia.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.ISpeechObserver;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.RecognizerHelper;
import com.midelia.speech.recognizer.WakeUpHelper;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;
import com.midelia.speech.speak.SpeechSynthesizerHelper;

public class SpeechSynthesizerActivity extends AppCompatActivity implements ISpeechObserver {


    private final String TAG = "MainActivity";


    protected TextView txtLog;
    protected Button btn;
    protected Button stopBtn;

    protected TextView txtResult;

    private boolean logTime = true;
    /**
     * Written as the first line of the log view by initView.
     */
    private static String DESC_TEXT = "语音合成测试";


    public static void open(Context context) {
        context.startActivity(new Intent(context, SpeechSynthesizerActivity.class));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate");
        // The full-screen, dismiss-keyguard and show-when-locked flags let this screen appear over
        // a locked device when WakeUpTestActivity opens it on WAKEUP_SUCCESS.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        setContentView(R.layout.activity_speech_synthesizer);
        initView();

        // Wake-up is paused while this screen is active; onStop starts it again.
        WakeUpHelper.getInstance().stop();


        // Attaching before startRecognizer lets update receive the events from the recognition
        // started just below; onDestroy detaches.
        SpeechSubject.getInstance().attach(this);
        // The synthesizer is not initialised here; that happens in onRequestPermissionsResult
        // through initSpeechSynthesizer once the helper reports a grant.
        SpeechSynthesizerHelper.getInstance().initPermission(this);
        startRecognizer();
    }


    /**
     * init runs on a new thread so it does not block the main thread; the second argument is
     * passed as null.
     */
    private void initSpeechSynthesizer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SpeechSynthesizerHelper.getInstance().init(SpeechSynthesizerActivity.this, null);
            }
        }).start();

    }

    /**
     * Cancelling first drops any running session before offline mode is enabled and a new one
     * starts; update calls this again after asr_finish_error.
     */
    private void startRecognizer() {
        RecognizerHelper.getInstance().cancel();
        RecognizerHelper.getInstance().enableOffline(true);
        RecognizerHelper.getInstance().start();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.e(TAG, "onNewIntent");
        WakeUpHelper.getInstance().stop();
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to a stopped instance skips onCreate() and onNewIntent(), so wake-up is
        // stopped here too.
        WakeUpHelper.getInstance().stop();
    }

    /**
     * Wake-up restarts when the screen is no longer visible, pairing with the stops in onCreate,
     * onNewIntent and onRestart.
     */
    @Override
    protected void onStop() {
        LogUtils.e(TAG, "onStop");
        WakeUpHelper.getInstance().start();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaching stops SpeechSubject from calling update on a destroyed activity; the
        // synthesizer is released afterwards.
        SpeechSubject.getInstance().detach(this);
        SpeechSynthesizerHelper.getInstance().release();
        super.onDestroy();
    }


    /**
     * When logTime is true, the current time in milliseconds is appended. The view then gets the
     * text plus two newlines, and update adds a third, so "abc" appears as "abc  ;time=<millis>"
     * followed by blank lines.
     */
    private void printLog(String text) {
        if (logTime) {
            text += "  ;time=" + System.currentTimeMillis();
        }
        text += "\n";
        LogUtils.i(getClass().getName(), text);
        txtLog.append(text + "\n");
    }

    private void initView() {
        txtLog = (TextView) findViewById(R.id.txtLog);
        txtLog.setText(DESC_TEXT + "\n");

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper reports the permission outcome as a Boolean: true starts synthesizer init,
        // false shows the "权限被禁" (permission denied) toast.
        SpeechSynthesizerHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, new OnResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    initSpeechSynthesizer();
                } else {
                    ToastUtil.show("权限被禁");
                }
            }
        });



    }




    /**
     * Every event's data is logged, even one with no action, before the action is checked.
     */
    @Override
    public void update(SpeechEvent eventParams) {
        printLog(eventParams.getData() + "\n");

        if (TextUtils.isEmpty(eventParams.getAction())) {
            return;
        }
        if (eventParams.getAction().equals("asr_final_result")) {
            // Any speech still playing is stopped first, so the reply below does not overlap it.
            SpeechSynthesizerHelper.getInstance().stop();
            LogUtils.e(TAG, "SpeechParseResultVo==" + eventParams.getData());
            // A reply is spoken only when the final result's data is a SpeechParseResultVo; other
            // data types are only logged.
            if(eventParams.getData() instanceof SpeechParseResultVo){
                SpeechParseResultVo speechParseResultVo = (SpeechParseResultVo)eventParams.getData();
                if(speechParseResultVo!=null) {
                        SpeechSynthesizerHelper.getInstance().speak("好像你什么都什么浊晃是浊晃是哪个只");
                    }
            }
        } else if (eventParams.getAction().equals("asr_finish_error")) {
            // Recognition restarts after an error, so the screen keeps listening.
            startRecognizer();
        }
    }
}
