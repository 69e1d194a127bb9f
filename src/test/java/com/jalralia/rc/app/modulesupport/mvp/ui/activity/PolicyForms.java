package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** What the policy-form job tests share: the log-in, a payout card, a picked image, the dialogs and the server's answers. */
final class PolicyForms {
    private PolicyForms() {
    }

    /** Logs in as the seed user u1001 through the password screen (host statics reset for this test's Application). */
    static void logIn() throws Exception {
        for (String name : new String[]{"editor", "currentUser"}) {
            Field f = PreferenceUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("editor") ? PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit() : null);
        }
        Backend.awaitRouter();
        // ARouter keeps the first test's Application for the screens' own navigation() calls
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, RuntimeEnvironment.getApplication());
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
    }

    /** Binds a debit card for the user as the add-card form does; a 622200 card is a talent card. */
    static void bindCard(String cardNo, String openBank) {
        Map<String, String> form = new TreeMap<>();
        form.put("method", "bindMyBankCard");
        form.put("userId", PreferenceUtils.getUserId());
        form.put("creditNo", cardNo);
        form.put("realName", "张示例");
        form.put("identityCards", "440604199001010018");
        form.put("phoneNum", "13800138000");
        form.put("cardOpenBank", openBank);
        NetUtils.INSTANCE.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, form, BaseJson.class).blockingFirst();
    }

    /** A picked photo: a small PNG in the app's cache, as the image picker hands it over. */
    static ImageBean image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new ImageBean(file.getAbsolutePath());
    }

    /** A signed call of the app's own, answered by the stand-in server. */
    static <T> T ask(String method, Class<T> type, String... keyValues) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return NetUtils.INSTANCE.requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), method, map, type)
                .blockingFirst();
    }

    /** The user's draft (暂存) of a policy on the server, empty when there is none. */
    static JSONObject draft(String policyType) {
        JSONObject draft = JSON.parseObject(ask(ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY_TEMP, String.class,
                "policyType", policyType, "userId", PreferenceUtils.getUserId()));
        return draft == null ? new JSONObject() : draft;
    }

    /** Taps the row of the showing list dialog whose text is item. */
    static void pickInDialog(String item) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (item.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Taps the card with that title in the showing bank-card dialog. */
    static void pickCard(String title) {
        RecyclerView list = inDialog(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_bank_title)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** The first view of that type in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with that id in the latest dialog. */
    static <T extends View> T inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    /** Clicks past the screens' repeat-click guard and returns the toast it shows. */
    static String toastAfterClick(Activity screen, int id) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static void assertText(String expected, Activity screen, int id) {
        assertEquals(expected, ((TextView) screen.findViewById(id)).getText().toString());
    }
}
