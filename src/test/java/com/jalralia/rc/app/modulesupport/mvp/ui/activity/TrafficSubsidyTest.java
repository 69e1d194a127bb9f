/*
 * Walks the Hong Kong/Macau traffic subsidy's two pages against the running back-end. JUnit runs
 * the tests in name order, so bothPagesAreDrafted… runs before eachPageStops…. The first test
 * fills the personal page and attaches both sides of three papers, then saves and checks the draft
 * of type "1016". It goes on to the second page with the entity handed over in the intent, fills
 * the work and ticket fields, and submits. The second test presses next at each stage to read the
 * refusing toast, filling one missing item at a time. fillPersonalPage and awaitDraft hold the
 * steps both share.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** E9: the Hong Kong/Macau traffic subsidy, its personal and payee page then its work and ticket page, drafted and submitted. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job first: the server keeps a draft for the class's whole run
public class TrafficSubsidyTest extends FormSteps {

    /** Fills the first page's fields; the pictures are left to the caller. */
    private static void fillPersonalPage(TrafficSubsidizesActivity first) {
        // Each dialog pick follows the click that opens its dialog; type writes a field's text
        // directly.
        type(first, R.id.edt_name, "陈港人");
        first.findViewById(R.id.tv_sex).performClick();
        pickInDialog("男");
        first.findViewById(R.id.tv_birthday_time).performClick();
        // The date picker is submitted as it opens, and the draft later shows that date as
        // "2018-01-18".
        submitPicker();
        first.findViewById(R.id.tv_certificate).performClick();
        pickInDialog("香港永久身份证");
        type(first, R.id.edt_no, "A1234567");
        type(first, R.id.edt_phone, "13800138000");
        first.findViewById(R.id.tv_work).performClick();
        pickInDialog("就业人员");
        type(first, R.id.edt_payee, "陈港人");
        type(first, R.id.edt_account_no, "6222001234567896");
        type(first, R.id.edt_bank_of_deposit, "示例商业银行南海支行");
    }

    /** The second page fills itself from the draft that the first page saved; typing before that lands would be overwritten. */
    private static void awaitDraft(TrafficSubsidizesTowActivity second) throws Exception {
        // The field is private, so reflection reads it, and await polls until the activity has set
        // it from the draft.
        Field entity = TrafficSubsidizesTowActivity.class.getDeclaredField("trafficEntity");
        entity.setAccessible(true);
        await(() -> entity.get(second) != null);
    }

    @Test
    public void bothPagesAreDraftedAndTheApplicationIsSubmitted() throws Exception {
        TrafficSubsidizesActivity first = open("/support/TrafficSubsidizesActivity", TrafficSubsidizesActivity.class);
        fillPersonalPage(first);
        // Each of the three pickers gets a front and a back picture.
        for (int id : new int[]{R.id.picker_id_pic, R.id.picker_hk_macao_id_pic, R.id.picker_pic_bank_card}) {
            pick(first, id, "front.jpg");
            pick(first, id, "back.jpg");
        }
        assertEquals("保存成功", saveDraft(first));
        JSONObject kept = draft("1016");
        assertEquals("就业人员", kept.getString("jobNature"));
        assertEquals("2018-01-18", kept.getString("birthday"));
        // Key "309" of the draft's images holds both pictures of one picker.
        assertEquals(2, kept.getJSONObject("images").getJSONArray("309").size());

        tap(find(first.getWindow().getDecorView(), "下一步")); // the buttons and the consent are reached by their words, as a user finds them
        await(first::isFinishing);
        // The first page hands its entity to the next screen as a serializable extra, read back
        // from the intent it started.
        Intent handedOn = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("陈港人", ((TrafficSubsidizesEntity) handedOn.getSerializableExtra("mTrafficSubsidizesEntity")).getPayee());

        // The second page is built from that intent; with 就业人员 chosen on the first page, its
        // ll_laodong section is shown.
        TrafficSubsidizesTowActivity second = Robolectric.buildActivity(TrafficSubsidizesTowActivity.class, handedOn).setup().get();
        assertEquals(android.view.View.VISIBLE, second.findViewById(R.id.ll_laodong).getVisibility());
        awaitDraft(second);
        second.findViewById(R.id.tv_degree).performClick();
        pickInDialog("硕士");
        type(second, R.id.edt_graduate_school, "香港大学");
        pick(second, R.id.picker_scanning_pic1, "degree.jpg");
        type(second, R.id.edt_work_util, "南海示例电子有限公司");
        type(second, R.id.edt_work_post, "研发经理");
        second.findViewById(R.id.tv_street).performClick();
        pickInDialog("狮山镇");
        type(second, R.id.edt_work_address, "狮山镇科技路1号");
        pick(second, R.id.picker_working_data_2_laodong, "contract.jpg");
        pick(second, R.id.picker_working_data_3, "tax.jpg");
        type(second, R.id.edt_arrival_notes_pic1_num, "2");
        pick(second, R.id.picker_arrival_notes_pic1, "tickets.jpg");
        // The consent is ticked here; the second test shows that next is refused without it.
        tap(find(second.getWindow().getDecorView(), "我已阅读并同意"));
        assertEquals("保存成功", saveDraft(second));
        kept = draft("1016");
        // The draft holds the street pick as its streetID and still carries the first page's ID
        // number, so saving the second page kept the first page's fields.
        assertEquals("440605124000", kept.getString("streetID"));
        assertEquals("A1234567", FastJsonUtils.INSTANCE.parseObject2(kept.toJSONString(), TrafficSubsidizesEntity.class).getIDCard());
        // One picture sits under key "210".
        assertEquals(1, kept.getJSONObject("images").getJSONArray("210").size());

        tap(find(second.getWindow().getDecorView(), "提交"));
        await(second::isFinishing);
        // Submitting removes the draft, and the server then counts "1" application of type "1016"
        // for this user.
        assertNull(draft("1016"));
        assertEquals("1", ask(ApiConfiguration.Method.NEW_NEW_GET_POLICY_APPLY_COUNT, String.class, "policyType", "1016", "userId", PreferenceUtils.getUserId()));
    }

    @Test
    public void eachPageStopsAtItsFirstEmptyOrWrongField() throws Exception {
        TrafficSubsidizesActivity first = open("/support/TrafficSubsidizesActivity", TrafficSubsidizesActivity.class);
        // An empty first page is refused at the name.
        assertEquals("请输入您的姓名", toastAfterClick(first, R.id.toolbar_right_text));
        fillPersonalPage(first);
        pick(first, R.id.picker_id_pic, "front.jpg");
        // One side of the ID papers alone is refused.
        assertEquals("请上传您的身份证件照片正反两面", toastAfterClick(first, R.id.tv_next_step));
        pick(first, R.id.picker_id_pic, "back.jpg");
        pick(first, R.id.picker_hk_macao_id_pic, "front.jpg");
        pick(first, R.id.picker_hk_macao_id_pic, "back.jpg");
        // With the account number cleared and the bank card pictures also missing, the account is
        // reported, so it is checked before those pictures.
        type(first, R.id.edt_account_no, "");
        assertEquals("请输入收款人账号", toastAfterClick(first, R.id.tv_next_step));
        type(first, R.id.edt_account_no, "6222001234567896");
        assertEquals("请上传您的银行卡正反面", toastAfterClick(first, R.id.tv_next_step));

        pick(first, R.id.picker_pic_bank_card, "front.jpg");
        pick(first, R.id.picker_pic_bank_card, "back.jpg");
        tap(first.findViewById(R.id.tv_next_step));
        await(first::isFinishing);
        Intent handedOn = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrafficSubsidizesTowActivity second = Robolectric.buildActivity(TrafficSubsidizesTowActivity.class, handedOn).setup().get();
        awaitDraft(second);
        // On the second page the degree is checked first.
        assertEquals("请选择最高学位", toastAfterClick(second, R.id.tv_next_step));
        second.findViewById(R.id.tv_degree).performClick();
        pickInDialog("博士");
        type(second, R.id.edt_graduate_school, "澳门大学");
        pick(second, R.id.picker_scanning_pic1, "degree.jpg");
        type(second, R.id.edt_work_util, "南海示例电子有限公司");
        type(second, R.id.edt_work_post, "工程师");
        second.findViewById(R.id.tv_street).performClick();
        pickInDialog("桂城街道");
        type(second, R.id.edt_work_address, "桂城街道1号");
        assertEquals("请上传您的劳动合同原件照片", toastAfterClick(second, R.id.tv_next_step));
        pick(second, R.id.picker_working_data_2_laodong, "contract.jpg");
        pick(second, R.id.picker_working_data_3, "tax.jpg");
        assertEquals("请至少上传一张票据", toastAfterClick(second, R.id.tv_next_step));
        type(second, R.id.edt_return_ticket_pic1_num, "3");
        // A ticket count typed without its picture is refused with this route's message.
        assertEquals("请完整输入从广州南站或佛山西站至香港西九龙票据内容", toastAfterClick(second, R.id.tv_next_step));
        pick(second, R.id.picker_return_ticket_pic1, "tickets.jpg");
        assertEquals("请勾选承认书", toastAfterClick(second, R.id.tv_next_step));
        // Every refusal leaves the second page open.
        assertTrue(!second.isFinishing());
    }
}
