/*
 * Exposes one method, visible to page script through both the Android and the UC
 * JavascriptInterface annotations, that turns a command string into navigation or an app action.
 * Commands are tested in a fixed order. The prefix forms (orderNo=, identification or level8Auth
 * when logged in, clickType=, callNumber& and floorView&) each act and then return. Anything left
 * falls to an exact-match switch. The shared state touched is the stored preferences (login state,
 * the isNeedApplyCard flag and a city code) and the current activity, which some branches finish.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.FreeFlowProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.ReIdentificationProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.SecretaryProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoBankListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.ApplyCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.utils.DialogUtils;
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;

public class WebviewJavaScriptInterface {

    /**
     * Used to build intents and to open the dialer, the proxies and the dialog; it is held for
     * this object's lifetime.
     */
    private Context mContext;

    public WebviewJavaScriptInterface(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 由网页调用，根据传入的指令跳转到对应页面或执行对应操作
     *
     * @param value 网页传来的指令
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void jumpActivity(String value){
        // value must be non-null, because the prefix tests that follow dereference it.
        LogUtils.e("WebviewJavaScriptInterface", value);

        //支付 orderNo=订单号
        if (value.startsWith("orderNo=")) {
            // replace removes every occurrence, not just the prefix; for example, "orderNo=A1"
            // leaves "A1".
            String orderNo = value.replace("orderNo=", "");

            Intent intent = new Intent(mContext, PayOrderActivity.class);
            intent.putExtra(PayOrderActivity.Companion.getOrderNoKey(), orderNo);
            intent.putExtra("isFromWebView", true);
            ArmsUtils.startActivity(intent);
            return;
        }

        // Handled here only when logged in. Otherwise control falls through, and an exact
        // "identification" still reaches the switch below through the login-gated start.
        if (value.startsWith("identification") || value.startsWith("level8Auth")) {
            if (PreferenceUtils.isLoggedIn()) {
                // 判断是否需要先申请卡
                try {
                    // Keeps the text after the isNeedApplyCard= marker. For example,
                    // "identification&isNeedApplyCard=true" leaves "true" and stores true. Any
                    // other remainder stores false, including a command with no marker such as
                    // "identificationNH", which stays unchanged.
                    String val = "";
                    if (value.startsWith("identification"))
                        val = value.replace("identification&isNeedApplyCard=","");
                    else if (value.startsWith("level8Auth"))
                        val = value.replace("level8Auth&isNeedApplyCard=","");
                    if (val.equals("true")) {
                        PreferenceUtils.putBooleanValue("isNeedApplyCard", true);
                    } else {
                        PreferenceUtils.putBooleanValue("isNeedApplyCard", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // split[0] is the text before the first &. matches with a letters-only pattern
                // acts as an exact comparison, so "identification" picks FS, "identificationNH" in
                // any letter case picks NA, and anything else, such as level8Auth, opens the login
                // screen.
                String[] split = value.split("&");
                if (split[0].matches("identification")) {
                    PreferenceUtils.saveCognizanceOfCity("FS");
                    UiUtils.startActivity(CheckInfoActivity.class);
                } else if (split[0].equalsIgnoreCase("identificationNH")) {
                    PreferenceUtils.saveCognizanceOfCity("NA");
                    UiUtils.startActivity(CheckInfoActivity.class);
                } else {
                    UiUtils.startActivity(LoginActivity.class);
                }
                return;
            }
        }

        if (value.startsWith("clickType=")) {
            try {
                // Splits at the first & only, so the target may itself contain &:
                // "clickType=02&clickTarget=a&b" gives type "02" and target "a&b". A command with
                // no & makes split[1] throw, and the exception is swallowed silently.
                String[] split = value.split("&",2);
                String clickType = split[0].replace("clickType=", "");
                String clickTarget = split[1].replace("clickTarget=", "");
                ActivityUtils.INSTANCE.handleClick("00", clickType, clickTarget);
            } catch (Exception e) {
            }
            return;
        }

        if (value.startsWith("callNumber&")) {
            try {
                // The number is the text between the first and second &; for example,
                // "callNumber&12345" dials "12345". A missing part is caught and only printed.
                String[] split = value.split("&");
                String phoneNum = split[1];

                DeviceUtils.openDial(mContext, phoneNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (value.startsWith("floorView&")) {
            try {
                // The limit of 3 keeps any further & inside the name: "floorView&7&A&B" gives id
                // "7" and name "A&B". Fewer than three parts throws, and the exception is only
                // printed.
                String[] split = value.split("&", 3);
                String fId = split[1];
                String fName = split[2];
                ActivityUtils.INSTANCE.startFloorActivity(fId, fName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Only exact, case-sensitive matches act here; any other command, such as a level8Auth
        // command from a logged-out user, shows the default snackbar.
        switch (value) {
            case "identification":
                PreferenceUtils.saveCognizanceOfCity("FS");
                UiUtils.startActivityNeedLogin(CheckInfoActivity.class);

                // Finishes whichever activity the app manager reports as current, right after the
                // next screen is requested.
                BaseApplication.getInstance().getAppComponent().appManager().getCurrentActivity().finish();
                break;
            case "personIdentification":
                PreferenceUtils.saveCognizanceOfCity("FS");
                // Stores the city code before the proxy runs, so the proxy's flow sees the FS
                // choice.
                new ReIdentificationProxy(mContext).execute();
                break;
            case "identificationNh":
                PreferenceUtils.saveCognizanceOfCity("NA");
                UiUtils.startActivityNeedLogin(CheckInfoActivity.class);
                BaseApplication.getInstance().getAppComponent().appManager().getCurrentActivity().finish();
                break;
            case "personIdentificationNH":
                PreferenceUtils.saveCognizanceOfCity("NA");
                new ReIdentificationProxy(mContext).execute();
                break;
            case "goToBankCardList":
                UiUtils.startActivityNeedLogin(BankCardActivity.class);
                break;
            case "freeFlow":
                new FreeFlowProxy(mContext).execute();
                break;
            case "signUp":
                ActivityUtils.INSTANCE.handleClick("01", "01", "signUp");
                break;
            case "ApplyCard":
                UiUtils.startActivityNeedLogin(ApplyCardActivity.class);
                BaseApplication.getInstance().getAppComponent().appManager().getCurrentActivity().finish();
                break;
            case "ApplyTalentCard":
                ArmsUtils.startActivity(FoBankListActivity.class);
                break;
            case "signSuccess":
                UiUtils.snackbarText("签到成功");
                // Posts an UpdateInfoEvent on the default bus so that any registered subscriber
                // can react to the sign-in.
                EventBus.getDefault().post(new UpdateInfoEvent());
                break;
            case "secretary":
                new SecretaryProxy(mContext).execute();
                break;
            // Listed so that this command does nothing, instead of showing the default snackbar.
            case "feedback":
                break;
            case "developing":
                DialogUtils.showImageViewDialog(mContext, R.drawable.state_working2);
                break;
            default:
                ArmsUtils.snackbarText("更多应用，敬请期待...");
        }
    }
}
