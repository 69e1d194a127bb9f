// Stand-in for iFlytek's SpeechSynthesizer (speech service): no engine can run here, so creating one
// reports a non-zero code to the InitListener and each text ends through onCompleted with an error, unspoken.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> params = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) listener.onInit(SpeechRecognizer.NO_ENGINE);
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) listener.onCompleted(new SpeechError(SpeechRecognizer.NO_ENGINE));
        return SpeechRecognizer.NO_ENGINE;
    }

    public void stopSpeaking() {
    }
}
