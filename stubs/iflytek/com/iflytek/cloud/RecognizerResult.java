// Stand-in for iFlytek's RecognizerResult (speech service): one recognition result; no engine runs here, so none is made.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
