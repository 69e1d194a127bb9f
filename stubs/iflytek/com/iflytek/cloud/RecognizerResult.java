// Stand-in for iFlytek's RecognizerResult (speech service): one recognition result; no engine runs here, so none is made.
package com.iflytek.cloud;

public class RecognizerResult {
}
