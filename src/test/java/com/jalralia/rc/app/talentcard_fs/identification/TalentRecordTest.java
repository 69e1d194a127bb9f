/*
 * Holds three record jobs: confirming the authority's pushed data, objecting to a disqualification
 * with a new employer, and the Foshan three-step review. It also holds the static helpers that the
 * Nanhai and Shunde tests import. openTile logs in and taps a tile, and next() takes the next
 * started activity off Robolectric's queue and builds it. step(), choose(), wheel() and
 * pickPhoto() drive a form's button, list dialogs, wheel pickers and image pickers. openForResult,
 * pickRow and pickCompany build a child screen by hand and hand its result back to the form. The
 * helpers share Robolectric's queue of started activities and the latest dialog and toast, so they
 * reset or clear these to keep next() and step() from reading a stale value.
 */
package com.jalralia.rc.app.talentcard_fs.identification;

import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.find;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.laidOut;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.pickInDialog;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.tap;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CompanyChangeStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.IdentificationChangeCompanyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewWorkIdentificationActivity;
import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity;
import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonres.view.NormalSelector;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm.ConfirmIdentification2Activity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm.ConfirmIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm.ConfirmIdentificationResultActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/**
 * Jobs on a talent's record: confirming the data the authority pushed (D7), the Foshan annual review (D8), changing his employer
 * on an objection to his disqualification (D11).
 */
@RunWith(RobolectricTestRunner.class)
public class TalentRecordTest {

    /**
     * The Backend is started once for the class and shared by all three tests.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Each test waits for Backend.awaitRouter before it touches the app.
     */
    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void pushedDataIsReviewedCheckedByTheDegreeNumberAndConfirmed() throws Exception {
        // Tile 0 is 人才信息确认, the confirmation of pushed data.
        ConfirmIdentificationActivity push = openTile("13800138001", 0, ConfirmIdentificationActivity.class);
        await(() -> "陈示例".equals(text(push, R.id.tv_realName)));
        assertEquals("确定推送资料", text(push, R.id.public_toolbar_title));
        assertEquals("4406**********1233", text(push, R.id.tv_certificateNoCoding));
        // The full number typed here must agree with the masked one above, whose visible ends are
        // 4406 and 1233.
        type(push, R.id.et_certificate_number, "440605199508081233");
        tap(push, R.id.btn_confirm);
        ConfirmIdentification2Activity detail = next(ConfirmIdentification2Activity.class);
        assertEquals("华南示例大学", text(detail, R.id.tv_graduateCollege));
        assertEquals("D卡持卡人", text(detail, R.id.tv_applyAuthLevel));

        // The toast is cleared so that the await below can only match a message raised by this
        // entry.
        ShadowToast.reset();
        enterInDialog(detail, R.id.et_zsbh, "1055812023000999"); // the degree check refuses a number that is not his
        await(() -> "学位证书编号与本人信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        enterInDialog(detail, R.id.et_zsbh, "1055812023000123");
        // The accepted number is written into the field, while the refused one was not.
        await(() -> "1055812023000123".equals(text(detail, R.id.et_zsbh)));
        tap(detail, R.id.btn_confirm);
        // This btn_confirm comes from commonres' R, the confirm dialog's own button, unlike the
        // activity's btn_confirm tapped just before it.
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick(); // 确定无误
        ConfirmIdentificationResultActivity result = next(ConfirmIdentificationResultActivity.class);
        assertEquals("陈示例，您的资料已确认，人才层次为第4层次，可申领优粤佛山卡。", text(result, R.id.tv_content));
    }

    @Test
    public void aDisqualifiedFoshanTalentObjectsWithHisNewEmployerAndItsProofs() throws Exception {
        IdentificationGateTest.logIn("13800138000");
        // The review helper is called with fs and disqualify before the tile is opened. The status
        // page then offers its change button, and the form shows its disqualification section.
        IdentificationProgressTest.review("fs", "disqualify", "");
        IdentificationGateTest.tile("单位变更", 4); // 单位异议
        CompanyChangeStatusActivity status = next(CompanyChangeStatusActivity.class);
        assertEquals("工作资料", text(status, R.id.public_toolbar_title)); // its title bar
        await(() -> status.findViewById(R.id.btn_change).getVisibility() == View.VISIBLE);
        assertEquals("佛山示例科技有限公司", text(status, R.id.tv_workAddress));
        tap(status, R.id.btn_change);
        IdentificationChangeCompanyActivity form = next(IdentificationChangeCompanyActivity.class);
        assertEquals("全职人员", text(form, R.id.tv_work));
        assertEquals("劳动合同", text(form, R.id.tv_contractType)); // his record's contract type
        // The disqualification section appears only after loading, so it is awaited before its
        // reason is chosen.
        await(() -> form.findViewById(R.id.ll_disqualified).getVisibility() == View.VISIBLE);
        choose(form, R.id.rl_disqualified_reason, "在佛山市工作、创业或被佛山市用人单位柔性引进");
        type(form, R.id.et_disqualified_description, "已在佛山示例制造有限公司全职工作");

        // The keyword must match exactly one company, because pickCompany waits for a single row;
        // the company's nature is filled in from that pick.
        pickCompany(form, R.id.tv_workAddress, "制造");
        assertEquals("国有企业", text(form, R.id.tv_corporationNature));
        choose(form, R.id.tv_3years, "是");
        choose(form, R.id.tv_socialSecurity, "否");
        pickPhoto(form, R.id.picker_contact);
        ShadowToast.reset();
        tap(form, R.id.btn_submit); // income tax is 是 on his record: its proof is asked for
        // Income tax is never chosen on this form, so the 是 that demands this proof is the
        // record's value.
        assertEquals("请上传个人工资薪金所得税缴纳证明", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, R.id.picker_incomeTax);
        choose(form, R.id.tv_incomeTax_auth, "授权"); // he authorises the lookup instead: the proof goes, none is asked for
        tap(form, R.id.btn_submit);
        // Success shows both as the toast and as the form finishing, so the test waits for both.
        await(() -> "您的变更工作单位申请提交成功，请耐心等候".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());

        // the request is in review: the status page says so and offers no second one
        CompanyChangeStatusActivity again = Robolectric.buildActivity(CompanyChangeStatusActivity.class, status.getIntent()).setup().get();
        // The status screen is rebuilt from the first one's intent so it loads again, now in
        // review.
        await(() -> again.findViewById(R.id.rl_tips_review).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.btn_change).getVisibility());
        // The backend's stored request for this method is read back to check what was sent.
        TalentCompanyChangeVo change = IdentificationGateTest.storedChange(ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_FS);
        assertEquals("佛山示例制造有限公司", change.getCompanyNewName());
        assertEquals("劳动合同", change.getAgreementType());
        assertEquals("已在佛山示例制造有限公司全职工作", change.getRemark()); // the objection's description
    }

