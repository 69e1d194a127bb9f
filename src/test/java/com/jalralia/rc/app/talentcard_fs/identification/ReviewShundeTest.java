/*
 * Walks a Shunde talent's review in the same three steps, entering text through
 * IdentificationGateTest.enter and checking the Shunde form's own rules. A Chinese nationality
 * makes the form ask for household registration, and the id picker needs two photos, one per side.
 * Once the form is submitted, the test leaves it and reopens the progress page from a tile of the
 * 认定与年审 group. IdentificationProgressTest.inReview then checks that this page shows the review as
 * pending.
 */
package com.jalralia.rc.app.talentcard_fs.identification;

import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.choose;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.laidOut;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.next;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.openTile;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.pickPhoto;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.enter;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.step;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.text;
import static com.jalralia.rc.app.talentcard_fs.identification.TalentRecordTest.wheel;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDWorkIdentificationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job D10: a Shunde talent's annual review (动态审查), filled from his talent record through its three steps, submitted and followed from its progress tile. */
@RunWith(RobolectricTestRunner.class)
public class ReviewShundeTest {

    /**
     * The Backend is started once for the class.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Each test waits for Backend.awaitRouter before it opens any screen.
     */
    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void theReviewFormStartsFromTheTalentRecordAndIsSubmittedThroughItsThreeSteps() throws Exception {
        // Tile 3 is 顺德人才年审 in the group listed in openTile's doc.
        ReviewSDPersonIdentificationActivity person = openTile("13800138000", 3, ReviewSDPersonIdentificationActivity.class);
        assertEquals("30010", person.getIntent().getStringExtra("policyType"));
        // Unlike the Nanhai form, only the arrival of the name is awaited here; whether the field
        // is locked is not checked.
        await(() -> "张示例".equals(text(person, R.id.et_name)));
        assertEquals("440604199001010018", text(person, R.id.et_id));
        assertEquals("中国", text(person, R.id.tv_nation));
        enter(person, R.id.et_telephone, "13800138000");
        assertEquals("请选择户籍", step(person)); // a Chinese national gives his household registration
        wheel(person, R.id.tv_place_of_birth);
        choose(person, R.id.tv_political_status, "群众");
        wheel(person, R.id.tv_address);
        enter(person, R.id.et_address, "大良街道示例路2号");
        choose(person, R.id.tv_marital_status, "已婚");
        pickPhoto(person, R.id.picker_avatar);
        pickPhoto(person, R.id.picker_id);
        // A single id photo is not enough. The second pickPhoto below adds the other side, and the
        // step then passes.
        assertEquals("请添加您的证件照片正反面", step(person)); // both sides
        pickPhoto(person, R.id.picker_id);
        step(person);

        ReviewSDWorkIdentificationActivity work = next(ReviewSDWorkIdentificationActivity.class);
        // In this flow the employer appears on the work step, already filled in.
        assertEquals("顺德示例家电有限公司", text(work, R.id.tv_workAddress));
        pickPhoto(work, R.id.picker_contact);
        // Social security is answered 否, so no start month or proof is given for it.
        choose(work, R.id.tv_socialSecurity, "否");
        choose(work, R.id.tv_incomeTax, "是");
        pickPhoto(work, R.id.picker_incomeTax);
        step(work);

        // Education and highest degree are never chosen on this step, yet the step still submits,
        // so the form must already hold them.
        ReviewSDRatingIdentificationActivity rating = next(ReviewSDRatingIdentificationActivity.class);
        enter(rating, R.id.et_major, "工业设计");
        enter(rating, R.id.et_graduateCollege, "华南示例大学");
        wheel(rating, R.id.rl_graduateTime);
        pickPhoto(rating, R.id.picker_diploma);
        enter(rating, R.id.et_grantingUnit, "华南示例大学");
        wheel(rating, R.id.rl_grantingTime);
        enter(rating, R.id.et_degreeMajor, "工学");
        enter(rating, R.id.et_degree_certificate_number, "1055812012000789");
        pickPhoto(rating, R.id.picker_diploma_degree);
        // The title list must be laid out before its first row can be reached as a child view.
        RecyclerView titles = laidOut(rating.findViewById(R.id.title_recyclerview).findViewById(R.id.recyclerView));
        choose(titles.getChildAt(0).findViewById(R.id.tv_type), "无"); // no professional title
        assertEquals("国家级企业技术中心负责人", text(rating, R.id.tv_talentStandard)); // his record's standard
        // Supporting materials are picked after the standard is shown, before the commitment is
        // ticked.
        pickPhoto(rating, R.id.picker_supporting_materials);
        rating.findViewById(R.id.cb_commitment).performClick();
        step(rating); // sent for review: its progress page opens
        assertEquals("30010", next(ReviewProgressActivity.class).getIntent().getStringExtra("policyType"));
        IdentificationGateTest.tile("认定与年审", 16); // 顺德年审进度
        // shown() returns the ReviewProgressActivity the tile started, and inReview asserts its
        // pending state.
        IdentificationProgressTest.inReview(IdentificationGateTest.shown(ReviewProgressActivity.class));
    }
}
