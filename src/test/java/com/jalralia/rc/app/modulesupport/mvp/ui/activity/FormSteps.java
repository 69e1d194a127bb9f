package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.mvp.model.proxy.HandlePolicyProxy;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VerificationActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;
import com.lzy.imagepicker.bean.ImageItem;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonres.utils.UploadUtils;
import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonres.view.NormalImagePicker;
import me.jessyan.armscomponent.commonres.view.NormalSelector;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * What the policy-support job tests share: the back-end and the seed talent's session (every test's setup), a payout
 * card, uploads, the dialogs and pickers, and the server's answers.
 */
public abstract class FormSteps {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Logs in as the seed talent u1001 through the password screen, once the router and the host statics serve this test's Application. */
    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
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

    /** Binds a talent card (示例商业银行, 尾号7896) once for the user. */
    static void bindTalentCard() {
        if (NetUtils.INSTANCE.fetchBankCards("").blockingFirst().isEmpty()) bindCard("6222001234567896", "示例商业银行南海支行");
    }

    /** A draft with each of these fields filled and the user's talent card to be paid on. */
    static JSONObject filled(String... fields) {
        bindTalentCard();
        JSONObject draft = new JSONObject();
        for (String f : fields) draft.put(f, "示例");
        draft.put("bankCardId", NetUtils.INSTANCE.fetchBankCards("").blockingFirst().get(0).getId());
        return draft;
    }

    /**
     * The seed talent u1001 (Nanhai level 3, 南海示例电子有限公司) with a talent card to be paid on; ARouter's debug mode
     * shows a lost route as a toast.
     */
    static void bindTalentCardAndOpenDebug() {
        bindTalentCard();
        ARouter.openDebug();
    }

    /** Starts the screen as the app's policy list does (ARouter path, no extras). */
    static <T extends Activity> T open(String path, Class<T> type) throws Exception {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return RegisterJobTest.next(type);
    }

    /** Opens a Nanhai subsidy form by its route, as the home and progress pages do for a new application, once it has loaded. */
    static <T extends Activity> T openLoaded(String path, Class<T> type) throws Exception {
        T form = open(path, type);
        await(() -> text(form, com.jalralia.rc.app.modulesupport.R.id.tv_realname).length() > 0
                && text(form, com.jalralia.rc.app.modulesupport.R.id.tv_bank_name).length() > 0);
        return form;
    }

    /** Taps a policy as the home pages do (HandlePolicyProxy) and shows the screen it starts. */
    static <T extends Activity> T openPolicy(String area, String code, Class<T> type) throws Exception {
        new HandlePolicyProxy(RuntimeEnvironment.getApplication(), area, code).init();
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Waits for the screen that the app starts next. */
    static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The server's test-only reviewer decides on an application (pass, back, reject, stop). */
    static void review(String id, String result, String remark) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "api/__test_review").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("id=" + id + "&result=" + result + "&remark=" + URLEncoder.encode(remark, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            assertTrue(JSON.parseObject(s.useDelimiter("\\A").next()).getBooleanValue("success"));
        }
    }

    static void await(Callable<Boolean> condition) throws Exception {
        RegisterJobTest.await(condition);
    }

    static void type(Activity a, int id, String text) {
        RegisterJobTest.type(a, id, text);
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof NormalSelector ? ((NormalSelector) v).getText() : ((TextView) v).getText().toString();
    }

    static void assertText(String expected, Activity screen, int id) {
        assertEquals(expected, ((TextView) screen.findViewById(id)).getText().toString());
    }

    /** Sets the fields (id, value, ...) of a screen or a row, each through its own view type. */
    static void put(Object screenOrRow, Object... idsAndValues) {
        View root = screenOrRow instanceof Activity ? ((Activity) screenOrRow).getWindow().getDecorView() : (View) screenOrRow;
        for (int i = 0; i < idsAndValues.length; i += 2) {
            View v = root.findViewById((Integer) idsAndValues[i]);
            String value = (String) idsAndValues[i + 1];
            if (v instanceof NormalSelector) ((NormalSelector) v).setText(value);
            else if (v instanceof NormalEditText) ((NormalEditText) v).setText(value);
            else ((TextView) v).setText(value);
        }
    }