    @Test
    public void aFoshanTalentsAnnualReviewIsSubmittedThroughItsThreeSteps() throws Exception {
        // Tile 1 is 佛山人才年审.
        ReviewPersonIdentificationActivity person = openTile("13800138000", 1, ReviewPersonIdentificationActivity.class);
        await(() -> "张示例".equals(text(person, R.id.et_name))); // the name and certificate he is known by
        assertFalse(person.findViewById(R.id.tv_record_title).isShown()); // no review of his to show yet
        assertEquals("440604199001010018", text(person, R.id.et_id));
        assertEquals("请选择户籍", step(person));
        wheel(person, R.id.rl_place_of_birth);
        choose(person, R.id.rl_political_status, "群众");
        wheel(person, R.id.rl_address);
        type(person, R.id.et_address, "祖庙街道示例路3号");
        choose(person, R.id.ll_marital_status, "已婚");
        choose(person, R.id.rl_ethnic, "汉族");
        choose(person, R.id.rl_work, "全职人员");
        pickCompany(person, R.id.rl_workAddress, "科技");
        // Confirming the wheel's preset picks the category's first group, which the next line
        // checks.
        wheel(person, R.id.rl_applyAuthLevel); // the category's first standard group
        assertEquals("一类人才科技创新类", text(person, R.id.tv_applyAuthLevel));
        // The standard search must show two rows, and its first is taken.
        pickRow(person, openForResult(person, R.id.rl_talentStandard, SearchTalentStandardActivity.class), 2);
        assertEquals("获得国家最高科学技术奖", text(person, R.id.tv_talentStandard));
        pickPhoto(person, R.id.picker_avatar);
        pickPhoto(person, R.id.picker_id);
        step(person);

        ReviewWorkIdentificationActivity work = next(ReviewWorkIdentificationActivity.class);
        choose(work, R.id.tv_contractType, "劳动合同");
        choose(work, R.id.tv_3years, "是");
        pickPhoto(work, R.id.picker_contact);
        choose(work, R.id.tv_socialSecurity, "否");
        choose(work, R.id.tv_incomeTax, "是");
        pickPhoto(work, R.id.picker_incomeTax);
        step(work);

        ReviewRatingIdentificationActivity rating = next(ReviewRatingIdentificationActivity.class);
        choose(rating, R.id.rl_education, "硕士研究生");
        type(rating, R.id.et_major, "电子信息");
        type(rating, R.id.et_graduateCollege, "华南示例大学");
        wheel(rating, R.id.rl_graduateTime);
        pickPhoto(rating, R.id.picker_diploma);
        choose(rating, R.id.rl_highestDegree, "硕士");
        type(rating, R.id.et_grantingUnit, "华南示例大学");
        wheel(rating, R.id.rl_grantingTime);
        type(rating, R.id.et_degreeMajor, "工学");
        type(rating, R.id.et_degree_certificate_number, "1055812015000321");
        pickPhoto(rating, R.id.picker_diploma_degree);
        RecyclerView titles = laidOut(rating.findViewById(R.id.title_recyclerview).findViewById(R.id.recyclerView));
        choose(titles.getChildAt(0).findViewById(R.id.tv_type), "无"); // no professional title
        assertEquals("提交", text(rating, R.id.tv_next)); // step 3/3 submits
        // With every field filled, the only gap left is the unticked commitment.
        assertEquals("请勾选同意承诺书", step(rating));
        rating.findViewById(R.id.cb_commitment).performClick();
        step(rating); // sent for review: its progress page opens
        assertEquals("30010", next(ReviewProgressActivity.class).getIntent().getStringExtra("policyType"));
        // The stored standard is the one picked by pickRow on the first step, not a record value.
        assertEquals("[\"获得国家最高科学技术奖\"]", IdentificationGateTest.submitted(ApiConfiguration.Method.TEMP_DATA_QUERY).getDeclarationStandard()); // the standard picked on the first step
        IdentificationGateTest.tile("认定与年审", 14); // 佛山年审进度
        // The 认定与年审 tile at index 14 reopens the progress page, and inReview checks it as pending.
        IdentificationProgressTest.inReview(IdentificationGateTest.shown(ReviewProgressActivity.class));
    }

