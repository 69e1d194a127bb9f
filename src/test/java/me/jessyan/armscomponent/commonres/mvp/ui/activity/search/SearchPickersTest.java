/*
 * Opens each search picker as its calling form does, by explicit intent with extras or by router
 * path. Each test types a query, waits until the list shows exactly the expected rows, taps the
 * first row and reads the picker's result intent. Pickers that show server data get it first
 * through NetUtils calls on the app's repository manager. That data is serialized with
 * FastJsonUtils into the "json" or "data" extra, and the calls that need a session sign in through
 * LoginModel first. A @Before step replaces PreferenceUtils' static editor for each test, so
 * stored values land in that test's preferences.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.IRepositoryManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard;
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree;
import me.jessyan.armscomponent.commonres.model.entity.TitleData;
import me.jessyan.armscomponent.commonres.model.entity.TitleTree;
import me.jessyan.armscomponent.commonres.mvp.model.LoginModel;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** A15: each search picker opened as its form opens it, searched, picked, answering what the form reads. */
@RunWith(RobolectricTestRunner.class)
public class SearchPickersTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** PreferenceUtils opens its editor once per process; each Robolectric test is a new process with new preferences. */
    @Before
    public void freshPreferences() throws Exception {
        // The field is private, so reflection opens it. It is static, so set takes null as the
        // target, and it receives a new editor on this test's default preferences.
        Field editor = PreferenceUtils.class.getDeclaredField("editor");
        editor.setAccessible(true);
        editor.set(null, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit());
    }

    private static IRepositoryManager repo() {
        // The same repository manager the app uses, so test calls go through the app's own HTTP
        // setup.
        return BaseApplication.getInstance().getAppComponent().repositoryManager();
    }

    /** The demo user's session, through the app's own password log-in call. */
    private static void signIn() {
        // blockingFirst waits for the first user the log-in emits. Its user info and token are
        // then stored as the app stores a session.
        UserInfoPo user = new LoginModel(repo(), RuntimeEnvironment.getApplication()).login("13800138000", "Talent2024").blockingFirst();
        PreferenceUtils.saveUserInfo(user);
        PreferenceUtils.saveToken(user.getToken());
    }

    private static Activity open(Intent intent) throws Exception {
        // Works like LoginJobsTest.open: the class named in the intent's component must extend
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types into the search box, waits for exactly the expected rows, taps the first; returns what the picker answered. */
    private static Intent pick(Activity picker, String query, String... rows) throws Exception {
        ((EditText) picker.findViewById(R.id.et_search)).setText(query);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        // Stops as soon as the visible rows equal the expected ones, in order, or after 200
        // rounds.
        for (int i = 0; i < 200 && !shown.equals(Arrays.asList(rows)); i++) {
            Thread.sleep(50);
            // idleFor moves the main looper's clock ahead by 20 ms, so tasks the picker posted
            // with a delay also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown.clear();
            // shown is rebuilt each round from the laid-out children only, so rows that are bound
            // but not yet laid out are not counted.
            for (int c = 0; c < list.getChildCount(); c++) {
                shown.add(((TextView) list.getChildAt(c).findViewById(R.id.tv_content)).getText().toString());
            }
        }
        // On timeout, this reports the last list that was seen.
        assertEquals(Arrays.asList(rows), shown);
        // Taps the first row, so the answer always corresponds to the first expected row.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void countryFromTheBundledListIntoTheDatabase() throws Exception {
        // the identification forms: startActivityForResult(Intent(this, SearchCountyActivity::class.java), requestCodeNation)
        Activity picker = open(new Intent(RuntimeEnvironment.getApplication(), SearchCountyActivity.class));
        // The query keeps its surrounding spaces, and the expected rows show that the picker still
        // matches on it.
        Intent result = pick(picker, " 中国 ", "中国", "中国台湾省");
        assertEquals("中国", result.getStringExtra("nation"));
    }

    @Test
    public void talentStandardOfTheChosenFieldFromTheServer() throws Exception {
        // RatingIdentificationActivity: the city's standards, those under the chosen field (standardId 21)
        PreferenceUtils.saveCognizanceOfCity("FS");
        TreeMap<String, String> query = new TreeMap<>(Collections.singletonMap("comeFrom", "fs"));
        List<TalentStandard> all = NetUtils.INSTANCE.requestTokenListPost(repo(), ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD,
                query, TalentStandard.class).blockingFirst();
        List<TalentStandard> current = new ArrayList<>();
        // Keeps only the standards whose parentId is "21", the field the form would pass.
        for (TalentStandard t : all) if (t.getParentId().equals("21")) current.add(t);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTalentStandardActivity.class);
        intent.putExtra("json", FastJsonUtils.INSTANCE.toJsonString(current));
        // The row joins the category and the standard with a blank line, while the result carries
        // the standard name, its contentId and its remark.
        Intent result = pick(open(intent), "杰出", "人才类别：二类人才\n\n国家杰出青年科学基金获得者");
        assertEquals("国家杰出青年科学基金获得者", result.getStringExtra("standard"));
        assertEquals("211", result.getStringExtra("contentId"));
        assertEquals("本人获得国家杰出青年科学基金资助，可按二类人才（科技创新类）申报", result.getStringExtra("remark"));
    }

    @Test
    public void talentStandardTreeOfTheBackboneCatalogue() throws Exception {
        // GuganSettle4Activity: loadTalentStandards (comeFrom fsgg) handed over as "json"
        signIn();
        TreeMap<String, String> query = new TreeMap<>();
        query.put("comeFrom", "fsgg");
        query.put("type", "2");
        List<TalentStandardTree> trees = NetUtils.INSTANCE.requestTokenListPost(repo(), ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD_FS,
                query, TalentStandardTree.class).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTalentStandardTreeActivity.class);
        intent.putExtra("json", FastJsonUtils.INSTANCE.toJsonString(trees));
        Intent result = pick(open(intent), "第二类", "第二类骨干人才");
        assertEquals("第二类骨干人才", result.getStringExtra("standard"));
        assertEquals("gg2", result.getStringExtra("contentId"));
    }

    @Test
    public void newTitleFromTheServersQualificationTree() throws Exception {
        // NewTitleRecyclerview: new_get_qualification's assessment branch as "data", type "0"
        signIn();
        TitleData titles = NetUtils.INSTANCE.requestSignedPost(repo(), ApiConfiguration.Method.NEW_GET_QUALIFICATION,
                new TreeMap<>(), TitleData.class).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchTitleActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("data", FastJsonUtils.INSTANCE.toJsonString(titles.getAssessmentQualification().getChild()));
        // The "item" extra holds a JSON TitleTree, which is parsed back so its code and child
        // count can be checked.
        TitleTree item = FastJsonUtils.INSTANCE.parseObject2(pick(open(intent), "教师", "高等学校教师").getStringExtra("item"), TitleTree.class);
        assertEquals("A2", item.getCode());
        assertEquals(2, item.getChild().size());
    }

    @Test
    public void titleByItsRouteWithTheCallersRow() throws Exception {
        // JobImproveActivity: /common/SearchTitleActivity with pageType 0 (the promotion list) and position 0
        Backend.awaitRouter();
        // The extras travel through the route. The picker is opened from the intent the router
        // started, and it passes position back unchanged.
        ARouter.getInstance().build("/common/SearchTitleActivity").withInt("pageType", 0).withInt("position", 0).navigation();
        Activity picker = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent result = pick(picker, "会计", "会计专业");
        assertEquals("会计专业", result.getStringExtra("title"));
        assertEquals(0, result.getIntExtra("position", -1));
    }

    @Test
    public void qualificationOfTheChosenCategory() throws Exception {
        // ProfessionalRecyclerview: type 0 (专业技术类) and the row's position
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchQualificationActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("type", 0);
        // Four rows are expected in this order. The first is returned together with the caller's
        // position 1.
        Intent result = pick(open(intent), "会计", "注册会计师", "会计从业资格", "会计专业技术资格");
        assertEquals("注册会计师", result.getStringExtra("title"));
        assertEquals(1, result.getIntExtra("position", -1));
    }
}
