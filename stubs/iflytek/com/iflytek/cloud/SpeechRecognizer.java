// Stand-in for iFlytek's SpeechRecognizer (speech service): no engine can run here, so creating one
// reports a non-zero code to the InitListener and each recognition ends through onError with no result.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The code every call answers with: there is no speech engine. */
    static final int NO_ENGINE = -1;

    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) listener.onInit(NO_ENGINE);
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) listener.onError(new SpeechError(NO_ENGINE));
        return NO_ENGINE;
    }

    public void stopListening() {
    }
}
