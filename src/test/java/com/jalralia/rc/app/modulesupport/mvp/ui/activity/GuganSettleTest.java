/*
 * Drives the FS key-talent settling-in application through its four screens under Robolectric,
 * each reached by tapping the next button of the one before. Each test starts at the routed first
 * screen with the city saved as FS. From there, onward() hands control from step to step and waits
 * each time until the new screen shows the talent's real name from the saved draft. The first test
 * fills every step, submits, and reads the stored application back from the server by user id and
 * policy type. The second test checks which fields each step refuses and what the draft keeps.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle2Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle3Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle4Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardTreeActivity;
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils;
import me.jessyan.armscomponent.commonres.utils.ViewUtils;
import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonres.view.NormalImagePicker;
import me.jessyan.armscomponent.commonres.view.NormalSelector;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** E14: the FS settling-in allowance for higher-education key talents (2006), its four steps from the route to the submitted application. */
@RunWith(RobolectricTestRunner.class)
public class GuganSettleTest extends FormSteps {

    /**
     * Runs before each test, so both tests open the form with the FS city already saved.
     */
    @Before
    public void fsHome() {
        PreferenceUtils.saveCognizanceOfCity("FS"); // as the FS home does before it opens the form
    }

    /** A first application starts from the FS talent record and locks its identity. */
    private static GuganSettleActivity first() throws Exception {
        // The route carries policyType 2006 and is navigated from the application context, which
        // has no activity of its own to start from; the started screen is picked up on the next
        // line.
        ARouter.getInstance().build("/support/GuganSettleActivity").withString("policyType", "2006").navigation(RuntimeEnvironment.getApplication());
        GuganSettleActivity one = next(GuganSettleActivity.class);
        // The ID number from the talent record fills et_id and the name field is disabled. The
        // form is filled only after both hold, which is how the test knows the record has loaded.
        await(() -> "440604199001010018".equals(((NormalEditText) one.findViewById(R.id.et_id)).getText())
                && !one.findViewById(R.id.et_name).isEnabled());
        return one;
    }

    /** Taps 下一步; the next step opens and shows the saved draft. */
    private static <T extends Activity> T onward(Activity step, int button, Class<T> type) throws Exception {
        tap(step.findViewById(button));
        // peekNextStartedActivity only looks at the started queue without removing the intent, so
        // the started step is still there for the following line to take.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        T shown = next(type);
        // The real name comes from the saved draft, so seeing it means the step has loaded that
        // draft before the test touches its fields.
        await(() -> "张示例".equals(((TextView) shown.findViewById(R.id.tv_realname)).getText().toString()));
        return shown;
    }

    /** The list inside a view, laid out so that its rows exist. */
    private static RecyclerView rows(View parent) {
        // A RecyclerView has child views only after a layout pass, so callers use getChildAt on
        // this result rather than on the bare view from findViewById.
        return laidOut(parent.findViewById(R.id.recyclerView));
    }

    /** Touches the 删除 of a list's second row on the laid-out screen. */
    private static void deleteSecondRow(Activity screen, int list) {
        View root = screen.getWindow().getDecorView();
        // Lays out the whole window at 1080 by 20000 pixels so every row of the long form gets a
        // real size and position; without this, touch() would hit a zero-size button and miss it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        // Index 1 is the second row, the one the test added with btn_increase. Its own btn_delete
        // is touched, which leaves only the first row.
        touch(((RecyclerView) screen.findViewById(list).findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.btn_delete));
    }

