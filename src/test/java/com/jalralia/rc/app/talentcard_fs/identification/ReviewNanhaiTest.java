/*
 * Drives a Nanhai talent's review from the home screen to submission, using the shared helpers of
 * TalentRecordTest and IdentificationGateTest against the Backend. Each step's activity is reached
 * with next() only after step() on the previous one passes its checks. step() returns the toast
 * the tap raised, so each asserted message shows which rule held the form back before the missing
 * field is filled. At the end the test reads back what the backend stored for TEMP_DATA_NA, to
 * show that values the test never entered came from his record.
 */
package com.jalralia.rc.app.talentcard_fs.identification;

import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.choose;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.laidOut;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.tap;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.next;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.openTile;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.pickPhoto;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.step;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.text;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.wheel;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh.ReviewNHPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh.ReviewNHRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh.ReviewNHWorkIdentificationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

/** Job D9: a Nanhai talent's annual review (资格审查), filled from his talent record through its three steps and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ReviewNanhaiTest {

    /**
     * The Backend is started once for the whole class; every test below talks to it.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Each test first waits on Backend.awaitRouter, so no screen is driven before it is ready.
     */
    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void theReviewFormStartsFromTheTalentRecordAndIsSubmittedThroughItsThreeSteps() throws Exception {
        // Tile 2 is the third entry of the group listed in openTile's doc, 南海人才年审. openTile logs
        // in with this phone, so the form is prefilled from that account's record.
        ReviewNHPersonIdentificationActivity person = openTile("13800138000", 2, ReviewNHPersonIdentificationActivity.class);
        assertEquals("30010", person.getIntent().getStringExtra("policyType"));
        // The record's name shows only some time after setup, so this polls until the name is
        // there and its field has been disabled.
        await(() -> "张示例".equals(text(person, R.id.et_name)) && !person.findViewById(R.id.et_name).isEnabled()); // locked to his record
        assertEquals("440604199001010018", text(person, R.id.et_id));
        assertEquals("南海示例电子有限公司", text(person, R.id.tv_workAddress));
        assertTrue(person.findViewById(R.id.tv_next).isShown() && !person.findViewById(R.id.btn_submit).isShown()); // 下一步 alone
        assertEquals(person.findViewById(R.id.toolbar_content), person.findViewById(R.id.toolbar_right_text).getParent()); // 暂存 in the title bar
        tap(person, R.id.tv_cpr); // the word 认定材料 opens its page, as its icon does
        // getNextStartedActivity removes the intent it returns, so this also consumes the
        // WebViewActivity start. Without that, the next() for the work step would meet this intent
        // first and fail its class check.
        assertEquals(WebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        type(person, R.id.et_telephone, "13800138000");
        // Name, id and telephone are now filled, so the first field the form reports missing is
        // the household registration.
        assertEquals("请选择户籍", step(person));
        wheel(person, R.id.rl_place_of_birth);
        choose(person, R.id.rl_political_status, "群众");
        wheel(person, R.id.rl_address);
        type(person, R.id.et_address, "桂城街道示例路1号");
        choose(person, R.id.ll_marital_status, "已婚");
        pickPhoto(person, R.id.picker_avatar);
        pickPhoto(person, R.id.picker_id);
        // Passing is not asserted here; next() finding the work activity shows that the step went
        // through.
        step(person);

        ReviewNHWorkIdentificationActivity work = next(ReviewNHWorkIdentificationActivity.class);
        assertTrue(work.findViewById(R.id.tv_next).isShown() && !work.findViewById(R.id.btn_next).isShown()); // 下一步 alone
        choose(work, R.id.tv_contractType, "劳动合同");
        wheel(work, R.id.tv_contract_end);
        choose(work, R.id.tv_tuixiu, "否");
        pickPhoto(work, R.id.picker_contact);
        choose(work, R.id.tv_socialSecurity, "是");
        // Only the wheel's preset is confirmed, so the month stored at the end is the record's
        // own.
        wheel(work, R.id.rl_socialSecurityStartDate); // the month he started paying in, kept in his record
        pickPhoto(work, R.id.picker_socialInsurance);
        work.findViewById(R.id.cb_socialInsurance).performClick();
        choose(work, R.id.tv_incomeTax, "是");
        // Income tax was answered 是 with no proof photo, so the step is refused with this message
        // until the proof is picked.
        assertEquals("请上传个人工资薪金所得税缴纳证明", step(work));
        pickPhoto(work, R.id.picker_incomeTax);
        step(work);

        ReviewNHRatingIdentificationActivity rating = next(ReviewNHRatingIdentificationActivity.class);
        choose(rating, R.id.rl_education, "硕士研究生");
        type(rating, R.id.et_major, "电子信息");
        type(rating, R.id.et_graduateCollege, "华南示例大学");
        wheel(rating, R.id.rl_graduateTime);
        pickPhoto(rating, R.id.picker_diploma);
        assertEquals("提交", text(rating, R.id.tv_next)); // step 3/3 submits
        // The first gap reported is the granting unit, not the degree itself, which shows the
        // degree came prefilled from his record.
        assertEquals("请输入学位授予单位", step(rating)); // his record's degree, 硕士, is kept
        type(rating, R.id.et_degree_certificate_number, "1055812015000456");
        rating.findViewById(R.id.btn_delete_highestDegree).performClick(); // 删除 empties the whole degree card, its number too
        // The number typed just before is gone, so every field of the card has to be filled again
        // below.
        assertEquals("", text(rating, R.id.et_degree_certificate_number));
        choose(rating, R.id.rl_highestDegree, "硕士");
        type(rating, R.id.et_grantingUnit, "华南示例大学");
        wheel(rating, R.id.rl_grantingTime);
        type(rating, R.id.et_degreeMajor, "工学");
        type(rating, R.id.et_degree_certificate_number, "1055812015000456");
        pickPhoto(rating, R.id.picker_diploma_degree);
        // The title list is laid out so that its first row exists as a child view before it is
        // tapped.
        RecyclerView titles = laidOut(rating.findViewById(R.id.title_recyclerview).findViewById(R.id.recyclerView));
        choose(titles.getChildAt(0).findViewById(R.id.tv_type), "无"); // no professional title
        rating.findViewById(R.id.cb_commitment).performClick();
        step(rating); // sent for review: its progress page opens
        assertEquals("30010", next(ReviewProgressActivity.class).getIntent().getStringExtra("policyType"));
        // The standard was never chosen in this test, so the stored value can only have come from
        // his record.
        assertEquals("[\"国家级人才工程入选者\"]", IdentificationGateTest.submitted(ApiConfiguration.Method.TEMP_DATA_NA).getDeclarationStandard()); // his record's standard
        assertEquals("2017-01", IdentificationGateTest.submitted(ApiConfiguration.Method.TEMP_DATA_NA).getSocialSecurityStartDate());
    }
}
