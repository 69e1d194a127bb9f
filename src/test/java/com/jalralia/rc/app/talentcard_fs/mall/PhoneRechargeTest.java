package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RechargeBillFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F14: the top-up page fills in the user's phone, lists its operator's packages, and a package becomes an order on the pay page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRechargeTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void aPackageForTheUsersPhoneBecomesAnOrderToPay() throws Exception {
        ActivityUtils.INSTANCE.handleClick("01", "01", "phoneRecharge", false, null, null); // the 充话费 tile
        RechargeActivity page = RegisterJobTest.next(RechargeActivity.class);
        RechargeBillFragment bill = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof RechargeBillFragment) bill = (RechargeBillFragment) f;
        RecyclerView packages = bill.getView().findViewById(R.id.recyclerView);
        await(() -> packages.getAdapter().getItemCount() == 3); // the user's 138 number: 移动 packages
        assertEquals("13800138000", ((TextView) page.findViewById(R.id.actv_phonerecharge_phone)).getText().toString());
        assertEquals("充值手机号码（广东移动）", ((TextView) page.findViewById(R.id.tv_phonerecharge_content)).getText().toString());
        assertEquals(View.GONE, bill.getView().findViewById(R.id.default_recyclerView).getVisibility());
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        packages.layout(0, 0, 1080, 1920);
        assertEquals("售价49.80元", ((TextView) packages.getChildAt(1).findViewById(R.id.tv_phonebillrecharge_price)).getText().toString());
        packages.getChildAt(1).performClick(); // 50.00元

        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "49.80".equals(((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString()));
    }
}
