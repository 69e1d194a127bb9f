package com.jalralia.rc.app.talentcard_fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.service.CommonService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;

/** The manifest's Application boots, runs the ConfigModules and reaches the back-end through them. */
@RunWith(RobolectricTestRunner.class)
public class AppBootTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void bootsFromTheManifestAndReachesTheBackEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // commonsdk's ConfigModule ran its app lifecycle: the greenDAO session is open
        assertNotNull(GlobalConfiguration.getDaoSession());
        assertNotNull(BaseApplication.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class));
        // a signed form post through the repository manager's Retrofit and the code's own NetUtils
        assertEquals("0", NetUtils.INSTANCE.fetchValueByKey("account_password_login").blockingFirst());
        Backend.awaitRouter();
    }
}
