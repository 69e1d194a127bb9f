package com.jalralia.rc.app.talentcard_fs;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Speech from a web page: the page's startRecord reaches the app's common plugin; the speech engine (its stand-in) can't start, which the plugin's init listener shows, and the page gets an error answer, no recognised text. */
@RunWith(RobolectricTestRunner.class)
public class SpeechPluginTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void recordingEndsWithoutTextForThePage() throws Exception {
        H5Activity web = ShareTest.openPage("speech");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        assertTrue(web.getPage().sendEvent(JsEvents.START_RECORD, new JSONObject(), ShareTest.answersInto(answers)));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("初始化失败,错误码：-1"));
        assertTrue(web.getPage().sendEvent(JsEvents.STOP_RECORD, new JSONObject(), ShareTest.answersInto(answers)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        assertEquals("1", answers.get(0).getString("errorCode"));
    }
}