    /** Touches a laid-out view at its centre through its window's root, as a finger does (a view with no size is missed). */
    static void touch(View target) {
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Coordinates are relative to the window, matching the root that receives the events. For
        // example, a 200 by 100 view at (40, 900) is touched at (140, 950).
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN, then UP 50 ms later at the same point. Both go through the root, so the
        // hierarchy's own hit testing finds the target, just as for a real finger.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP instead of running it during dispatch, so the main
        // looper is idled to run the click before the caller reads the result.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills step one with values that pass all of its checks: two images, marital status,
     * birthplace, political status, address and the detailed address. The second test reuses this
     * and then blanks only the birthplace.
     */
    private static void fillFirst(GuganSettleActivity one) throws Exception {
        add(one, R.id.picker_0, R.id.picker_20);
        choose(one, R.id.tv_marital_status, "已婚");
        put(one, R.id.tv_place_of_birth, "广东省佛山市", R.id.tv_political_status, "群众", R.id.tv_address, "广东省佛山市禅城区");
        ((NormalEditText) one.findViewById(R.id.et_detail_address)).getTextView().setText("季华路1号"); // typed into its field
    }

    private static void fillThird(GuganSettle3Activity three) throws Exception {
        // The certificate number typed here is what the first test later finds as highestDegreeNo
        // in the stored application.
        put(three, R.id.tv_education, "硕士研究生", R.id.et_major, "教育学", R.id.et_graduateCollege, "示例大学", R.id.tv_graduateTime, "2015-07-01",
                R.id.tv_highestDegree, "硕士", R.id.et_grantingUnit, "示例大学", R.id.tv_grantingTime, "2015-07-01", R.id.et_degreeMajor, "教育学",
                R.id.et_degree_certificate_number, "1057420150001");
        add(three, R.id.picker_diploma, R.id.picker_diploma_degree);
        await(() -> IdentificationUtils.currentTitleData != null); // the qualification tree that the title row needs
        // The title list's first row opens a choice dialog, in which 无 is picked.
        tap(rows(three.findViewById(R.id.title_recyclerview)).getChildAt(0).findViewById(R.id.tv_type));
        pickInDialog("无");
    }

    @Test
    public void appliesThroughTheFourStepsAndSubmitsTheCalculatedFirstInstalment() throws Exception {
        // The payout card is bound before the first screen opens; step four later shows it by its
        // last four digits.
        bindCard("6222001234567896", "示例商业银行佛山分行");
        GuganSettleActivity one = first();
        fillFirst(one);
        GuganSettle2Activity two = onward(one, R.id.tv_next_step, GuganSettle2Activity.class);
        assertEquals("佛山示例科技有限公司", ((NormalEditText) two.findViewById(R.id.et_work_unit)).getText()); // the record's employer, via the draft

        // A labour contract, social security and income tax both 是, and the verification box
        // ticked together pass step two. The two pickers hold the contract and tax proofs.
        choose(two, R.id.tv_contract_type, "劳动合同");
        choose(two, R.id.tv_socialSecurity, "是");
        ((CheckBox) two.findViewById(R.id.checkbox)).setChecked(true);
        choose(two, R.id.tv_incomeTax, "是");
        add(two, R.id.picker_2_13, R.id.picker_incomeTax);
        GuganSettle3Activity three = onward(two, R.id.tv_next_step, GuganSettle3Activity.class);
        fillThird(three);
        GuganSettle4Activity four = onward(three, R.id.tv_next, GuganSettle4Activity.class);
        await(() -> ((TextView) four.findViewById(R.id.tv_bank_name)).getText().toString().endsWith("(尾号7896)")); // the talent card

        for (int list : new int[] {R.id.rv_education, R.id.rv_work_experience}) { // a row added by mistake goes again with its 删除
            tap(four.findViewById(list).findViewById(R.id.btn_increase));
            deleteSecondRow(four, list);
            assertEquals(1, rows(four.findViewById(list)).getAdapter().getItemCount());
        }
        put(four, R.id.et_email, "z@example.com", R.id.et_research_result, "教改项目", R.id.et_teaching_result, "教学成果奖");
        add(four, R.id.picker_210);
        put(rows(four.findViewById(R.id.rv_education)).getChildAt(0), R.id.tv_degree, "硕士", R.id.tv_admission_time, "2012-09",
                R.id.tv_graduation_time, "2015-07", R.id.tv_country, "中国", R.id.tv_school, "示例大学", R.id.tv_discipline, "教育学");
        View work = rows(four.findViewById(R.id.rv_work_experience)).getChildAt(0);
        put(work, R.id.et_workPost, "讲师", R.id.tv_inWorkTime, "2015-08", R.id.tv_workNation, "中国", R.id.et_workCompany, "示例学院");
        tap(work.findViewById(R.id.tv_outWorkTime)); // 离职时间: the wheel with 取消/至今/确定 over it, this month chosen
        touch(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The chosen month is shown as year-month with the month padded to two digits; month 3,
        // for example, shows as 03.
        assertEquals(String.format("%d-%02d", ViewUtils.INSTANCE.getCurrentYear(), ViewUtils.INSTANCE.getCurrentMonth()), ((NormalSelector) work.findViewById(R.id.tv_outWorkTime)).getText());
        tap(four.findViewById(R.id.tv_menu)); // the catalogue tree of new_load_talent_standard_fs
        // getNextStartedActivityForResult removes the request from the queue. The same intent then
        // both builds the tree screen and delivers its result back to step four.
        Intent request = shadowOf(four).getNextStartedActivityForResult().intent;
        SearchTalentStandardTreeActivity tree = Robolectric.buildActivity(SearchTalentStandardTreeActivity.class, request).setup().get();
        rows(tree.getWindow().getDecorView()).getChildAt(1).performClick(); // 第二类骨干人才
        // receiveResult hands the tree's result intent to step four as if the user had returned
        // from the tree screen.
        shadowOf(four).receiveResult(request, Activity.RESULT_OK, shadowOf(tree).getResultIntent());

        // Without the commitment ticked, 下一步 gives only this toast and nothing else.
        assertEquals("请勾选承诺书", toastAfterClick(four, R.id.tv_next_step));
        ((CheckBox) four.findViewById(R.id.cb_commitment)).setChecked(true);
        tap(four.findViewById(R.id.tv_next_step));
        // The amount dialog is recognised by its btn_next, since the date wheel's dialog may still
        // be the latest one shown.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_next) != null);
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("¥30000.00", ((TextView) amount.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("第二类骨干人才，共3期，本次申请第1期", ((TextView) amount.findViewById(R.id.tv_description)).getText().toString());
        // Clears earlier toasts, so the success toast checked below can only come from this
        // submit.
        ShadowToast.reset();
        tap(amount.findViewById(R.id.btn_next));
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && four.isFinishing());

        // Takes the first of the user's type-2006 applications and fetches it by its id. Its
        // params must hold the catalogue entry from the tree, the company and the degree
        // certificate number entered above.
        String id = ask(ApiConfiguration.Method.FS_APPLY_RECORD, ApplyRecordEntity.class, "userId", PreferenceUtils.getUserId(),
                "policyApplyType", "2006").list.get(0).id;
        JSONObject params = ask(ApiConfiguration.Method.NEW_FS_GET_POLICY_APPLY_BY_ID, JSONObject.class, "policyApplyId", id).getJSONObject("params");
        assertEquals("gg2", params.getString("ggrcmlNo"));
        assertEquals("c1", params.getString("companyId"));
        assertEquals("1057420150001", params.getString("highestDegreeNo"));
    }

    @Test
    public void checksTheBirthplaceTheFoshanTaxRuleAndTheDegreeSection() throws Exception {
        GuganSettleActivity one = first();
        fillFirst(one);
        // Only the birthplace is blanked, so its toast is the first one step one gives.
        put(one, R.id.tv_place_of_birth, "");
        assertEquals("请选择户籍", toastAfterClick(one, R.id.tv_next_step)); // asked of Chinese nationals

        put(one, R.id.tv_place_of_birth, "广东省佛山市");
        GuganSettle2Activity two = onward(one, R.id.tv_next_step, GuganSettle2Activity.class);
        choose(two, R.id.tv_contract_type, "聘用合同");
        add(two, R.id.picker_2_13);
        choose(two, R.id.tv_socialSecurity, "是");
        choose(two, R.id.tv_incomeTax, "否");
        // With social security 是 but the verification box left unticked, the step asks for the
        // tick before anything else.
        assertEquals("请勾选社保核验授权", toastAfterClick(two, R.id.tv_next_step));
        choose(two, R.id.tv_socialSecurity, "否");
        // With both social security and income tax 否, the step refuses because neither is paid in
        // Foshan.
        assertEquals("本政策要求在佛山市缴纳社会保险或薪金所得税", toastAfterClick(two, R.id.tv_next_step));

        choose(two, R.id.tv_incomeTax, "是");
        add(two, R.id.picker_incomeTax);
        GuganSettle3Activity three = onward(two, R.id.tv_next_step, GuganSettle3Activity.class);
        assertEquals(1, draft("2006").getJSONObject("images").getJSONArray("13").size()); // an engagement contract's key
        fillThird(three);
        ((NormalImagePicker) three.findViewById(R.id.picker_diploma_degree)).clear();
        assertEquals("请添加学位证书原色扫描件/照片", toastAfterClick(three, R.id.tv_next)); // a begun degree needs all of it

        tap(three.findViewById(R.id.btn_delete_highestDegree)); // an empty one is optional
        choose(three, R.id.tv_education, "高中"); // needs no major and no diploma
        ((NormalImagePicker) three.findViewById(R.id.picker_diploma)).clear();
        // Step four opening shows that step three passed with no degree section and a high-school
        // education.
        onward(three, R.id.tv_next, GuganSettle4Activity.class);
        // The deleted degree is saved as an empty string rather than dropped from the draft.
        assertEquals("", draft("2006").getString("highestDegree"));
    }
}
