// Part of the Baidu speech SDK stand-in (com.baidu.speech), which no registry serves: what the phone's
// microphone hears. There is no speech engine, so a run or test says what the user speaks:
//   Microphone.sayWakeWord("小美小美")    started wake-up engines send
//       wp.data {"errorCode":0,"errorDesc":"wakup success","word":"小美小美"}
//   Microphone.say("打开客厅灯", nluResults) a listening recogniser sends asr.begin, asr.partial
//       (partial_result), asr.end, asr.partial (final_result), asr.finish {"error":0,...}, asr.exit.
// The final_result parameters are
//   {"results_recognition":[phrase],"best_result":phrase,"result_type":"final_result","error":0,
//    "origin_result":{"raw_text":phrase,"results":nluResults}}
// where nluResults is the offline grammar's parse that the run gives as a JSON array, e.g.
//   [{"domain":"devices","intent":"open","object":{"name":"客厅灯"},"parser":"bsg"}]
// (null gives []). Both return whether an engine was listening. All events come on the main thread.
// Commands: asr.start makes the recogniser listen (asr.ready); asr.stop with nothing heard ends
// with asr.finish error 7 (no match) and asr.exit; asr.cancel ends with asr.exit; asr.kws.load and
// asr.kws.unload answer asr.loaded and asr.unloaded; wp.start listens, wp.stop ends with wp.exit.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Microphone {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final List<Engine> sEngines = new CopyOnWriteArrayList<>();

    private Microphone() {
    }

    /** The user says the wake word; returns whether a wake-up engine was listening. */
    public static boolean sayWakeWord(String word) {
        boolean heard = false;
        for (Engine engine : sEngines) {
            if (engine instanceof WakeUp && engine.mListening) {
                heard = true;
                engine.emit("wp.data", json("errorCode", 0, "errorDesc", "wakup success", "word", word));
            }
        }
        return heard;
    }

    /** The user says a phrase; returns whether a recogniser was listening. */
    public static boolean say(String phrase, String nluResults) {
        boolean heard = false;
        for (Engine engine : sEngines) {
            if (engine instanceof Recognizer && engine.mListening) {
                heard = true;
                ((Recognizer) engine).recognize(phrase, nluResults);
            }
        }
        return heard;
    }

    private static String json(Object... keysAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    abstract static class Engine implements EventManager {

        private final List<EventListener> mListeners = new CopyOnWriteArrayList<>();
        boolean mListening;

        @Override
        public void registerListener(EventListener listener) {
            mListeners.add(listener);
            if (!sEngines.contains(this)) {
                sEngines.add(this);
            }
        }

        @Override
        public void unregisterListener(EventListener listener) {
            mListeners.remove(listener);
            if (mListeners.isEmpty()) {
                // Released: the engine hears nothing more.
                mListening = false;
                sEngines.remove(this);
            }
        }

        void emit(String name, String params) {
            sHandler.post(() -> {
                for (EventListener listener : mListeners) {
                    listener.onEvent(name, params, null, 0, 0);
                }
            });
        }
    }

    static final class Recognizer extends Engine {

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            switch (name) {
                case "asr.start":
                    mListening = true;
                    emit("asr.ready", null);
                    break;
                case "asr.stop":
                    if (mListening) {
                        mListening = false;
                        emit("asr.finish", json("error", 7, "sub_error", 7001, "desc", "No recognition result match"));
                        emit("asr.exit", null);
                    }
                    break;
                case "asr.cancel":
                    if (mListening) {
                        mListening = false;
                        emit("asr.exit", null);
                    }
                    break;
                case "asr.kws.load":
                    emit("asr.loaded", null);
                    break;
                case "asr.kws.unload":
                    emit("asr.unloaded", null);
                    break;
                default:
                    break;
            }
        }

        void recognize(String phrase, String nluResults) {
            mListening = false;
            try {
                JSONArray recognition = new JSONArray().put(phrase);
                JSONObject origin = new JSONObject().put("raw_text", phrase)
                        .put("results", nluResults == null ? new JSONArray() : new JSONArray(nluResults));
                emit("asr.begin", null);
                emit("asr.partial", json("results_recognition", recognition, "best_result", phrase,
                        "result_type", "partial_result", "error", 0));
                emit("asr.end", null);
                emit("asr.partial", json("results_recognition", recognition, "best_result", phrase,
                        "result_type", "final_result", "error", 0, "origin_result", origin));
                emit("asr.finish", json("error", 0, "sub_error", 0, "desc", "Speech Recognize success."));
                emit("asr.exit", null);
            } catch (JSONException e) {
                throw new IllegalArgumentException("nluResults is not a JSON array: " + nluResults, e);
            }
        }
    }

    static final class WakeUp extends Engine {

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("wp.start".equals(name)) {
                mListening = true;
            } else if ("wp.stop".equals(name) && mListening) {
                mListening = false;
                emit("wp.exit", null);
            }
        }
    }
}
