/*
 * Meets the iFlytek synthesizer's listener contract with empty callbacks, so playback runs without
 * tracking progress, pauses or completion.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.os.Bundle

import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

class SpeakSynthesizerListener: SynthesizerListener {
    override fun onSpeakBegin() {

    }

    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {

    }

    override fun onSpeakPaused() {

    }

    override fun onSpeakResumed() {

    }

    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {

    }

    /**
     * Any synthesis error passed here is ignored, and the page is not told about it.
     */
    override fun onCompleted(error: SpeechError?) {

    }

    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

    }

}
