/* Stand-in for iflytek MSC speech (com.iflytek.cloud): a synthesizer that plays no sound. It keeps
 * every text it was asked to speak (getSpokenTexts), is speaking until the
 * posted onSpeakBegin/onCompleted(null) of that text have run, and reports its readiness (onInit
 * 0) posted after creation. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeechSynthesizer {

    private static final List<String> spokenTexts = Collections.synchronizedList(new ArrayList<String>());

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /** Every text startSpeaking was given, oldest first. */
    public static List<String> getSpokenTexts() {
        return spokenTexts;
    }

    /** Voice, speed, audio output ...: no sound is made, so they change nothing. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /** Returns 0: speaking started. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        spokenTexts.add(text);
        speaking = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                speaking = false;
                listener.onCompleted(null);
            }
        });
        return 0;
    }
}
