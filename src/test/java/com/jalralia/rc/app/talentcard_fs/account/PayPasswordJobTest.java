/*
 * Sets the pay password from the security screen using an SMS code, adds a check of the card
 * holder and number when the user has a bound card, and then uses that password to start changing
 * the bound phone. A third test covers the modify screen's path to set-up. Navigation and toast
 * helpers come from SecurityJobsTest, and each SMS code is read back from the server through
 * Backend.smsCode. The per-test setup calls awaitRouter before logging in and clears the started
 * activities, so each next(...) takes only screens the test opened. enter and bindCard are
 * package-visible for other tests.
 */
package com.jalralia.rc.app.talentcard_fs.account;

import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.PHONE;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.awaitToast;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.fromSecurity;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.next;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.tap;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.wrongCode;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ChangePhoneNewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhoneNumActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhonePswActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.BankCardListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.BankCardVerifyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.CodeSetPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ModifyPayPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.SetPayPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.NewPasswordInputView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;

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

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** B11, then B8's other way in: the pay password set with an SMS code (and, with a bound card, that card's holder and number), and that password then opening the phone change. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any Application exists, so the app sees the server's
        // base URL.
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Must come before the login, because the login writes through PreferenceUtils' statics,
        // which are repointed here.
        Backend.awaitRouter();
        SecurityJobsTest.logIn("Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Types the digits on the six-cell input as its keyboard does; the cell view reports them after it is drawn. */
    static void enter(NewPasswordInputView input, String digits) {
        // Clearing first means a second call replaces the digits instead of appending to them. The
        // set-up test types "135" and then "135790" into the same input.
        input.clearResult();
        for (char d : digits.toCharArray()) input.addResult(String.valueOf(d));
        // The view reports its digits only after it is drawn, so it is measured, laid out and
        // drawn onto an offscreen bitmap. Math.max keeps the bitmap height at least 1, because
        // createBitmap rejects a zero height.
        input.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        input.layout(0, 0, 720, input.getMeasuredHeight());
        input.draw(new Canvas(Bitmap.createBitmap(720, Math.max(1, input.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
        // Idling 300 ms lets callbacks posted during drawing run before the caller taps anything.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Binds a debit card to the logged-in user as the add-card form does. */
    static void bindCard(String cardNo, String realName) {
        Map<String, String> card = new TreeMap<>();
        card.put("method", "bindMyBankCard");
        card.put("userId", PreferenceUtils.getUserId());
        card.put("creditNo", cardNo);
        card.put("realName", realName);
        card.put("identityCards", "440604199001010018");
        // The phone number is the logged-in user's name, so the card is bound for whichever user
        // is logged in.
        card.put("phoneNum", PreferenceUtils.getUserName());
        card.put("cardOpenBank", "示例商业银行南海支行");
        // blockingFirst makes the binding finish on the server before the test continues.
        NetUtils.INSTANCE.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, card, BaseJson.class).blockingFirst();
    }

    @Test
    public void payPasswordWithABoundCardNeedsTheCardsHolderAndNumber() throws Exception {
        // Logs in as a second seed user here, since the per-test login is for a different user.
        String phone = "13800138001"; // a user with no pay password yet
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        bindCard("6222001234567896", "李示例");
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024"); // with its card count
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fromSecurity(R.id.rl_pay_password, SetPayPasswordActivity.class);
        CodeSetPasswordActivity page = next(CodeSetPasswordActivity.class);
        tap(page, R.id.btn_change_getVerifyCode);
        // The code field is non-null once the server has answered the send request.
        await(() -> page.getVerifyCode() != null);
        type(page, R.id.et_verify_code, Backend.smsCode(phone));
        enter(page.findViewById(R.id.password_input_verify), "246802");
        tap(page, R.id.btn_finish);
        RecyclerView cards = next(BankCardListActivity.class).findViewById(R.id.recyclerView);
        // The list is measured and laid out so that its first row exists to be clicked.
        cards.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 720, 1280);
        cards.getChildAt(0).performClick();
        BankCardVerifyActivity verify = next(BankCardVerifyActivity.class);
        // The hint masks the holder's name with asterisks except for its last character, plus a
        // prompt to type the full name.
        assertEquals("**例（请输入完整的名字）", ((TextView) verify.findViewById(R.id.et_card_name)).getHint().toString());
        type(verify, R.id.et_card_name, "李四");
        type(verify, R.id.et_card_no, "6222001234567896");
        tap(verify, R.id.btn_finish);
        // A wrong name with the right number is rejected. Only the name is retyped below; the
        // number stays as typed.
        awaitToast("银行卡信息与绑定的不符");
        type(verify, R.id.et_card_name, "李示例");
        tap(verify, R.id.btn_finish);
        awaitToast("设置成功");
        assertTrue(verify.isFinishing());
    }

    @Test
    public void payPasswordIsSetWithTheSmsCodeAndThenOpensThePhoneChange() throws Exception {
        SetPayPasswordActivity set = fromSecurity(R.id.rl_pay_password, SetPayPasswordActivity.class); // no pay password yet
        // The set-up screen finishes at once and hands over to the SMS-code page, because this
        // user has no pay password yet.
        assertTrue(set.isFinishing());
        CodeSetPasswordActivity page = next(CodeSetPasswordActivity.class);
        tap(page, R.id.btn_finish);
        // Tapping finish before asking for a code fails on the page itself, so the toast is
        // checked right away without awaiting.
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.btn_change_getVerifyCode);
        await(() -> page.getVerifyCode() != null);
        type(page, R.id.et_verify_code, wrongCode(PHONE));
        enter(page.findViewById(R.id.password_input_verify), "135");
        tap(page, R.id.btn_finish);
        // The length check happens before any server call, so a three-digit password is refused
        // synchronously.
        assertEquals("请输入6位新密码", ShadowToast.getTextOfLatestToast());
        enter(page.findViewById(R.id.password_input_verify), "135790");
        tap(page, R.id.btn_finish);
        // The code is checked by the server, so its toast is awaited. The six-digit password typed
        // before is kept.
        awaitToast("验证码错误");
        type(page, R.id.et_verify_code, Backend.smsCode(PHONE));
        tap(page, R.id.btn_finish);
        awaitToast("设置成功");
        assertTrue(page.isFinishing());

        // After the password is set, the phone-change screen offers a way in by password.
        ModifyPhoneNumActivity byCode = fromSecurity(R.id.view_modify_phone_num, ModifyPhoneNumActivity.class);
        tap(byCode, R.id.tv_psw);
        ModifyPhonePswActivity byPassword = next(ModifyPhonePswActivity.class);
        SecurityJobsTest.assertTitleBar(byPassword, "修改绑定手机");
        type(byPassword, R.id.et_psw, "135791");
        tap(byPassword, R.id.btn_next);
        // A wrong password (135791) shows the inline error after the server's answer, so it is
        // polled. The right one moves on to the new-phone page.
        await(() -> byPassword.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        type(byPassword, R.id.et_psw, "135790");
        tap(byPassword, R.id.btn_next);
        next(ChangePhoneNewActivity.class);
    }

    @Test
    public void modifyPayPasswordWithNoneTypedOffersTheSetUpScreen() throws Exception {
        ModifyPayPasswordActivity modify = SecurityJobsTest.open(ModifyPayPasswordActivity.class);
        // Tapping next with nothing typed brings up a dialog instead of a check.
        tap(modify, R.id.iv_next_step); // no pay password typed
        SecurityJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往设置");
        // The set-up screen opened from the dialog gets type 1 in its intent, not the default 0.
        assertEquals(1, next(SetPayPasswordActivity.class).getIntent().getIntExtra("type", 0));
    }
}
