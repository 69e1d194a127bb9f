/*
 * Opens each district's support home, or the launcher's main screen, and follows a user's taps by
 * their visible words to check which screen each catalogue entry starts and with which extras. The
 * class's own tap lays the window out at a fixed size, searches it with findShown for a shown
 * TextView holding exactly the words, and clicks the nearest clickable view holding it. A started
 * screen is read back with started and, when a test goes further, built with Robolectric from that
 * intent. The longer tests also check the server through ask and the draft helpers: a household
 * application drafted, submitted, sent back and changed, and a medical subsidy paid to a chosen
 * card.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettleActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.gm.GMSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.SDSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.ShenghuobutieActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.YiliaobutieActivity;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.HouseholdServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.model.entity.AppListBean;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;


/** E1, E2, E13, E15, E16: the homes reached from all services; each area's policy home lists the server's catalogue, a tap starts what the policy leads to, the info link opens the section's page. */
@RunWith(RobolectricTestRunner.class)
public class SupportHomesTest extends FormSteps {

    /** Lays the screen out, waits for a view showing this text and taps the clickable view that holds it. */
    static void tap(Activity screen, String text) throws Exception {
        // A one-element array lets the lambda given to await hand the found view out, since a
        // local it captures must be effectively final.
        View[] found = new View[1];
        await(() -> {
            View root = screen.getWindow().getDecorView();
            // The layout is redone on every poll so rows that arrive after loading get a size; the
            // 20000-pixel height lets lists lay out entries far down instead of only a first
            // screenful.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20000);
            return (found[0] = findShown(root, text)) != null;
        });
        View v = found[0];
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Idling the main looper runs the click's posted work before the caller checks what was
        // started.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, children in order, returning the first match; contentEquals compares against
     * the view's CharSequence, so styled text still matches the plain string.
     */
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
        // The settling allowance form receives the policy type "2006" as an extra.
        assertEquals("2006", started(GuganSettleActivity.class).getStringExtra("policyType"));
    }

    @Test
    public void nanhaiHomeStartsTheSubsidyFormAndRefusesAClosedPolicy() throws Exception {
        NhSupportHomeActivity home = open("/support/NhHomeActivity", NhSupportHomeActivity.class);
        tap(home, "发表高水平论文资助");
        // The refusal comes asynchronously, so the test waits for its toast and then checks that
        // no screen was started.
        await(() -> "本年度论文资助申报已结束，请留意下一年度通知。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(home, "创业人才按企业缴纳的社保费给予补贴");
        // Another policy on the same home does start the subsidy form.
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
        // Gaoming's entry opens the shared CommonPolicyActivity, told its area by comeFrom and its
        // policy by the JSON in data, whose policyCode here is "4001".
        assertEquals("4001", com.alibaba.fastjson.JSON.parseObject(form.getStringExtra("data")).getString("policyCode"));
    }

    /** From the launcher's home: 全部服务, 政策扶持, a district's records and home; Gaoming's offline housing policy opens its page of the start's app list. */
    @Test
    public void allServicesLeadToTheDistrictsRecordsAndHomeWhereTheHousingPolicyOpensItsPage() throws Exception {
        // setup takes the activity through create, start and resume, so its views exist before the
        // tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "全部服务");
        // The all-services screen is built from the intent that main started, so it sees the
        // extras that launch carried.
        AllServiceActivity all = Robolectric.buildActivity(AllServiceActivity.class, started(AllServiceActivity.class)).setup().get();
        tap(all, "政策扶持");
        View root = all.getWindow().getDecorView();
        await(() -> find(root, "补贴申请") != null); // the category's group; its tiles in the seed's order, by their images
        // The tile list is the RecyclerView with id recyclerview inside the same parent as the
        // group heading.
        RecyclerView tiles = ((View) find(root, "补贴申请").getParent()).findViewById(R.id.recyclerview);
        // Eight tiles must be bound before the taps below, which pick tiles by position, 7 and 3.
        await(() -> tiles.getChildCount() == 8);
        tiles.getChildAt(7).performClick(); // 高明申请记录
        assertEquals("gm", started(AllApplyRecordActivity.class).getStringExtra("area"));
        tiles.getChildAt(3).performClick(); // 高明扶持政策
        GMSupportHomeActivity home = Robolectric.buildActivity(GMSupportHomeActivity.class, started(GMSupportHomeActivity.class)).setup().get();
        // The housing policy's page is taken from that cached app list, so the tap must wait until
        // the cache is filled.
        await(() -> DaoUtil.INSTANCE.getCache(AppListBean.class) != null); // TALENTCARD-MAIN:APPLIST, loaded by the start
        tap(home, "高明人才住房补贴");
        Intent page = started(H5Activity.class);
        // The web page intent carries the app id and the app-relative url of that list entry.
        assertEquals("20004002", page.getStringExtra("appId"));
        assertEquals("/gmHousing/index.html", page.getStringExtra("url"));
    }

    /** E13: 人才入户 kept as a draft, submitted, sent back by the reviewer and changed from its progress page. */
    @Test
    public void fsHouseholdSettlingIsDraftedSubmittedAndChangedWhenSentBack() throws Exception {
        SupportHomeActivity home = open("/support/HomeActivity", SupportHomeActivity.class);
        tap(home, "人才入户");
        HouseholdServiceActivity form = Robolectric.buildActivity(HouseholdServiceActivity.class, started(HouseholdServiceActivity.class)).setup().get();
        // Waiting until the name shows means the form's first load has landed before any field is
        // filled.
        await(() -> "张示例".equals(text(form, R.id.tv_realname)));
        put(form, R.id.service_address, "禅城区示例路8号");
        choose(form, R.id.service_address_region, "禅城区");
        pick(form, R.id.picker_images_diploma, "hukou");
        assertEquals("保存成功", saveDraft(form));
        // The draft is read back from the server, not from the form, so this checks what was
        // really saved for type "2003".
        assertEquals("440604", draft("2003").getString("areaCode"));
        tap(form.findViewById(R.id.iv_send));
        await(form::isFinishing);
        // The application's id is the first of this user's records of type "2003", the one this
        // test submitted.
        String id = ask(ApiConfiguration.Method.FS_APPLY_RECORD, ApplyRecordEntity.class, "userId", PreferenceUtils.getUserId(),
                "policyApplyType", "2003").list.get(0).id;
        // The reviewer sends the application back with a note, which is what puts the change
        // button on its progress page.
        review(id, "back", "请补充户口簿");

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the image picker the form started
        tap(home, "人才入户"); // its one application: the progress page
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, started(ProgressActivity.class)).setup().get();
        View change = progress.findViewById(R.id.btn_modify);
        // The change button only becomes visible once the progress page has loaded, so the wait
        // comes before the tap.
        await(() -> change.getVisibility() == View.VISIBLE);
        tap(change);
        HouseholdServiceActivity again = Robolectric.buildActivity(HouseholdServiceActivity.class, started(HouseholdServiceActivity.class)).setup().get();
        // The old address coming back shows the reopened form was filled from the submitted
        // application.
        await(() -> "禅城区示例路8号".equals(text(again, R.id.service_address)));
        put(again, R.id.service_address, "禅城区示例路9号");
        tap(again.findViewById(R.id.iv_send));
        await(again::isFinishing);
        // The stored application is fetched by its id; its params must hold the changed address
        // and an attachment still pointing at an uploaded /files/ path.
        JSONObject params = ask(ApiConfiguration.Method.NEW_FS_GET_POLICY_APPLY_BY_ID, JSONObject.class, "policyApplyId", id).getJSONObject("params");
        assertEquals("禅城区示例路9号", params.getString("address"));
        assertTrue(params.getJSONArray("attachmentDataList").getJSONObject(0).getJSONArray("url").getString(0).contains("/files/"));
    }

