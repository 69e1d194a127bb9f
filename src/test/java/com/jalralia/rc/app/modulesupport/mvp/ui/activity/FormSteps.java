package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonres.utils.UploadUtils;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** The steps the Nanhai subsidy-form tests share: the session, a payout card, uploads, dialogs and the server's draft. */
final class FormSteps {
    private FormSteps() {
    }

    /** Logs in as the seed talent u1001 through the password screen; PreferenceUtils' statics are reset for this Application. */
    static void logIn() throws Exception {
        for (String name : new String[]{"editor", "currentUser"}) {
            Field f = PreferenceUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("editor") ? PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit() : null);
        }
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
    }

    /** Binds a talent card (优粤佛山卡 bank) once for the user through the card service's own call, as the add-card screen does. */
    static void bindTalentCard() {
        if (!NetUtils.INSTANCE.fetchBankCards("").blockingFirst().isEmpty()) return;
        TreeMap<String, String> form = new TreeMap<>();
        form.put("method", "bindMyBankCard");
        form.put("userId", PreferenceUtils.getUserId());
        form.put("creditNo", "6222001234567896");
        form.put("realName", "张示例");
        form.put("phoneNum", "13800138000");
        form.put("ownedBank", "示例商业银行");
        form.put("openBankName", "示例商业银行南海支行");
        NetUtils.INSTANCE.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, form, BaseJson.class).blockingFirst();
    }

    /** Starts the screen as the app's policy list does (ARouter path, no extras) and waits for its first loads. */
    static <T extends Activity> T open(String path, Class<T> type) throws Exception {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return RegisterJobTest.next(type);
    }

    static void await(Callable<Boolean> condition) throws Exception {
        RegisterJobTest.await(condition);
    }

    static void type(Activity a, int id, String text) {
        RegisterJobTest.type(a, id, text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the picker's add cell and answers the image picker with a picked file, as its stand-in does. */
    static void upload(Activity screen, int pickerId, String name) throws Exception {
        ImageShowPickerView picker = screen.findViewById(pickerId);
        int before = picker.getImageList().size();
        picker.getAdapter().onPicClick(before);
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("scan of " + name).getBytes("UTF-8"));
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(request, 1004, new Intent().putExtra("extra_result_items", items));
        await(() -> picker.getImageList().size() == before + 1);
    }

    /** Taps 暂存 and returns the toast that the save gives. */
    static String saveDraft(Activity form) throws Exception {
        ShadowToast.reset();
        form.findViewById(R.id.toolbar_right_text).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks an entry of the list dialog that is showing. */
    static void choose(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    /** Submits the wheel picker (date) that is showing with its selection. */
    static void submitPicker() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks a view once the buttons' repeat-click guard has passed and returns the toast it gives. */
    static String toastAfter(View button) {
        ShadowToast.reset();
        tap(button);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view once the buttons' repeat-click guard has passed. */
    static void tap(View button) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The user's draft of a policy as the server holds it, read through the form's own call. */
    static JSONObject draft(String policyType) {
        return JSON.parseObject(UploadUtils.INSTANCE.loadPolicyApplyTempNa(policyType).blockingFirst());
    }

    /** Waits for the amount dialog, checks its note of the figure and confirms it; the form then saves and hands over to the SMS check. */
    static void confirmAmount(String amount) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString().contains(amount));
        dialog.findViewById(R.id.btn_enter).performClick();
    }

    /** The SMS confirmation lives in the main app module (no route here): with ARouter's debug mode its lost route shows as a toast. */
    static void awaitHandOver() throws Exception {
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("/app/VerificationActivity"));
    }
}
