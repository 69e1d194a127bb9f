package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettleActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.gm.GMSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.SDSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.ShenghuobutieActivity;
import com.jalralia.rc.app.talentcard_fs.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** E1, E2, E15, E16: each area's policy home lists the server's catalogue, a tap starts what the policy leads to, the info link opens the section's page. */
@RunWith(RobolectricTestRunner.class)
public class SupportHomesTest extends FormSteps {

    /** Lays the screen out, waits for a view showing this text and taps the clickable view that holds it. */
    static void tap(Activity screen, String text) throws Exception {
        View[] found = new View[1];
        await(() -> {
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20000);
            return (found[0] = findShown(root, text)) != null;
        });
        View v = found[0];
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findShown(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findShown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void fsHomeStartsTheSettlingAllowanceForm() throws Exception {
        SupportHomeActivity home = open("/support/HomeActivity", SupportHomeActivity.class);
        tap(home, "高等教育骨干人才安家费");
        assertEquals("2006", started(GuganSettleActivity.class).getStringExtra("policyType"));
    }

    @Test
    public void nanhaiHomeStartsTheSubsidyFormAndRefusesAClosedPolicy() throws Exception {
        NhSupportHomeActivity home = open("/support/NhHomeActivity", NhSupportHomeActivity.class);
        tap(home, "发表高水平论文资助");
        await(() -> "本年度论文资助申报已结束，请留意下一年度通知。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(home, "创业人才按企业缴纳的社保费给予补贴");
        started(SubsidyActivity.class);
    }

    @Test
    public void shundeHomeStartsTheLivingAllowanceForm() throws Exception {
        SDSupportHomeActivity home = open("/support/SDSupportHomeActivity", SDSupportHomeActivity.class);
        tap(home, "生活补贴");
        assertEquals("3001", started(ShenghuobutieActivity.class).getStringExtra("policyType"));
    }

    @Test
    public void gaomingHomeOpensTheDynamicPolicyForm() throws Exception {
        GMSupportHomeActivity home = open("/support/GMSupportHomeActivity", GMSupportHomeActivity.class);
        tap(home, "高明人才引进补贴");
        Intent form = started(CommonPolicyActivity.class);
        assertEquals("gm", form.getStringExtra("comeFrom"));
        assertEquals("4001", com.alibaba.fastjson.JSON.parseObject(form.getStringExtra("data")).getString("policyCode"));
    }

    @Test
    public void nanhaiInfoLinkOpensTheSectionsPageInTheAppsWebPage() throws Exception {
        NhSupportHomeActivity home = open("/support/NhHomeActivity", NhSupportHomeActivity.class);
        tap(home, "政策说明");
        Intent page = started(H5Activity.class);
        String url = "http://127.0.0.1:" + Backend.start().port() + "/h5/policy_info?section=na";
        assertEquals(url, page.getStringExtra("url"));
        H5Activity web = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) web.getPage().getWebView()).getLastLoadedUrl());
    }
}
