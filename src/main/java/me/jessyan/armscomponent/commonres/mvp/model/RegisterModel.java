/*
 * Model for registration that forwards each request to NetUtils with the injected repository
 * manager, passing the url and params through unchanged. register goes out as a plain GET, while
 * getting and checking the SMS code both use the signed POST helper. Each method returns an
 * Observable of BaseJson.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Application application;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application=application;
    }

    /**
     * 注册
     * @param url
     * @param params
     * @return
     */
    @Override
    public Observable<BaseJson> register(String url, Map<String, String> params) {
        // This is a plain GET, unlike the two code requests in this class, which go through
        // requestSignedPost.
        return NetUtils.INSTANCE.requestGet(mRepositoryManager, url, params,BaseJson.class);
    }

    /**
     * 获取短息验证码
     * @param url
     * @param params
     * @return
     */
    @Override
    public Observable<BaseJson> getVerifyCode(String url, Map<String, String> params) {
        return NetUtils.INSTANCE.requestSignedPost(mRepositoryManager, url, params,BaseJson.class);
    }



    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the held Application is cleared.
        super.onDestroy();
        this.application = null;
    }

    /**
     * 校验验证码
     * @param url
     * @param params
     * @return
     */
    @Override
    public Observable<BaseJson> checkVerifyCode(String url, Map<String, String> params) {
        // Uses the same helper and reply type as getVerifyCode; only the url and params supplied
        // by the caller differ.
        return NetUtils.INSTANCE.requestSignedPost(mRepositoryManager, url, params,BaseJson.class);
    }


}
