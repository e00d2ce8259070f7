/*
 * Provides a test screen for wake-up and recognition. onCreate creates WakeUpAndUnlockService,
 * wires the buttons and, after 3 seconds, hands RecognizerHelper a map of slot names to word
 * lists; the start button starts wake-up and hands over a second map. Events are observed only
 * between onStart and onStop. Each event is logged with a timestamp; asr_exit restarts
 * recognition, WAKEUP_INIT starts wake-up and WAKEUP_SUCCESS opens SpeechSynthesizerActivity. A
 * daemon, given the string that matches this package, is started in onStop and on
 * TRIM_MEMORY_UI_HIDDEN and stopped in onResume.
 */
package com.midelia.speech;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.ISpeechObserver;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.RecognizerHelper;
import com.midelia.speech.recognizer.WakeUpAndUnlockService;
import com.midelia.speech.recognizer.WakeUpHelper;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试 识别方法的调用 及回调
 */
public class WakeUpTestActivity extends AppCompatActivity implements ISpeechObserver {


    private final String TAG = "WakeUpTestActivity";


    protected TextView txtLog;
    protected Button btn;
    protected Button stopBtn;


    /**
     * Written at the top of the log view by initView as the on-screen prompt.
     */
    private final static String DESC_TEXT = "请说指点指点，进行唤醒，进入语音合成。”";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wakeup_test);
        initView();
        WakeUpAndUnlockService.newInstance(this);


        // Posting on btn runs this block on the main thread 3000 ms after onCreate, so initView
        // must have assigned btn first.
        btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> deviceNames = new ArrayList<String>();
                deviceNames.add("电视");
                deviceNames.add("宝箱");
                // Each key is a slot name and each value holds the words for that slot; one word
                // can appear under several keys, as "宝箱" does under deviceName, guardName and
                // videoName.
                Map<String, List<String>> map = new HashMap<>();
                map.put("deviceName", deviceNames);
                List<String> sceneNames = new ArrayList<String>();
                sceneNames.add("回家吧");
                map.put("sceneName", sceneNames);
                List<String> guardNames = new ArrayList<String>();
                guardNames.add("宝箱");
                map.put("guardName", guardNames);
                List<String> activityNames = new ArrayList<String>();
                activityNames.add("我的");
                map.put("activityName", activityNames);
                List<String> telephoneNames = new ArrayList<String>();
                telephoneNames.add("jj");
                map.put("telephoneName", telephoneNames);
                List<String> videoNames = new ArrayList<String>();
                videoNames.add("一");
                videoNames.add("宝箱");
                map.put("videoName", videoNames);
                List<String> actions = new ArrayList<String>();
                actions.add("臀部悬空");
                map.put("bedAction", actions);

                // Declared as ArrayList but stored like the other lists, since the map's value
                // type is List.
                ArrayList<String> goods = new ArrayList<>();
                goods.add("水");
                map.put("goods", goods);
                RecognizerHelper.getInstance().setSlotDataParam(map);
            }
        }, 3000);


        // Clears the log and cancels recognition only; nothing here starts a new session.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtLog.setText("");
                RecognizerHelper.getInstance().cancel();
            }
        });

        // Stops wake-up only; the daemon is stopped separately in onResume.
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WakeUpHelper.getInstance().stop();
            }
        });

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wake-up starts before the slot data is replaced with the map built below.
                WakeUpHelper.getInstance().start();



                List<String> deviceNames = new ArrayList<String>();
                deviceNames.add("木箱");
                deviceNames.add("电视");

                // Unlike the delayed map, this one has no bedAction or goods entries.
                Map<String, List<String>> map = new HashMap<>();
                map.put("deviceName", deviceNames);

                List<String> sceneNames = new ArrayList<String>();
                sceneNames.add("我回家吧");
                sceneNames.add("回家吧");
                map.put("sceneName", sceneNames);

                List<String> guardNames = new ArrayList<String>();
                guardNames.add("门口");
                map.put("guardName", guardNames);

                List<String> activityNames = new ArrayList<String>();
                activityNames.add("首页");
                map.put("activityName", activityNames);
                List<String> telephoneNames = new ArrayList<String>();
                telephoneNames.add("kk");
                map.put("telephoneName", telephoneNames);

                List<String> videoNames = new ArrayList<String>();
                videoNames.add("炎");
                map.put("videoName", videoNames);

                // deviceName already holds this same list, so HashMap.put replaces the value with
                // an identical one and the map is unchanged.
                map.put("deviceName", deviceNames);
                RecognizerHelper.getInstance().setSlotDataParam(map);



            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop means update runs only while the screen is
        // visible, so a WAKEUP_SUCCESS that arrives while it is stopped does not open the
        // synthesizer from here.
        SpeechSubject.getInstance().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the daemon that onStop or onTrimMemory started while the screen was hidden.
        WakeUpHelper.getInstance().stopDaemon();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.e(TAG, "onTrimMemory:level==" + level);

        // TRIM_MEMORY_UI_HIDDEN arrives when the UI is no longer visible. startDaemon can
        // therefore be called both here and in onStop for the same hide.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            LogUtils.e(TAG, "onTrimMemory: ui已经隐藏，可以释放ui");

            WakeUpHelper.getInstance().startDaemon("com.midelia.speech");
        }
    }

    @Override
    protected void onStop() {
        LogUtils.e(TAG, "onStop");
        // The daemon starts before super.onStop, and the observer is detached only after
        // super.onStop returns.
        WakeUpHelper.getInstance().startDaemon("com.midelia.speech");

        super.onStop();
        SpeechSubject.getInstance().detach(this);
    }


    /**
     * Builds a "yyyy-MM-dd HH:mm:ss:SSS" timestamp line, then the text and a newline. Because
     * update passes data plus "\n", each event ends with a blank line. A new formatter is created
     * on each call.
     */
    private void printLog(String text) {
        LogUtils.i(getClass().getName(), text);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String txt = simpleDateFormat.format(new Date());
        txt += "\n";
        txt += text+ "\n";

        txtLog.append(txt);
    }

    private void initView() {
        txtLog = (TextView) findViewById(R.id.txtLog);

        // Both buttons must be found here, before onCreate posts on btn and sets click listeners
        // on both.
        btn = (Button) findViewById(R.id.btn);
        stopBtn = (Button) findViewById(R.id.btn_stop);

        txtLog.setText(DESC_TEXT + "\n");
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The recognizer helper reports the permission outcome as a Boolean: true starts wake-up,
        // false shows the "权限被禁" (permission denied) toast.
        RecognizerHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, new OnResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    WakeUpHelper.getInstance().start();
                } else {
                    ToastUtil.show("权限被禁");
                }
            }
        });


    }




    @Override
    public void update(SpeechEvent eventParams) {
        // Logging happens before the empty check, so events without an action still show their
        // data.
        String action = eventParams.getAction();
        printLog(eventParams.getData() + "\n");
        if (TextUtils.isEmpty(action)) return;


        // Returning on an empty action above also keeps a null action out of this String switch,
        // which would throw on null. Matching is case-sensitive: "OFFLINE_UNLOADED" and the
        // WAKEUP_ actions must arrive in upper case. Cases that only break are logged by printLog
        // and nothing more.
        switch (action) {
            case "asr_ready":
                break;
            case "asr_begin":
                break;
            case "asr_end":
                break;
            case "asr_partial_result":
                break;
            case "asr_final_result":
                break;
            case "asr_finish":
                break;
            case "asr_finish_error":
                break;
            case "asr_long_finish":
                break;
            case "asr_volume":
                break;
            case "asr_audio":
                break;
            case "offline_loaded":
                break;
            case "OFFLINE_UNLOADED":
                break;
            case "asr_online_nlu_result":
                break;
            case "asr_exit":
                // Uses the same cancel, enable-offline, start order as
                // SpeechSynthesizerActivity.startRecognizer, so a new recognition session begins
                // after each exit.
                RecognizerHelper.getInstance().cancel();
                RecognizerHelper.getInstance().enableOffline(true);
                RecognizerHelper.getInstance().start();
                break;
            case "WAKEUP_INIT":
                // Wake-up starts once its init event arrives.
                WakeUpHelper.getInstance().start();
                break;
            case "WAKEUP_SUCCESS":
                // The opened screen stops wake-up in onCreate and restarts it in its own onStop.
                SpeechSynthesizerActivity.open(this);
                break;

        }
    }
}