    /** A picked photo: a small PNG in the app's cache, as the image picker hands it over. */
    static ImageBean image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new ImageBean(file.getAbsolutePath());
    }

    /** Puts a picked photo into each of these image pickers. */
    static void add(Activity screen, int... pickers) throws Exception {
        for (int id : pickers) ((NormalImagePicker) screen.findViewById(id)).addDataAndClear(Collections.singletonList(image("p" + id)));
    }

    /** Taps a picker's laid-out add cell and answers as the image picker does: code 1004 with the chosen photo. */
    static void pick(Activity form, int pickerId, String name) throws Exception {
        View picker = form.findViewById(pickerId); // an image-and-pdf picker shows its images second
        RecyclerView cells = picker instanceof ImagePdfShowPickerView ? (RecyclerView) ((ViewGroup) picker).getChildAt(1) : find(picker, RecyclerView.class);
        cells.getAdapter().notifyDataSetChanged(); // a previous pick's io-thread add may not have reached the cells' layout yet
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cells.layout(0, 0, 1080, 1920);
        int before = picked(picker);
        tap(cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_image_show_picker_pic));
        ImageItem item = new ImageItem();
        item.path = image(name).getUrl();
        ArrayList<ImageItem> items = new ArrayList<>(Collections.singletonList(item));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", items));
        await(() -> picked(picker) > before); // the picker adds what was picked on an io thread
    }

    private static int picked(View picker) throws Exception {
        return ((List<?>) picker.getClass().getMethod("getDataList").invoke(picker)).size();
    }

    /** A signed call of the app's own, answered by the stand-in server. */
    static <T> T ask(String method, Class<T> type, String... keyValues) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return NetUtils.INSTANCE.requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), method, map, type)
                .blockingFirst();
    }

    /** The user's draft (暂存) of a policy as the server holds it, read through the forms' own call; null when there is none. */
    static JSONObject draft(String policyType) {
        return JSON.parseObject(UploadUtils.INSTANCE.loadPolicyApplyTempNa(policyType).blockingFirst());
    }

    /** Taps 暂存 and returns the toast that the save gives. */
    static String saveDraft(Activity form) throws Exception {
        ShadowToast.reset();
        tap(form.findViewById(R.id.toolbar_right_text));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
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

    /** Taps a selector and the entry of the list dialog it shows. */
    static void choose(Activity screen, int selector, String item) {
        tap(screen.findViewById(selector));
        pickInDialog(item);
    }

    /** Taps the card with that title in the showing bank-card dialog. */
    static void pickCard(String title) {
        RecyclerView list = laidOut(inDialog(R.id.recyclerview));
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

    /** Taps a form's payout-card field once its cards have come, and picks the card with that title. */
    static void pickPayoutCard(Activity form, String title) throws Exception {
        await(() -> {
            tap(form.findViewById(com.jalralia.rc.app.modulesupport.R.id.tv_bank_name));
            return laidOut(inDialog(R.id.recyclerview)).getChildCount() > 0;
        });
        pickCard(title);
    }

    /** Submits the wheel picker (date) that is showing with its selection. */
    static void submitPicker() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a field and the 确定 of the wheel picker it shows. */
    static void pickWheel(Activity a, int id) {
        tap(a.findViewById(id));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The list laid out on a 1080x1920 screen, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The first view of that type in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first text view in the tree that shows exactly this text. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with that id in the latest dialog. */
    static <T extends View> T inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    /** Clicks a view once the buttons' repeat-click guard has passed. */
    static void tap(View button) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks past the screens' repeat-click guard and returns the toast that the click gives. */
    static String toastAfterClick(Activity screen, int id) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the amount dialog, checks its note of the figure and confirms it; the form then saves and hands over to the SMS check. */
    static void confirmAmount(String amount) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString().contains(amount));
        QMUIRoundButton enter = dialog.findViewById(R.id.btn_enter); // its white word stands on a fill of its own, not on the white panel
        int fill = ((GradientDrawable) enter.getBackground()).getColor().getDefaultColor();
        assertTrue(Color.alpha(fill) == 255 && fill != enter.getCurrentTextColor());
        enter.performClick();
    }

    /** The form hands over to the app module's SMS confirmation screen, /app/VerificationActivity. */
    static void awaitHandOver() throws Exception {
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && VerificationActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
