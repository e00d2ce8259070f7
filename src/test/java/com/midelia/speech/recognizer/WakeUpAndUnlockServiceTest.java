package com.midelia.speech.recognizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.speech.Microphone;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.speech.SpeechSynthesizerActivity;
import com.midelia.speech.observer.ISpeechObserver;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.speech.recognizer.domain.WakeUpResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The background speech service: the wake word opens the configured screen, and a recognised
 * phrase reaches the observers as the parse result the command strategies read.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeUpAndUnlockServiceTest {
    private final List<SpeechEvent> mEvents = new ArrayList<>();
    private final ISpeechObserver mObserver = mEvents::add;
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(mApp, false);
        Robolectric.buildService(WakeUpAndUnlockService.class).create();
        SpeechSubject.getInstance().attach(mObserver);
    }

    @After
    public void tearDown() {
        SpeechSubject.getInstance().detach(mObserver);
        WakeUpHelper.getInstance().release();
    }

    @Test
    public void wakeWordOpensTheConfiguredScreenWithTheResult() {
        WakeUpHelper.getInstance().setWakeUpActivity(SpeechSynthesizerActivity.class.getName(), "key_data");
        WakeUpHelper.getInstance().start();

        assertTrue(Microphone.sayWakeWord("小美小美"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SpeechSynthesizerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("小美小美", ((WakeUpResult) started.getSerializableExtra("key_data")).getWord());
        assertEquals("WAKEUP_SUCCESS", mEvents.get(mEvents.size() - 1).getAction());
    }

    @Test
    public void recognisedPhraseReachesObserversAsItsParse() {
        RecognizerHelper.getInstance().start();

        assertTrue(Microphone.say("打开客厅灯",
                "[{\"domain\":\"devices\",\"intent\":\"open\",\"object\":{\"deviceName\":\"客厅灯\"}}]"));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> actions = new ArrayList<>();
        SpeechParseResultVo parse = null;
        for (SpeechEvent event : mEvents) {
            actions.add(event.getAction());
            if ("asr_final_result".equals(event.getAction())) {
                parse = (SpeechParseResultVo) event.getData();
            }
        }
        assertTrue(actions.toString(), actions.containsAll(java.util.Arrays.asList("asr_ready", "asr_begin", "asr_end", "asr_exit")));
        assertEquals("打开客厅灯", parse.getRawText());
        assertEquals("devices", parse.getOpType());
        assertEquals("open", parse.getOpAction());
        assertEquals("客厅灯", parse.getName("deviceName"));
    }

    @Test
    public void nothingHeardEndsInAFinishError() {
        RecognizerHelper.getInstance().start();
        RecognizerHelper.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("asr_finish_error", mEvents.get(mEvents.size() - 2).getAction());
        assertEquals("asr_exit", mEvents.get(mEvents.size() - 1).getAction());
    }
}