    /** The medical subsidy (3004) refuses an empty form, then pays the subsidy to the chosen card. */
    @Test
    public void shundeMedicalSubsidyIsRefusedEmptyThenPaidToTheChosenCard() throws Exception {
        bindTalentCard();
        SDSupportHomeActivity home = open("/support/SDSupportHomeActivity", SDSupportHomeActivity.class);
        tap(home, "医疗补贴");
        YiliaobutieActivity form = Robolectric.buildActivity(YiliaobutieActivity.class, started(YiliaobutieActivity.class)).setup().get();
        await(() -> "张示例".equals(text(form, R.id.tv_realname)));
        // Clearing the toasts lets the wait below see only the empty form's refusal.
        ShadowToast.reset();
        tap(form.findViewById(R.id.tv_next_step));
        // Only the ending is matched, so the check does not depend on which field is reported
        // first.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith("不能为空"));
        put(form, R.id.et_certificateNo, "440604199001010018", R.id.et_companyName, "顺德示例家电有限公司");
        pickPayoutCard(form, "示例商业银行 (尾号7896)");
        tap(form.findViewById(R.id.tv_next_step));
        await(form::isFinishing);
        ApplyRecordEntity.ListBean record = ask(ApiConfiguration.Method.SD_APPLY_RECORD, ApplyRecordEntity.class, "userId", PreferenceUtils.getUserId(),
                "policyApplyType", "3004").list.get(0);
        // The server's record holds the amount "300000" and the chosen card's bank without its
        // tail-number suffix.
        assertEquals("300000", record.allowanceAmount);
        assertEquals("示例商业银行", record.payeeAccountBank);
    }

    @Test
    public void nanhaiInfoLinkOpensTheSectionsPageInTheAppsWebPage() throws Exception {
        NhSupportHomeActivity home = open("/support/NhHomeActivity", NhSupportHomeActivity.class);
        tap(home, "政策说明");
        Intent page = started(H5Activity.class);
        // The expected URL is built from the port of the back-end this run started, so it holds
        // for any port.
        String url = "http://127.0.0.1:" + Backend.start().port() + "/h5/policy_info?section=na";
        assertEquals(url, page.getStringExtra("url"));
        H5Activity web = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        // Building the H5Activity and reading its WebView's last loaded URL shows the page really
        // loads that address, not just that the intent carried it.
        assertEquals(url, shadowOf((android.webkit.WebView) web.getPage().getWebView()).getLastLoadedUrl());
    }
}
