/*
 * Drives the profile screens of the app under Robolectric against a back-end that the class starts
 * once, with a fresh password log-in before each test. Each test builds real activities, presses
 * their views through helpers shared with SecurityJobsTest, and polls with await until the
 * server's asynchronous answers reach the views. mineTab opens MainActivity on its last tab,
 * disqualified reads a level card's picture pixel by pixel, and png writes a small image that
 * stands in for a picker result. Server state carries over between tests of the class, so the
 * first test reads the nickname as the log-in stored it rather than the seed value that the
 * nickname test changes.
 */
package com.jalralia.rc.app.talentcard_fs.account;

import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.PHONE;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.assertStarted;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.awaitToast;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.click;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.next;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.tap;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.identification.IdentificationProgressTest;
import com.jalralia.rc.app.talentcard_fs.mall.MyOrdersTest;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.CarAuthenticationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.EditInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MyInformationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MySettingActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import java.util.ArrayList;
import java.util.Collections;

import me.jessyan.armscomponent.commonres.widget.dialog.CommomImageDialog;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** B17, B16, B6, B14 and B13: the "我的" tab shows the user (after a restart too), counts and talent levels, opens its entries and the talent-information sheet; my information shows the talent record and edits nickname and gender on the server; car-owner authentication; feedback goes up with a picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void backend() {
        // Brings the back-end up before any test of the class runs; every test below talks to it.
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Waits until the back-end's router is ready before logging in; SecurityJobsTest.logIn
        // then signs in through LoginPswActivity with the seed phone.
        Backend.awaitRouter();
        SecurityJobsTest.logIn("Talent2024");
        // Empties the queue of started activities so that assertStarted and next in the test see
        // only the screens the test itself opens, not those opened by the log-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Casts the view to TextView, so an id that names another kind of view fails with a
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserCountsAndLevelsAndOpensItsEntries() throws Exception {
        // Binds a bank card first, so the card count further down reads "1".
        PayPasswordJobTest.bindCard("6222001234567896", "张示例");

        Backend.awaitRouter(); // a restart: the user is read back from storage
        String name = PreferenceUtils.getCurrentUser().getNickname(); // as the log-in brought it (another test may rename the user)
        MainActivity main = mineTab();
        // Polls because the name arrives after setup, and checks for null first because the tab's
        // views may not be inflated yet.
        await(() -> main.findViewById(R.id.tv_name) != null && name.equals(text(main, R.id.tv_name)));
        // The seed phone 13800138000 with its middle four digits starred: "138" + "****" + "8000".
        assertEquals("138****8000", text(main, R.id.tv_phone));
        await(() -> "1".equals(text(main, R.id.tv_card_count)));
        assertEquals("3", text(main, R.id.tv_coupon_count)); // the seed user's coupons still to be used
        assertEquals("2", text(main, R.id.tv_msg_count)); // and messages not read
        RecyclerView levels = main.findViewById(R.id.rv_level);
        await(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 2); // 佛山 level 5, 南海 level 3
        await(() -> levels.getChildCount() == 2 // the first card's picture: android_mypage's talentcard_fs_CT, from the server
                && ((ImageView) levels.getChildAt(0).findViewById(R.id.iv_talent)).getDrawable() instanceof BitmapDrawable);

        // tap first advances the looper by two seconds, so two taps in a row both get past the
        // page's repeat-click guard.
        tap(main, R.id.rl_setting);
        // Each assertStarted consumes the next started intent, so the asserts must follow the taps
        // in the same order.
        assertStarted(MySettingActivity.class);
        tap(main, R.id.view_my_info);
        assertStarted(MyInformationActivity.class);

        // the test reviewer disqualifies his Nanhai record: its card no longer opens 专属权益, the in-force 佛山 one still does;
        // a pull, and a restart, show it with its own picture (android_mypage's talentcard_nh_3)
        IdentificationProgressTest.review("nh", "disqualify", "");
        View tab = levels; // the 我的 tab's own refresh layout (the home tab has one of the same id)
        while (!(tab instanceof SmartRefreshLayout)) tab = (View) tab.getParent();
        MyOrdersTest.pullDown(main, tab);
        // After the pull, waits for the second card to show the grey disqualified picture.
        await(() -> disqualified(levels.getChildAt(1)));
        // A second MainActivity stands for the restart; its cards come from the server again.
        RecyclerView cards = mineTab().findViewById(R.id.rv_level);
        await(() -> cards.getChildCount() == 2 && disqualified(cards.getChildAt(1)));
        // The in-force card is still clickable and the disqualified one is not.
        assertTrue(cards.getChildAt(0).findViewById(R.id.card_talent).isClickable());
        assertFalse(cards.getChildAt(1).findViewById(R.id.card_talent).isClickable());
    }

    /** A level card showing the disqualified picture (seed/tiles/talentcard_*_3.png, grey where the in-force ones have colour). */
    private static boolean disqualified(View card) {
        // While the picture is still loading, the drawable is not a BitmapDrawable, so the card
        // does not count as disqualified yet.
        Drawable picture = ((ImageView) card.findViewById(R.id.iv_talent)).getDrawable();
        if (!(picture instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) picture).getBitmap();
        // Samples the pixel at the horizontal centre, one sixth of the way down; on a 300×180
        // bitmap that is (150, 30). Color.rgb sets full alpha, so only an opaque grey pixel
        // matches.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 6) == Color.rgb(224, 224, 224); // above its words
    }

    /** MainActivity on its 我的 tab. */
    static MainActivity mineTab() throws Exception {
        // setup runs create, start and resume before the tab bar is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.ctl_foot_main);
        // The tabs arrive after setup, so this waits until the bar holds all five.
        await(() -> tabs.getChildCount() == 5); // index_menu android_cdl
        ((View) tabs.getTitleView(4).getParent().getParent()).performClick();
        // Runs the work the click posted, so the tab's contents are showing before the activity is
        // returned.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void mineTabShowsTheTalentInformationSheetToDownload() throws Exception {
        MainActivity main = mineTab();
        await(() -> main.findViewById(R.id.rl_download_talent_info) != null);
        tap(main, R.id.rl_download_talent_info);
        // Waits for a CommomImageDialog in particular, because another dialog may be the latest
        // one shown before it.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommomImageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The dialog's layout belongs to the commonres module, so its ids come from that module's
        // R.
        assertEquals("下载人才卡信息表", ((TextView) sheet.findViewById(me.jessyan.armscomponent.commonres.R.id.tv_title)).getText().toString());
        ImageView image = sheet.findViewById(me.jessyan.armscomponent.commonres.R.id.iv_img);
        await(() -> image.getDrawable() != null); // the sheet the server drew from the talent record
    }

    @Test
    public void myInformationChangesNicknameAndGenderOnTheServer() throws Exception {
        PreferenceUtils.saveCity("FS"); // the user's district: its talent record fills the page
        MyInformationActivity page = Robolectric.buildActivity(MyInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInformationActivity.class)).setup().get();
        // The seed nickname; this test changes it on the server, and the first test reads the
        // current name instead of assuming this one.
        assertEquals("示例用户", text(page, R.id.tv_nickname));
        await(() -> "佛山示例科技有限公司".equals(text(page, R.id.tv_company_name)) && page.findViewById(R.id.ll_talent_verify_fs).isShown());
        assertEquals("男", text(page, R.id.tv_sex)); // the talent record's

        tap(page, R.id.rl_nickName);
        // The page starts the editor for a result; the same intent builds the editor and later
        // carries the result back.
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, edit).setup().get();
        assertEquals("个人昵称", text(editor, R.id.toolbar_title));
        assertTrue(editor.findViewById(R.id.public_toolbar_back).isShown());
        assertEquals("示例用户", text(editor, R.id.editText));
        ((TextView) editor.findViewById(R.id.editText)).setText("新昵称");
        editor.findViewById(R.id.btn_save).performClick();
        // Robolectric does not route results between activities built separately, so the editor's
        // result code and intent are handed to the page by hand. The page then sends the change to
        // the server and shows the toast.
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        awaitToast("修改成功");
        assertEquals("新昵称", text(page, R.id.tv_nickname));

        tap(page, R.id.rl_sex);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Value 1 picks the picker's second entry.
        SecurityJobsTest.find(picker, NumberPicker.class).setValue(1); // 女
        click(picker, "确定");
        awaitToast("修改成功");
        assertEquals("女", text(page, R.id.tv_sex));

        // Clearing the preferences and logging in again reads the user back from the server and
        // not from local storage.
        PreferenceUtils.clearAll(); // the server's copy, as the next log-in reads it
        SecurityJobsTest.logIn("Talent2024");
        assertEquals("新昵称", PreferenceUtils.getCurrentUser().getNickname());
        // The gender value the server stores for the picker choice made above.
        assertEquals("0", PreferenceUtils.getCurrentUser().getGender());
    }

    @Test
    public void carOwnerAuthenticationSendsTheLicencePictureAndThenShowsAsUnderReview() throws Exception {
        // Keeps the controller and not only the activity, so the page can be paused and resumed
        // below.
        ActivityController<MyInformationActivity> info = Robolectric.buildActivity(MyInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInformationActivity.class)).setup();
        ShadowLooper.idleMainLooper(); // no authentication yet: the row stays open
        tap(info.get(), R.id.rl_car_authentication);
        CarAuthenticationActivity page = next(CarAuthenticationActivity.class);
        tap(page, R.id.bt_commit);
        // A commit with no picture is refused with a toast before anything is sent.
        assertEquals("请上传机动车行驶证正本彩色扫描件/照片", ShadowToast.getTextOfLatestToast());
        // Tapping the empty picture starts the image picker for a result; that intent is answered
        // below.
        tap(page, R.id.iv_card_default);
        ImageItem licence = new ImageItem();
        licence.path = png("licence.png").getAbsolutePath();
        // Answers the picker with result code 1004 and a one-item list of ImageItem under
        // "extra_result_items", the shape the page reads a picker result in.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(licence))));
        tap(page, R.id.bt_commit);
        awaitToast("提交成功");
        // A successful commit closes the page.
        assertTrue(page.isFinishing());

        // Pausing and resuming the page runs its resume path again, which re-reads the
        // authentication status from the server.
        info.pause().resume(); // back on my information
        await(() -> "审核中".equals(text(info.get(), R.id.tv_car_authentication_status)));
        // Empties the queue, so the null check below sees only what the next tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(info.get(), R.id.rl_car_authentication);
        // While the authentication is under review, tapping the row starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A small picture in the app's cache, as the picker hands one back. */
    private static File png(String name) throws Exception {
        // The file goes in the app's cache directory; a second call with the same name overwrites
        // it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 16×16 ARGB bitmap saved as PNG, where the quality argument has no effect;
            // the try block closes the stream before the path is used.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void feedbackNeedsTenCharactersAndSendsItsPictureFirst() throws Exception {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get(); // as the web page's "feedback" opens it
        // The phone field is filled in with the logged-in user's phone.
        assertEquals(PHONE, text(page, R.id.et_phone));
        ((TextView) page.findViewById(R.id.et_content)).setText("太短了");
        tap(page, R.id.btn_send);
        // The three-character text is under the ten-character minimum, so the page refuses it with
        // a toast and sends nothing.
        assertEquals("请输入大于10个字的意见反馈", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows storage
        tap(page, R.id.btn_contact); // 联系客服: 保存 copies the service's QR code from the app's assets
        Dialog contact = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.btn_save).performClick();
        // Waits for the toast because the copy to storage can finish after the tap.
        awaitToast("二维码已保存到/sdcard/talentcard/目录下");
        // The saved QR code must exist and must not be empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "talentcard/人才卡客服.png").length() > 0);
        contact.findViewById(R.id.iv_close).performClick();

        // The picker's grid is the first RecyclerView found inside the picker view.
        RecyclerView cells = SecurityJobsTest.find(page.findViewById(R.id.it_picker_view), RecyclerView.class);
        // Measures and lays the grid out by hand at 1080×1920; a RecyclerView has no child views
        // to click until it has been laid out.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cells.layout(0, 0, 1080, 1920);
        // Clicks the picture view in the last cell, which starts the image picker for a result.
        cells.getChildAt(cells.getChildCount() - 1).findViewById(me.jessyan.armscomponent.commonres.R.id.iv_image_show_picker_pic).performClick();
        ImageItem item = new ImageItem();
        item.path = png("feedback.png").getAbsolutePath();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        ((TextView) page.findViewById(R.id.et_content)).setText("首页的政策列表加载有点慢，希望优化");
        // The picture picked above goes along with the feedback on this send.
        tap(page, R.id.btn_send);
        awaitToast("提交成功");
        assertTrue(page.isFinishing());
    }
}