    /**
     * Logs in, opens 全部服务 as the home tile does (its target; the shell's test goes there from the home page), and on its
     * 人才认定 tab taps the tile at that place in the group 年审、变更与评定 (人才信息确认, 佛山人才年审, 南海人才年审, 顺德人才年审,
     * 变更工作单位, 南海人才评定, 顺德产业人才评定).
     */
    static <T extends Activity> T openTile(String phone, int tile, Class<T> opens) throws Exception {
        // Logs in through the shared login helper with this phone and the test password.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        // The login may have started screens. Clearing the queue makes the next() below meet the
        // AllServiceActivity first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Routes to allService just as the home tile's click handler would.
        ActivityUtils.INSTANCE.handleClick("00", "01", "allService");
        View all = next(AllServiceActivity.class).getWindow().getDecorView();
        await(() -> find(all, "人才认定") != null);
        // The label itself may have no listener, so the click goes to its nearest ancestor that
        // has one.
        clickable(find(all, "人才认定")).performClick();
        await(() -> find(all, "年审、变更与评定") != null);
        // The group's tile list is the recyclerview found under the parent of its heading.
        ViewGroup tiles = ((View) find(all, "年审、变更与评定").getParent()).findViewById(R.id.recyclerview);
        // All seven tiles must be bound first, or getChildAt(tile) could return null.
        await(() -> tiles.getChildCount() == 7);
        tiles.getChildAt(tile).performClick();
        return next(opens);
    }

