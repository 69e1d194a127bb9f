/*
 * Runs the company-setting screens under Robolectric against the local Backend and checks what a
 * chosen company turns into. Before each test, logIn points PreferenceUtils at this test's
 * preferences, logs in through the real password screen, and only then registers this instance on
 * the EventBus. Each test opens a screen through ARouter, types a search term, and lays out and
 * taps a row of the result list. It then checks the result intent, the latest toast and the
 * UpdateInfoEvents collected in events. For a real binding it also checks the user info the server
 * returns afterwards.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.base.BaseApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** B7: search the server's companies by name and bind one as my employer; the pick-only variants. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobTest {

    /**
     * Collects every UpdateInfoEvent posted while this test instance is registered: one after a
     * real binding, none after a pick-only return.
     */
    private final List<UpdateInfoEvent> events = new ArrayList<>();

    /**
     * Called by the EventBus only after logIn registers this instance, so events stay empty until
     * the log-in has finished.
     */
    @Subscriber
    private void onUpdate(UpdateInfoEvent event) {
        events.add(event);
    }

    @BeforeClass
    public static void backend() {
        // The server is started once for the class, before any @Before log-in needs it.
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // PreferenceUtils keeps its editor and user in statics, made for the first test's Application only
        for (String name : new String[]{"editor", "currentUser"}) {
            Field f = PreferenceUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            // Only "editor" gets a fresh editor from this test's Application; "currentUser" is set
            // to null so no user cached by an earlier test is read back.
            f.set(null, name.equals("editor") ? PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit() : null);
        }
        // The log-in goes through a real LoginPswActivity, so the session token comes from the
        // server. Registering on the bus afterwards keeps any event posted during log-in out of
        // events.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        EventBus.getDefault().register(this);
    }

    /**
     * Navigates from the current Application, then relies on RegisterJobTest.next to hand back the
     * started screen of the given class.
     */
    private static <T extends Activity> T open(String path, Class<T> type) {
        // ARouter keeps the first test's Application: start from this one's
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return next(type);
    }

    /** Waits for the list, lays it out and taps the row with that name. */
    private static void pick(Activity screen, String name) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void searchesByNameAndBindsTheCompany() throws Exception {
        // Normal mode: confirming binds the company on the server, unlike the isGetCompany form
        // pick below.
        SettingCompanyActivity screen = open("/common/SettingCompanyActivity", SettingCompanyActivity.class);
        type(screen, R.id.et_search_company, "制造");
        pick(screen, "佛山示例制造有限公司");
        // After the pick the adapter holds one item, the chosen company.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        screen.findViewById(R.id.btn_confirm).performClick();
        // The binding waits on a server round trip, so finishing is polled instead of asserted at
        // once.
        await(screen::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("佛山示例制造有限公司", shadowOf(screen).getResultIntent().getStringExtra("company"));
        // Exactly one UpdateInfoEvent is expected from a single binding.
        assertEquals(1, events.size());
        // Reads the user info straight from the server with the logged-in token, independent of
        // the screen, to prove the binding was stored under company number c2.
        UserInfoPo onServer = NetUtils.INSTANCE.requestTokenPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Method.GET_USER_INFO, new TreeMap<>(), UserInfoPo.class, true).blockingFirst();
        assertEquals("c2", onServer.getCompaneyNo());
        assertEquals("佛山示例制造有限公司", onServer.getCompaneyName());
    }

    @Test
    public void aFormPickReturnsTheCompanyUnboundAndAnEditedNameIsRefused() throws Exception {
        // With isGetCompany set to true the screen only picks: it returns the company's id,
        // subdistrict and data without binding.
        ARouter.getInstance().build("/common/SettingCompanyActivity").withBoolean("isGetCompany", true).navigation(RuntimeEnvironment.getApplication());
        SettingCompanyActivity form = next(SettingCompanyActivity.class);
        type(form, R.id.et_search_company, "顺德");
        pick(form, "顺德示例家电有限公司");
        form.findViewById(R.id.btn_confirm).performClick();
        // Asserted without waiting: the pick-only confirm finishes at once instead of waiting on
        // the server.
        assertTrue(form.isFinishing());
        assertEquals("c4", shadowOf(form).getResultIntent().getStringExtra("companyId"));
        assertEquals("r4", shadowOf(form).getResultIntent().getStringExtra("subdistrictNo"));
        assertNotNull(shadowOf(form).getResultIntent().getStringExtra("data"));
        // No event means nothing was bound.
        assertTrue(events.isEmpty());

        SettingCompanyActivity edited = open("/common/SettingCompanyActivity", SettingCompanyActivity.class);
        type(edited, R.id.et_search_company, "制造");
        pick(edited, "佛山示例制造有限公司");
        // Editing the search text after a pick turns it into a name that matches no row, and the
        // screen then shows layout_no_auth_tips.
        type(edited, R.id.et_search_company, "佛山示例制造有限公司二厂");
        await(() -> edited.findViewById(R.id.layout_no_auth_tips).getVisibility() == View.VISIBLE);
        edited.findViewById(R.id.btn_confirm).performClick();
        // Confirm is refused with this toast, and the screen stays open.
        assertEquals("请选择你的公司", ShadowToast.getTextOfLatestToast());
        assertFalse(edited.isFinishing());
    }

    @Test
    public void chooseOrEditFiltersTheListAndKeepsATypedName() throws Exception {
        ChooseOrEditCompanyActivity screen = open("/common/ChooseOrEditCompanyActivity", ChooseOrEditCompanyActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Before any typing, the list shows all five companies the server holds.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5); // the seeded companies
        type(screen, R.id.et_search_company, "南海");
        // Typing narrows the list to the single matching company before the pick.
        await(() -> list.getAdapter().getItemCount() == 1);
        pick(screen, "南海示例电子有限公司");
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("c3", shadowOf(screen).getResultIntent().getStringExtra("companyId"));

        ChooseOrEditCompanyActivity typed = open("/common/ChooseOrEditCompanyActivity", ChooseOrEditCompanyActivity.class);
        // Waiting for the adapter makes the typed text land after the screen's first load.
        await(() -> ((RecyclerView) typed.findViewById(R.id.recyclerView)).getAdapter() != null);
        type(typed, R.id.et_search_company, "新成立的公司");
        // A name with no match shows tv_no_tips. Confirm then returns the typed name itself with
        // companyId "0".
        await(() -> typed.findViewById(R.id.tv_no_tips).getVisibility() == View.VISIBLE);
        typed.findViewById(R.id.btn_confirm).performClick();
        assertEquals("新成立的公司", shadowOf(typed).getResultIntent().getStringExtra("company"));
        assertEquals("0", shadowOf(typed).getResultIntent().getStringExtra("companyId"));
    }
}
