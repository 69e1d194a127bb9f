package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDPersonIdentificationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonres.view.NormalSelector;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** Job D10: a Shunde talent's annual review (动态审查), its form filled from his talent record and kept as a draft on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReviewShundeTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void theReviewFormStartsFromTheTalentRecordAndKeepsItsDraft() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtils.INSTANCE.handleClick("01", "01", "annualReviewSD", false, null, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewSDPersonIdentificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("30010", intent.getStringExtra("policyType"));

        // no draft yet: the form shows the Shunde talent record, name locked
        ReviewSDPersonIdentificationActivity form = Robolectric.buildActivity(ReviewSDPersonIdentificationActivity.class, intent).setup().get();
        await(() -> "张示例".equals(text(form, R.id.et_name)));
        assertEquals("440604199001010018", text(form, R.id.et_id));
        assertEquals("中国", ((NormalSelector) form.findViewById(R.id.tv_nation)).getText());
        assertFalse(form.findViewById(R.id.et_name).isEnabled());

        // 暂存 keeps the form on the server
        type(form, R.id.et_address, "大良街道示例路2号");
        ShadowToast.reset();
        form.findViewById(R.id.toolbar_right_text).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // opened again, the form comes back from that draft
        ReviewSDPersonIdentificationActivity again = Robolectric.buildActivity(ReviewSDPersonIdentificationActivity.class, intent).setup().get();
        await(() -> "大良街道示例路2号".equals(text(again, R.id.et_address)));
        assertEquals("张示例", text(again, R.id.et_name));
    }

    private static String text(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        View v = a.findViewById(id);
        return v instanceof NormalEditText ? ((NormalEditText) v).getText() : ((TextView) v).getText().toString();
    }
}
