// Stand-in for iFlytek's SpeechConstant (speech service): the parameter names the app passes.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String VOICE_NAME = "voice_name";
}