    /** Waits for the screen that the app starts next, and shows it. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        // Each poll removes the intent it sees from the queue, so an intent read here is not seen
        // by later next() calls.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() takes the built activity through create, start and resume, so its views exist
        // when it is returned.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Taps a field that asks for its value in an edit dialog, and enters it there. */
    static void enterInDialog(Activity a, int field, String value) {
        tap(a, field);
        // The latest dialog is taken to be the one the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(value);
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // Idling runs the work posted by the confirm, so the field's new value is in place when
        // the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a field that opens a screen for its answer, and shows that screen. */
    static <T extends Activity> T openForResult(Activity form, int field, Class<T> type) {
        tap(form, field);
        // The form's shadow records the request, and its intent is what the child screen is built
        // from.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // The same start also sits in the application's queue and is cleared here, so a later
        // next() does not find the child screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /** Taps the first row of a search screen's list, once it shows that many rows, and hands its answer to the form. */
    static void pickRow(Activity form, Activity search, int rows) throws Exception {
        RecyclerView list = search.findViewById(me.jessyan.armscomponent.commonres.R.id.recyclerView);
        // Waits until the list holds exactly `rows` children. The Foshan review passes 2, so the
        // standard search must show two results.
        await(() -> laidOut(list).getChildCount() == rows);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The search screen was built on its own, so its result code and intent are passed back to
        // the form by hand, against its request.
        shadowOf(form).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks the one company whose name holds the keyword, through the company search that the field opens. */
    static void pickCompany(Activity form, int field, String keyword) throws Exception {
        SettingCompanyActivity company = openForResult(form, field, SettingCompanyActivity.class);
        type(company, me.jessyan.armscomponent.commonres.R.id.et_search_company, keyword);
        RecyclerView list = company.findViewById(me.jessyan.armscomponent.commonres.R.id.recyclerView);
        // Exactly one match is required; a keyword matching two companies never satisfies this
        // wait.
        await(() -> laidOut(list).getChildCount() == 1);
        list.getChildAt(0).performClick();
        company.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // RESULT_OK is passed whatever code the company screen set, together with the result
        // intent it left.
        shadowOf(form).receiveResult(company.getIntent(), Activity.RESULT_OK, shadowOf(company).getResultIntent());
    }

    /** Taps 下一步 (tv_next) and returns what the form says; null when it says nothing. */
    static String step(Activity form) {
        // Resetting first makes a null return mean that this tap raised no toast.
        ShadowToast.reset();
        tap(form, R.id.tv_next);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a field and the 确定 of the wheel picker it shows once its data has loaded. */
    static void wheel(Activity a, int field) throws Exception {
        // The previous dialog is remembered so that the wait below holds out for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(a, field);
        // A showing dialog with a 确定 button is taken as proof that the wheel's data has loaded.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Idling lets the field take the confirmed value before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a field and the entry of the list dialog it shows. */
    static void choose(Activity a, int field, String item) {
        choose(a.findViewById(field), item);
    }

    static void choose(View field, String item) {
        // The main looper is advanced by two seconds first, so tasks posted with delays up to then
        // run before the field is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        field.performClick();
        // The list dialog opened by the click is shown before pickInDialog looks for the entry.
        ShadowLooper.idleMainLooper();
        pickInDialog(item);
    }

    /** Taps a picker's add cell, chooses 照片 where it asks, and answers as the image picker does with a small photo. */
    static void pickPhoto(Activity form, int pickerId) throws Exception {
        View picker = form.findViewById(pickerId);
        // An image-and-pdf picker holds its image cells at child 1; any other picker is searched
        // for its first RecyclerView.
        ViewGroup pdf = find(picker, ImagePdfShowPickerView.class); // an image-and-pdf picker shows its images second
        RecyclerView cells = pdf != null ? (RecyclerView) pdf.getChildAt(1) : find(picker, RecyclerView.class);
        // Rebinding the cells makes the add cell reflect photos added earlier off the main thread.
        cells.getAdapter().notifyDataSetChanged(); // a previous pick's io-thread add may not have reached the cells' layout yet
        laidOut(cells);
        // The picker's list size is read by reflection, because the pickers share no declared type
        // here. It is used both for the new file's name and for the final wait.
        int before = ((List<?>) picker.getClass().getMethod("getDataList").invoke(picker)).size();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The last cell is taken to be the add cell.
        cells.getChildAt(cells.getChildCount() - 1).findViewById(me.jessyan.armscomponent.commonres.R.id.iv_image_show_picker_pic).performClick();
        ShadowLooper.idleMainLooper();
        Dialog kind = ShadowDialog.getLatestDialog();
        // Only some pickers first ask what kind of file to add. When a new dialog showing 照片 is
        // open, its row at position 1 is clicked.
        if (kind != shown && kind.isShowing() && find(kind.getWindow().getDecorView(), "照片") != null) {
            ListView list = find(kind.getWindow().getDecorView(), ListView.class);
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            ShadowLooper.idleMainLooper();
        }
        // The name joins the picker id and the earlier count, so a second pick on one picker, as
        // for the id's two sides, writes _1 beside _0.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + pickerId + "_" + before + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16×16 ARGB bitmap written as PNG at quality 100 serves as the photo file.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        // The answer is delivered as code 1004, with the item list under extra_result_items,
        // against the request the tap started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the picker it answered for
        // The pick counts only once the picker's list has grown past its earlier size.
        await(() -> ((List<?>) picker.getClass().getMethod("getDataList").invoke(picker)).size() > before);
    }

    static String text(Activity a, int id) {
        // Idling first lets pending updates reach the view before it is read.
        ShadowLooper.idleMainLooper();
        View v = a.findViewById(id);
        // NormalSelector and NormalEditText expose their text through their own getText; any other
        // view is read as a TextView.
        return v instanceof NormalSelector ? ((NormalSelector) v).getText() : v instanceof NormalEditText ? ((NormalEditText) v).getText()
                : ((TextView) v).getText().toString();
    }

    static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
