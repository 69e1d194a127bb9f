// Stand-in for iFlytek's SpeechUtility (speech service): takes the app's parameters; no engine runs here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
