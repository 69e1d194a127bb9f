/*
 * Posts form data to a URL the caller chooses. executePost merges the caller's fields with common
 * parameters from ParameterSignHelper and logs the URL together with those parameters. It then
 * encodes every merged entry into a form body and sends it through the CommonService Retrofit
 * interface. The raw ResponseBody is returned for the caller to parse. The Application field is
 * cleared in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.RequestUrlMosaicUtils;
import me.jessyan.armscomponent.commonsdk.utils.ParameterSignHelper;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TrafficHomeContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 执行自定义路径post请求
 */
@ActivityScope
public class TrafficHomeModel extends BaseModel implements TrafficHomeContract.Model {

    private Application application;

    @Inject
    public TrafficHomeModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<ResponseBody> executePost(String url, Map<String, String> data) {
        //获取公共参数
        Map<String, String> map = ParameterSignHelper.buildCommonParameter(url, data);
        //处理url
        RequestUrlMosaicUtils.logRequestUrl(url, map);
        //封装data
        FormBody.Builder formBody = new FormBody.Builder();
        // The merged map is iterated, not the caller's data, so the common parameters are sent
        // too. OkHttp's FormBody.Builder.add throws on a null key or value, so the map must
        // contain neither.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            formBody.add(entry.getKey(), entry.getValue());
        }
        //net
         return mRepositoryManager.obtainRetrofitService(CommonService.class).executePost(url, formBody.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
