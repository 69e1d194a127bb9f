/*
 * Robolectric tests that drive the card screens end to end against a local back end started once
 * for the class. Before each test a seeded user logs in and every bank card the server lists is
 * unbound, so each test starts with no cards and binds the ones it needs through bindCard. A test
 * builds a screen, clicks through tap, polls with await until network results reach the views, and
 * takes each launched screen from the shadow application's queue of started intents, through next
 * or nextAfterIo. Results of child screens, such as the branch picker and the image picker, go
 * back to the launching screen through its shadow's receiveResult. The find helpers search a view
 * tree depth first, for exact text or for a view type.
 */
package com.jalralia.rc.app.talentcard_fs.card;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.assertTitleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper;
import com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.BankBranchListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoBankListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoCardApplyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoCardApplyFeedbackActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MyInformationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SuccessActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VlayoutActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.ApplyCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.AuthenticationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.UploadIdCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.TestBankCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zj.easyfloat.floatingview.FloatingMagnetView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonres.model.entity.AppListBean;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * C1 (real-name certification and the legacy card application), C2 (bank appointment for the talent card), C3 (my talent
 * card and bank cards, its 专属权益 floor, unbinding), C5 (a page chooses a talent card) and the customer-service float
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    /**
     * Runs once before the first test of the class; the tests later read the back end's base URL
     * from Backend.start() again.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** The seed talent u1001 (Foshan level 5, a talent-card holder by the server) logs in. */
    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // Drops the intents the log-in screens queued, so the first next or nextAfterIo in a test
        // reads a screen the test itself opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // blockingFirst waits for the server's current list; an empty list means no unbind request
        // is sent, and each card is unbound with its own blocking call so setup ends with no card
        // left.
        for (BankCardListVo card : NetUtils.INSTANCE.fetchBankCards("").blockingFirst()) { // each test binds its own cards
            Map<String, String> unbind = new TreeMap<>();
            unbind.put("userId", PreferenceUtils.getUserId());
            unbind.put("cardId", card.getId());
            // This is the app package's own NetUtils, written out in full because the imported
            // NetUtils is a different class.
            com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils.getRequestForTSpring(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                    ApiConfiguration.Method.UNBUND_CARD, unbind, BaseJson.class).blockingFirst();
        }
    }

    /**
     * Two cards are bound, one on the talent-card bank's bin, and the page must put them in
     * separate lists. Unbinding the talent card switches the title and shows the apply button, and
     * unbinding the other card hides its list.
     */
    @Test
    public void cardPageShowsTheTalentCardApartFromOtherCardsAndUnbindsIt() throws Exception {
        bindCard("6222001234567896", ""); // the talent-card bank's bin
        bindCard("6217001234567890", "");
        BankCardActivity cards = open("/app/BankCardActivity", BankCardActivity.class);
        RecyclerView talent = cards.findViewById(R.id.rv_talent_card);
        RecyclerView others = cards.findViewById(R.id.recyclerView);
        // Both lists fill only after the card list arrives, so the test polls until each list has
        // exactly one row.
        await(() -> talent.getChildCount() == 1 && others.getChildCount() == 1);
        assertEquals("优粤佛山卡", text(cards, R.id.tv_title));
        tap(cards.findViewById(R.id.btn_right)); // 专属权益: the vip_index_android floor
        // nextAfterIo first waits for a start to be queued and then takes it, so the floor screen
        // is read only once the button has launched it.
        RecyclerView floor = nextAfterIo(VlayoutActivity.class).findViewById(R.id.recyclerView);
        // The floor's outer list holds one module, and that module's own inner list must show
        // three tiles.
        await(() -> floor.getChildCount() == 1 && ((RecyclerView) floor.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() == 3);
        // Unbind buttons stay hidden until unbind mode is turned on, in either list.
        assertFalse(talent.getChildAt(0).findViewById(R.id.btn_unbind).isShown() || others.getChildAt(0).findViewById(R.id.btn_unbind).isShown());
        tap(cards.findViewById(R.id.iv_select)); // 更多 ▸ 解绑 turns unbind mode on
        tap(find(cards.getPopup().getDecorView(), "解绑"));
        await(() -> talent.getChildAt(0).findViewById(R.id.btn_unbind).isShown() && others.getChildAt(0).findViewById(R.id.btn_unbind).isShown());
        tap(talent.getChildAt(0).findViewById(R.id.btn_unbind));
        // The confirm button of the newest dialog sends the unbind request for that row.
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // The title text and the empty talent list both change only after the reload that follows
        // the unbind, so the test waits for both.
        await(() -> "未绑定优粤佛山卡".equals(text(cards, R.id.tv_title)) && talent.getChildCount() == 0);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.btn_apply).getVisibility());
        assertEquals(1, others.getChildCount());
        tap(others.getChildAt(0).findViewById(R.id.btn_unbind)); // the other bank card's row unbinds too
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // With no card left the list is hidden, not just emptied, so the test waits for GONE
        // rather than zero rows.
        await(() -> others.getVisibility() == View.GONE);
    }

    /**
     * The same unbind flow on the screen that has only the other-cards list, built directly rather
     * than through the router.
     */
    @Test
    public void theOtherCardPagesUnbindDialogUnbindsTheCard() throws Exception {
        bindCard("6217001234567890", "");
        TestBankCardActivity cards = Robolectric.buildActivity(TestBankCardActivity.class).setup().get();
        RecyclerView others = cards.findViewById(R.id.recyclerView);
        await(() -> others.getChildCount() == 1);
        tap(cards.findViewById(R.id.iv_select)); // 更多 ▸ 解绑
        tap(find(cards.getPopup().getDecorView(), "解绑"));
        await(() -> others.getChildAt(0).findViewById(R.id.btn_unbind).isShown());
        tap(others.getChildAt(0).findViewById(R.id.btn_unbind));
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick(); // 解绑
        await(() -> others.getVisibility() == View.GONE); // unbund_card, then the reloaded list has no card
    }

    /**
     * Books the talent card at a branch, checking the form's checks in their order (branch first,
     * then the agreement), then finds the booking behind the card page's apply button.
     */
    @Test
    public void booksTheTalentCardAtABranchAndTheCardPageShowsTheBooking() throws Exception {
        tile("预约办卡");
        FoBankListActivity banks = nextAfterIo(FoBankListActivity.class);
        assertTitleBar(banks, "优粤佛山卡预约申请");
        RecyclerView list = banks.findViewById(R.id.rv_bank_list);
        await(() -> list.getChildCount() == 1); // only the bank that issues the talent card
        tap(list.getChildAt(0));
        FoCardApplyActivity form = next(FoCardApplyActivity.class);
        assertTitleBar(form, "优粤佛山卡预约申请");
        await(() -> "张示例".equals(text(form, com.jalralia.rc.app.modulesupport.R.id.tv_name)));
        assertTrue(((RadioButton) form.findViewById(R.id.radioButton0)).isChecked()); // level 5: at a branch only
        assertEquals(View.GONE, form.findViewById(R.id.radioButton1).getVisibility());
        // The form refuses to go on with no branch chosen and says so in a toast.
        tap(form.findViewById(R.id.btn_next));
        assertEquals("请选择办理网点", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.check_dot));
        // The picker's intent is kept because it builds the branch list screen and also tags the
        // result handed back to the form at the receiveResult call.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BankBranchListActivity branches = Robolectric.buildActivity(BankBranchListActivity.class, picker).setup().get();
        assertTitleBar(branches, "选择网点");
        RecyclerView rows = branches.findViewById(R.id.rv_bank_list);
        // Typing into the search box filters the two branches to the one whose name matches.
        await(() -> rows.getChildCount() == 2); // the chosen bank's branches (getBankCodeList)
        ((TextView) branches.findViewById(R.id.et_search_bank)).setText("禅城");
        await(() -> rows.getChildCount() == 1);
        assertEquals("电话：0757-83000002", ((TextView) rows.getChildAt(0).findViewById(R.id.bank_branch_phone)).getText().toString());
        tap(rows.getChildAt(0));
        // Hands the branch screen's result code and intent to the form, as onActivityResult would
        // when the picker closes.
        shadowOf(form).receiveResult(picker, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        tap(form.findViewById(R.id.et_date));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // the first day offered: tomorrow
        tap(form.findViewById(R.id.btn_next));
        // With a branch and a date set, the next check the form makes is the agreement box.
        assertEquals("请勾选同意《用户协议》", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) form.findViewById(R.id.checkBox_agree)).setChecked(true);
        tap(form.findViewById(R.id.btn_next));
        // The notice dialog appears only after the server answers, so the test waits for a dialog
        // that holds the full notice text.
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "您的申请已提交！银行将会在3个工作日内联系您，请耐心等待！如选择网点办理可直接前往该网点办理。") != null);
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // Confirming opens the card page; as no card is bound yet, its title reads as unbound.
        BankCardActivity cards = next(BankCardActivity.class);
        await(() -> "未绑定优粤佛山卡".equals(text(cards, R.id.tv_title)));
        tap(cards.findViewById(R.id.btn_apply));
        // From the unbound page, the apply button now leads to the feedback screen, which shows
        // the booking's way of handling and the chosen branch.
        FoCardApplyFeedbackActivity feedback = nextAfterIo(FoCardApplyFeedbackActivity.class);
        assertEquals("办理方式：网点办理", text(feedback, R.id.tv_feedback_3));
        assertEquals("网点：示例商业银行禅城支行", text(feedback, R.id.tv_feedback_4));
    }

    /**
     * A web page asks the app to choose a talent card over the bridge; of the two bound cards only
     * the talent-bank card is offered, and tapping it sends one result.
     */
    @Test
    public void pageChoosesOneOfTheUsersTalentCards() throws Exception {
        bindCard("6222001234567896", "示例商业银行禅城支行");
        bindCard("6217001234567890", "示例农村银行佛山支行");
        H5NebulaHelper.INSTANCE.startApp(null, Backend.start().baseUrl() + "h5/cards", null);
        H5Activity page = nextAfterIo(H5Activity.class);
        // Collects every JSONObject result the bridge handler sends back for the event.
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        // sendEvent must return true, meaning the page took the choose-card event.
        assertTrue(page.getPage().sendEvent(JsEvents.CHOOSE_TALENT_CARD, new JSONObject(), new H5BridgeContext() {
            @Override
            public boolean sendBridgeResult(JSONObject result) {
                return answers.add(result);
            }

            // The key and value form keeps nothing, so the test sees only results sent as a
            // JSONObject.
            @Override
            public boolean sendBridgeResult(String key, String value) {
                return false;
            }
        }));
        // A one-slot array lets the await lambda keep the list it found for the taps that follow.
        RecyclerView[] cards = new RecyclerView[1];
        await(() -> ShadowDialog.getLatestDialog() != null && (cards[0] = ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.recyclerview)) != null
                && cards[0].getChildCount() == 1); // the talent card alone
        tap(cards[0].getChildAt(0));
        // One tap yields exactly one answer, with error code 0 and the card itself as data.
        assertEquals(1, answers.size());
        assertEquals("0", answers.get(0).getString("errorCode"));
        // The masked number keeps only the card's last four digits, here 7896 from the bound
        // talent card.
        assertEquals("**** **** **** 7896", ((BankCardListVo) answers.get(0).get("data")).getCardNoView());
    }

    /**
     * A user with no card application passes real-name certification (form, SMS code, two ID
     * photos) and then the legacy card form opens prefilled from that certification.
     */
    @Test
    public void realNameCertificationThenPrefillsTheLegacyCardApplication() throws Exception {
        // Logs in as the second seed user, replacing the session that logIn() set up.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138001", "Talent2024"); // no card applied for
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get(); // 我的 ▸ 个人信息
        tap(info.findViewById(R.id.rl_name_verify));
        AuthenticationActivity auth = next(AuthenticationActivity.class);
        assertEquals("实名认证", text(auth, R.id.toolbar_title));
        assertTrue(auth.findViewById(R.id.public_toolbar_back).isShown());
        assertTrue(auth.findViewById(R.id.btn_next).isShown() && !auth.findViewById(R.id.submit).isShown()); // 下一步 alone
        type(auth, R.id.et_name, "李实名");
        type(auth, R.id.et_id_number, "440605199202020024");
        typeSmsCode(auth);
        tap(auth.findViewById(R.id.btn_next));
        UploadIdCardActivity upload = nextAfterIo(UploadIdCardActivity.class);
        pickPhoto(upload, R.id.rl_get_front);
        pickPhoto(upload, R.id.rl_get_back);
        tap(upload.findViewById(R.id.submit));
        assertEquals("实名认证", text(nextAfterIo(SuccessActivity.class), R.id.toolbar_title));

        // The card web page's bridge is called directly, because the link on the page cannot be
        // clicked under the test.
        tile("申请人才卡"); // the card page, whose ApplyCard link opens the form
        WebViewActivity page = nextAfterIo(WebViewActivity.class);
        // getMethod finds only a public method; setAccessible lets the invoke go through even when
        // the bridge's class is not public.
        Method jump = page.jsBridge.getClass().getMethod("jumpActvity", String.class);
        jump.setAccessible(true);
        jump.invoke(page.jsBridge, "ApplyCard");
        ApplyCardActivity form = nextAfterIo(ApplyCardActivity.class);
        assertTitleBar(form, "申请人才卡");
        await(() -> "李实名".equals(text(form, R.id.et_name))); // queryCertificationInfo
        assertEquals("440605199202020024", text(form, R.id.et_id_number));
        tap(form.findViewById(R.id.rl_choose_money));
        // The range's text view may not take clicks itself, so clickable climbs to the nearest
        // parent that does.
        tap(clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "12万-36万")));
        typeSmsCode(form);
        assertTrue(form.findViewById(R.id.submit).isShown() && !form.findViewById(R.id.btn_next).isShown()); // 提交申请 alone
        tap(form.findViewById(R.id.submit));
        UploadIdCardActivity photos = nextAfterIo(UploadIdCardActivity.class);
        assertEquals(View.GONE, photos.findViewById(R.id.ll_front_layout).getVisibility()); // the certification's photos
        tap(photos.findViewById(R.id.submit));
        assertEquals("申请成功", text(nextAfterIo(SuccessActivity.class), com.jess.arms.R.id.tv_title));
        // Asks the server what it stored for the user, so the test checks the saved application
        // and not just the success screen.
        JSONObject applied = com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils.queryCertificationInfo(
                BaseApplication.getInstance().getAppComponent().repositoryManager(), PreferenceUtils.getUserId2(), JSONObject.class).blockingFirst();
        assertEquals("0", applied.getString("applyType"));
        assertEquals("12万-36万", applied.getString("salary"));
    }

    /**
     * The home screen's floating customer-service button, shown once the app list is cached, opens
     * the service page of that list in the web container.
     */
    @Test
    public void customerServiceFloatOpensTheServicePageOfTheAppList() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View[] button = new View[1];
        await(() -> DaoUtil.INSTANCE.getCache(AppListBean.class) != null
                && (button[0] = find(main.getWindow().getDecorView(), FloatingMagnetView.class)) != null); // get_customer_service_status
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A touch down and up at the same point make a tap that the floating view reads through
        // its touch handling, with no click listener.
        button[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("20000040", page.getStringExtra("appId"));
        assertEquals("/customerService/customerService.html", page.getStringExtra("url"));
        // Stops the home screen so nothing it scheduled runs into later tests.
        home.pause().stop().destroy(); // its 5-second user refresh (onResume) must not outlive the test
    }

    /** Asks for the SMS code on a form and types the one the server sent to the user's phone. */
    private static void typeSmsCode(Activity form) throws Exception {
        // The button is disabled once the countdown starts, and the test waits for that before
        // typing the code the back end sent for the current user name.
        View button = form.findViewById(R.id.btn_getVerifyCode);
        tap(button);
        await(() -> !button.isEnabled()); // counts down once the code's id is back
        type(form, R.id.et_verify_code, Backend.smsCode(PreferenceUtils.getUserName()));
    }

    /** Picks a photo for one side of the ID card through the image picker and the system's picker. */
    private static void pickPhoto(Activity screen, int side) throws Exception {
        // Tapping the side starts the image grid; once set up the grid starts the system picker,
        // whose intent is the next one in the queue.
        tap(screen.findViewById(side));
        Intent grid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, grid).setup().get();
        // The file name carries the side's view id, so front and back photos are separate files.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id" + side + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 pixel PNG is enough for the screens to take the file as a photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The system picker's answer goes to the grid first, and then the grid's own result goes
        // to the screen, in the same order a device would deliver them.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(grid, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a tile of 全部服务's 人才卡与银行卡 group, the all-services page that the home tab's tile opens. */
    private static void tile(String name) throws Exception {
        // Builds the all-services page afresh on each call and waits for its section tabs to load.
        View all = Robolectric.buildActivity(AllServiceActivity.class).setup().get().getWindow().getDecorView();
        await(() -> find(all, "卡务服务") != null);
        tap(clickable(find(all, "卡务服务"))); // the cards section's tab
        await(() -> find(all, "人才卡与银行卡") != null);
        RecyclerView group = ((View) find(all, "人才卡与银行卡").getParent()).findViewById(R.id.recyclerview);
        await(() -> group.getChildCount() == 3); // image tiles, in the seed's order
        // The tile's place in that fixed order picks the child: for example "预约办卡" is index 1, the
        // second tile.
        tap(group.getChildAt(Arrays.asList("申请人才卡", "预约办卡", "我的人才卡").indexOf(name)));
    }

    /**
     * Climbs parents until one has a click listener; the tap then goes to that view.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth first and in child order, returns the first view of the type (the root itself
     * included) or null when there is none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** Binds a debit card for the user as the add-card form does (C4 has its own test). */
    private static void bindCard(String cardNo, String openBank) {
        // The form of the add-card request; openBank may be empty, as most tests leave it.
        Map<String, String> form = new TreeMap<>();
        form.put("method", "bindMyBankCard");
        form.put("userId", PreferenceUtils.getUserId());
        form.put("creditNo", cardNo);
        form.put("realName", "张示例");
        form.put("identityCards", "440604199001010018");
        form.put("phoneNum", "13800138000");
        form.put("cardOpenBank", openBank);
        // Blocks until the server answers, so the card is bound before any page is opened.
        NetUtils.INSTANCE.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, form, BaseJson.class).blockingFirst();
    }

    /**
     * Navigates with the application context, then waits for the route to start the screen.
     */
    private static <T extends Activity> T open(String path, Class<T> type) throws Exception {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return nextAfterIo(type);
    }

    /**
     * Waits until some start is queued before next takes it, for screens that open only after a
     * network answer.
     */
    private static <T extends Activity> T nextAfterIo(Class<T> type) throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** Clicks a view once the repeat-click guard has passed. */
    private static void tap(View v) {
        // Advances the paused main looper by two seconds before the click, then runs whatever the
        // click posted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view with that id must be a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Exact, whole-text match, depth first; returns the first match or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
