package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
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

/** Jobs on a talent's record: confirming the data the authority pushed (D7). */
@RunWith(RobolectricTestRunner.class)
public class TalentRecordTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void pushedDataIsReviewedCheckedByTheDegreeNumberAndConfirmed() throws Exception {
        ConfirmIdentificationActivity push = openTile("13800138001", 0, ConfirmIdentificationActivity.class);
        await(() -> "陈示例".equals(text(push, R.id.tv_realName)));
        assertEquals("4406**********1233", text(push, R.id.tv_certificateNoCoding));
        type(push, R.id.et_certificate_number, "440605199508081233");
        tap(push, R.id.btn_confirm);
        ConfirmIdentification2Activity detail = next(ConfirmIdentification2Activity.class);
        assertEquals("华南示例大学", text(detail, R.id.tv_graduateCollege));
        assertEquals("D卡持卡人", text(detail, R.id.tv_applyAuthLevel));

        ShadowToast.reset();
        enterInDialog(detail, R.id.et_zsbh, "1055812023000999"); // the degree check refuses a number that is not his
        await(() -> "学位证书编号与本人信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        enterInDialog(detail, R.id.et_zsbh, "1055812023000123");
        await(() -> "1055812023000123".equals(text(detail, R.id.et_zsbh)));
        tap(detail, R.id.btn_confirm);
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick(); // 确定无误
        ConfirmIdentificationResultActivity result = next(ConfirmIdentificationResultActivity.class);
        assertEquals("陈示例，您的资料已确认，人才层次为第4层次，可申领优粤佛山卡。", text(result, R.id.tv_content));
    }

    /**
     * Logs in, then goes from the main screen's 全部服务 to the 人才认定 tab and taps the tile at that place in its group
     * 年审、变更与评定 (人才信息确认, 佛山人才年审, 南海人才年审, 顺德人才年审, 变更工作单位, 南海人才评定, 顺德产业人才评定).
     */
    static <T extends Activity> T openTile(String phone, int tile, Class<T> opens) throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        await(() -> find(home, "全部服务") != null);
        clickable(find(home, "全部服务")).performClick();
        View all = next(AllServiceActivity.class).getWindow().getDecorView();
        await(() -> find(all, "人才认定") != null);
        clickable(find(all, "人才认定")).performClick();
        await(() -> find(all, "年审、变更与评定") != null);
        ViewGroup tiles = ((View) find(all, "年审、变更与评定").getParent()).findViewById(R.id.recyclerview);
        await(() -> tiles.getChildCount() == 7);
        tiles.getChildAt(tile).performClick();
        return next(opens);
    }

    /** Waits for the screen that the app starts next, and shows it. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Taps a field that asks for its value in an edit dialog, and enters it there. */
    static void enterInDialog(Activity a, int field, String value) {
        tap(a, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(value);
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
