/*
 * Drives the support module's add-member and title screens as a user would, using the form helpers
 * inherited from FormSteps, and checks what each screen hands back. addForm opens the add-member
 * screen by its route and fills the relation, name, sex, ID type and number. The tests then attach
 * papers with addImage, press the next step and parse the JSON the finished screen puts in its
 * result intent. The title test instead writes a JSON list into the screen's data field, reloads
 * the list from it, and reads the list back after an upload.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import me.jessyan.armscomponent.commonres.view.NormalImagePicker;
import me.jessyan.armscomponent.commonres.view.NormalSelector;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

/** E22: the support module's routed helper screens — add a family member, collect professional titles. */
@RunWith(RobolectricTestRunner.class)
public class SupportHelpersTest extends FormSteps {

    /**
     * Each dialog pick must follow the click that opens its dialog, so the steps stay in this
     * order; the returned screen is still open with no papers attached, so each caller chooses
     * which pickers to fill.
     */
    private static AddMemberActivity addForm(String relation, String idType) throws Exception {
        AddMemberActivity form = open("/support/AddMemberActivity", AddMemberActivity.class);
        form.findViewById(R.id.tv_relationship).performClick();
        pickInDialog(relation);
        ((TextView) form.findViewById(R.id.et_name)).setText("李示例");
        form.findViewById(R.id.tv_sex).performClick();
        pickInDialog("女");
        form.findViewById(R.id.tv_icCard_type).performClick();
        pickInDialog(idType);
        ((TextView) form.findViewById(R.id.et_idCard_no)).setText("440604199202020022");
        return form;
    }

    /**
     * The view with the given id must be an ImageShowPickerView or the cast fails; one image made
     * from the name by the inherited image helper is appended to it.
     */
    private static void addImage(Activity form, int picker, String name) throws Exception {
        ((ImageShowPickerView) form.findViewById(picker)).addData(Collections.singletonList(image(name)));
    }

    @Test
    public void addsAFamilyMemberWithTheUploadedPapers() throws Exception {
        AddMemberActivity form = addForm("配偶", "身份证");
        addImage(form, R.id.picker_enclosure1, "id");
        addImage(form, R.id.picker_enclosure2, "household");
        form.findViewById(R.id.tv_next_step).performClick();
        // The result code and intent are read only after this wait, because the form sets them as
        // it finishes.
        await(form::isFinishing);

        ShadowActivity shadow = shadowOf(form);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject member = JSON.parseObject(shadow.getResultIntent().getStringExtra("jsonData"));
        assertEquals("配偶", member.getString("applicantRelation"));
        assertEquals("李示例", member.getString("familyName"));
        assertEquals("身份证", member.getString("familyIdType"));
        // The two pickers' pictures come back under the keys "251" and "252" of the images object;
        // the test takes a path holding /files/ as the sign of an uploaded file rather than a
        // local name.
        assertTrue(member.getJSONObject("images").getJSONArray("251").getString(0).contains("/files/"));
        assertTrue(member.getJSONObject("images").getJSONArray("252").getString(0).contains("/files/"));
    }

    @Test
    public void aPassportNeedsOnlyItsPhotoAndAnEditedMemberCanBeDeleted() throws Exception {
        AddMemberActivity form = addForm("配偶", "护照");
        // With a passport as the ID type the second paper's row is gone, so only the first picker
        // is required.
        assertEquals(View.GONE, form.findViewById(R.id.al_enclosure2).getVisibility());
        // Pressing next with no passport photo only raises this toast and leaves the form open.
        assertEquals("请上传护照照片", toastAfterClick(form, R.id.tv_next_step));
        addImage(form, R.id.picker_enclosure1, "passport");
        tap(form.findViewById(R.id.tv_next_step)); // past the button's one-second repeat-click guard
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The same route is reopened in edit mode with the saved member and row index 2, and next
        // then picks up the screen this navigation started.
        ARouter.getInstance().build("/support/AddMemberActivity").withBoolean("isEdit", true).withInt("index", 2)
                .withString("jsonData", shadowOf(form).getResultIntent().getStringExtra("jsonData")).navigation(RuntimeEnvironment.getApplication());
        AddMemberActivity edit = next(AddMemberActivity.class);
        assertText("李示例", edit, R.id.et_name);
        assertText("护照", edit, R.id.tv_icCard_type);
        // On an edit screen the toolbar's right action returns result code 200, not RESULT_OK, and
        // echoes the index it was opened with, 2 here.
        edit.findViewById(R.id.toolbar_right_text).performClick();
        assertEquals(200, shadowOf(edit).getResultCode());
        assertEquals(2, shadowOf(edit).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void theTitleScreenReloadsTitlesFromJsonAndCollectsThemBack() throws Exception {
        TitleActivity screen = open("/support/TitleActivity", TitleActivity.class);
        JSONObject title = new JSONObject();
        title.put("type", "1");
        title.put("nameStr", "会计专业技术资格");
        title.put("levelStr", "中级");
        // The certificate URL is built on the running back-end's base URL, so the round trip can
        // be compared for exact equality at the end.
        String cert = Backend.start().baseUrl() + "files/cert";
        title.put("images", Collections.singletonList(cert));
        ((TextView) screen.findViewById(R.id.tv_data)).setText(JSONArray.toJSONString(Collections.singletonList(title)));
        screen.findViewById(R.id.btn_reload).performClick();
        // Idling the main looper runs the pending layout and binding, so the first row's view
        // holder exists before it is read.
        ShadowLooper.idleMainLooper();

        View row = ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        // A title of type "1" shows this exam-based label, makes its exam section visible and puts
        // its one image URL in that section's picker.
        assertEquals("专业技术资格（考试类）", ((NormalSelector) row.findViewById(R.id.tv_type)).getText());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_kaoshi).getVisibility());
        assertEquals(1, ((NormalImagePicker) row.findViewById(R.id.picker_kaoshi)).getDataList().size());

        ((TextView) screen.findViewById(R.id.tv_data)).setText("");
        screen.findViewById(R.id.btn_upload).performClick();
        await(() -> ((TextView) screen.findViewById(R.id.tv_data)).length() > 0);
        JSONObject back = JSON.parseArray(((TextView) screen.findViewById(R.id.tv_data)).getText().toString()).getJSONObject(0);
        assertEquals("会计专业技术资格", back.getString("nameStr"));
        assertEquals(cert, back.getJSONArray("images").getString(0));
        // Collecting the titles leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
