/*
 * Model for password login. It puts the username and a transformed password into a map, sends the
 * map by GET to the login method address, and returns the reply typed as UserInfoPo. The
 * Application passed in is held until onDestroy.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.signutils.AESEncryptUtil;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    private Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application=application;
    }


    @Override
    public Observable<UserInfoPo> login(String username,String password) {
        // A new HashMap is built for each call, so no parameters carry over between login
        // attempts.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        try {
            // Order matters: the password goes through ArmsUtils.encodeToMD5, then AESEncryptUtil.encrypt with the
            // key, then UTF-8 URL encoding, so the value can sit in request params.
            map.put("password", URLEncoder.encode(AESEncryptUtil.encrypt(ArmsUtils.encodeToMD5(password), "YOUR_AES_KEY_PLACEHOLDER"), "UTF-8"));
        } catch (Exception e) {
            // If any step of the password transform throws, the stack trace is printed and the map
            // keeps only the username, yet the request is still sent.
            e.printStackTrace();
        }
        // Unlike the other models here, the reply type is UserInfoPo rather than BaseJson, and the
        // url comes from ApiConfiguration instead of the caller.
        return NetUtils.INSTANCE.requestGet(mRepositoryManager, ApiConfiguration.Method.LOGIN, map, UserInfoPo.class);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the Application reference is released.
        super.onDestroy();
        this.application = null;
    }


}
