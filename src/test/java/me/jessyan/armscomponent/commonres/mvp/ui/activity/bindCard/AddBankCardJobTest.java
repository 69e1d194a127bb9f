/*
 * Drives adding a bank card: log in, open the card list through ARouter, tap add, fill in holder,
 * ID and card number, then fill in the branch and phone and confirm with the SMS code. Robolectric
 * records started intents without launching them, so awaitStarted picks each intent off the
 * Application's queue and the test builds that screen from it. The result is checked against the
 * card list fetched from the server. The second test walks each form's checks in order, asserting
 * the toast each empty or wrong field triggers. NAME_ASCENDING runs
 * addsADebitCardThroughBothScreens first, the only test that logs in.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * C4: add a bank card from 我的人才卡 through InputCardAndNameActivity and AddDebitActivity against the back-end stand-in.
 * The job test logs in and runs first: PreferenceUtils keeps the first Application's editor in a static field,
 * so only the first test of this JVM can store a session.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AddBankCardJobTest {
    /**
     * Used for the log-in, as the card's phone number, and to look up the SMS code the server
     * sent.
     */
    private static final String PHONE = "13800138000";
    /**
     * A card number the first screen accepts; the one in the second test differs only in its last
     * digit and is refused as badly formatted.
     */
    private static final String CARD = "6222001234567896";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Logs in through the app's password log-in screen. */
    private static void logIn() throws Exception {
        Backend.awaitRouter();
        Activity login = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        type(login, R.id.edt_phone_num, PHONE);
        type(login, R.id.edt_password, "Talent2024");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        idle();
        login.findViewById(R.id.view_login).performClick();
        // Log-in counts as done once PreferenceUtils holds a non-empty token.
        await(() -> !PreferenceUtils.getToken().isEmpty());
    }

    @Test
    public void addsADebitCardThroughBothScreens() throws Exception {
        logIn();
        ARouter.getInstance().build("/app/BankCardActivity").navigation(RuntimeEnvironment.getApplication()); // 我的人才卡
        // The activity is built from the intent ARouter started, so it gets the same extras the
        // app would pass.
        Activity myCards = Robolectric.buildActivity(BankCardActivity.class, awaitStarted(BankCardActivity.class)).setup().get();
        // Advances the clock two seconds, as assertToastAfterClick does, before the first tap on
        // this screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        myCards.findViewById(com.jalralia.rc.app.talentcard_fs.R.id.btn_add_card).performClick(); // 添加银行卡
        Activity input = Robolectric.buildActivity(InputCardAndNameActivity.class, awaitStarted(InputCardAndNameActivity.class)).setup().get();
        // The name is typed with a space; the intent carries it as "张三", without the space.
        type(input, R.id.et_username, "张 三");
        type(input, R.id.et_idcard, "440602199001011234");
        type(input, R.id.et_card_no, CARD);
        input.findViewById(R.id.btn_next).performClick();
        Intent next = awaitStarted(AddDebitActivity.class);
        assertEquals(CARD, next.getStringExtra("cardNo"));
        assertEquals("张三", next.getStringExtra("realName"));

        Activity debit = Robolectric.buildActivity(AddDebitActivity.class, next).setup().get();
        // Masking keeps the first and last four digits and replaces the middle eight with
        // asterisks in groups of four.
        assertEquals("6222 **** **** 7896", text(debit, R.id.tv_card_no));
        assertEquals("储蓄卡", text(debit, R.id.tv_card_type)); // the card-bin check's answer
        type(debit, R.id.et_cardOpenBank, "示例商业银行禅城支行");
        type(debit, R.id.et_tel, PHONE);
        String code = requestCode(debit);
        type(debit, R.id.et_verify_code, code);
        debit.findViewById(R.id.btn_next).performClick();
        // Submitting waits on the server, so finishing is polled; the first screen is closed as
        // well.
        await(debit::isFinishing);
        assertTrue(input.isFinishing());

        // Read back from the server: exactly one card, its number masked except the last four
        // digits, with the typed branch and the cleaned name.
        List<BankCardListVo> cards = NetUtils.INSTANCE.fetchBankCards("").blockingFirst();
        assertEquals(1, cards.size());
        BankCardListVo card = cards.get(0);
        assertEquals("**** **** **** 7896", card.getCardNoView());
        assertEquals("示例商业银行", card.getBank());
        assertEquals("示例商业银行禅城支行", card.getCardBank());
        assertEquals("张三", card.getRealname());
    }

    @Test
    public void eachStepStopsAtTheFirstEmptyOrWrongField() throws Exception {
        // Built without an intent or a log-in: each expected toast here comes from the screen
        // before it sends anything.
        Activity input = Robolectric.buildActivity(InputCardAndNameActivity.class).setup().get();
        // A name of spaces alone counts as empty.
        type(input, R.id.et_username, "  ");
        assertToastAfterClick(input, R.id.btn_next, "持卡人姓名不能为空");
        type(input, R.id.et_username, "张三");
        assertToastAfterClick(input, R.id.btn_next, "证件号不能为空");
        type(input, R.id.et_idcard, "440602199001011234");
        assertToastAfterClick(input, R.id.btn_next, "卡号不能为空");
        type(input, R.id.et_card_no, "6222001234567890");
        assertToastAfterClick(input, R.id.btn_next, "银行卡号格式不正确");

        // Hand-built with the extras the first screen passes, plus the ID number.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), AddDebitActivity.class)
                .putExtra("cardNo", CARD).putExtra("realName", "张三").putExtra("idCard", "440602199001011234");
        Activity debit = Robolectric.buildActivity(AddDebitActivity.class, form).setup().get();
        assertToastAfterClick(debit, R.id.btn_getVerifyCode, "请输入开户行银行支行名");
        type(debit, R.id.et_cardOpenBank, "示例商业银行禅城支行");
        assertToastAfterClick(debit, R.id.btn_getVerifyCode, "手机号不能为空");
        type(debit, R.id.et_tel, "12345678901");
        assertToastAfterClick(debit, R.id.btn_getVerifyCode, "手机号格式不正确");
        type(debit, R.id.et_tel, PHONE);
        // Tapping next before any code was requested gives its own message, different from an
        // empty code field.
        assertToastAfterClick(debit, R.id.btn_next, "未接收到验证码");
        String code = requestCode(debit);
        assertToastAfterClick(debit, R.id.btn_next, "验证码不能为空");

        // a wrong SMS code is refused by the server and the form stays open
        type(debit, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        debit.findViewById(R.id.btn_next).performClick();
        // The refusal comes from the server, so the toast is polled for.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(debit.isFinishing());
    }

    private static void assertToastAfterClick(Activity activity, int id, String message) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the buttons' repeat-click guard
        // Clearing the toasts first means a message left by an earlier step cannot pass this
        // check.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Asks for the SMS code on the form; the button counts down once the code's id has come back. */
    private static String requestCode(Activity debit) throws Exception {
        View button = debit.findViewById(R.id.btn_getVerifyCode);
        button.performClick();
        await(() -> !button.isEnabled());
        return Backend.smsCode(PHONE);
    }

    /**
     * Intents for other classes are taken off the queue and dropped while waiting, so a later call
     * cannot see them.
     */
    private static Intent awaitStarted(Class<?> cls) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Up to 200 rounds of idling, checking and sleeping 50 ms, about 10 s. The failure message
     * carries the last toast, which usually says why a step stopped.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
