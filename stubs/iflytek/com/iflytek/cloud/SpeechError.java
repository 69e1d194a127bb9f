// Stand-in for iFlytek's SpeechError (speech service): the error a recognition or synthesis ends with.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(int errorCode) {
        super("no speech engine (code " + errorCode + ")");
    }
}
