/*
 * Model for SMS-code login that turns each request into a NetUtils call through the injected
 * repository manager. Getting a code is sent as POST and logging in as GET. Both return the
 * BaseJson Observable and pass the url and params through unchanged.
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

import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;

@ActivityScope
public class LoginFromCodeModel extends BaseModel implements LoginFromCodeContract.Model {
    private Application application;

    @Inject
    public LoginFromCodeModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        // The Application is held only until onDestroy clears it.
        this.application=application;
    }


    @Override
    public Observable<BaseJson> getVerifyCode(String url, Map<String, String> params) {
        return NetUtils.INSTANCE.requestPost(mRepositoryManager, url, params, BaseJson.class);
    }


    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the Application reference is dropped so the model
        // no longer holds it.
        super.onDestroy();
        this.application = null;
    }


    @Override
    public Observable<BaseJson> loginByCode(String url, Map<String, String> params) {
        // Unlike getVerifyCode above, this request goes out as GET even though it carries the same
        // kind of parameter map.
        return NetUtils.INSTANCE.requestGet(mRepositoryManager, url, params, BaseJson.class);
    }
}
