/*
 * Supplies the feed data for the first tab through five request methods. Each one fills a sorted
 * parameter map and passes it to a NetUtils helper. Two request styles are mixed here: the
 * default-domain calls name the server action in a "method" key, while the Spring-style calls pass
 * an ApiConfiguration.Method constant alongside the map. loadCommonTemplate adds a cache layer
 * keyed by page and then unwraps the cached reply. Only loadMediaTypes and loadMediaNews send a
 * user id, and only when PreferenceUtils reports that a user is logged in.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.api.cache.CommonCache;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.BannerModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class Fm1Model extends BaseModel implements Fm1Contract.Model {
    private Application application;

    @Inject
    public Fm1Model(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public Observable<List<MediaType>> loadMediaTypes() {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getMediaListSort");
        // When no one is logged in, the userId key is left out entirely rather than sent with an
        // empty value.
        if (PreferenceUtils.isLoggedIn())
            map.put("userId", PreferenceUtils.getUserId2());
        // The reply is parsed as a list of MediaType instead of a single object.
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, MediaType.class);
    }

    @Override
    public Observable<List<BannerModel>> loadBanners() {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getImageListByType");
        // The type value is fixed, so this request always asks for the same image list, whoever is
        // logged in.
        map.put("type", "indexImages");
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, BannerModel.class);
    }

    @Override
    public Observable<Fm1Vo> loadFm1Vo(String pageNo) {
        Map<String, String> map = new TreeMap<>();
        map.put("pageNo", pageNo);
        // No "method" key is put here, because the FM1_PAGE constant passed to the Spring helper
        // names the endpoint.
        return NetUtils.getRequestForTSpring(mRepositoryManager, ApiConfiguration.Method.FM1_PAGE, map, Fm1Vo.class);
    }

    @Override
    public Observable<MediaNews> loadMediaNews(String sortId, String pageNo, String pageSize) {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getMediaListPage");
        // A guest sends only sortId, pageNo and pageSize, for example sortId "3", pageNo "1",
        // pageSize "10". A logged-in user adds userId to these.
        if (PreferenceUtils.isLoggedIn()) {
            map.put("userId", PreferenceUtils.getUserId2());
        }
        map.put("sortId", sortId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, MediaNews.class);
    }

    @NonNull
    @Override
    public Observable<CommonTemplate> loadCommonTemplate(@NonNull String pageNo) {
        Map<String, String> map = new TreeMap<>();
        map.put("pageNo", pageNo);
        // The network Observable is passed to the CommonCache service together with a DynamicKey
        // built from pageNo, so each page number has its own cache entry. For example, pages "1"
        // and "2" are stored separately.
        return mRepositoryManager.<CommonCache>obtainCacheService(CommonCache.class)
                .loadCommonTemplate(NetUtils.getRequestForTSpringCache15(mRepositoryManager, ApiConfiguration.Method.FM1_PAGE, map, CommonTemplate.class, true), new DynamicKey(pageNo))
                .flatMap(new Function<Reply<CommonTemplate>, ObservableSource<CommonTemplate>>() {
                    @Override
                    public ObservableSource<CommonTemplate> apply(Reply<CommonTemplate> reply) throws Exception {
                        // Logs the whole Reply at debug level under the "CommonTemplate" tag
                        // before it is unwrapped.
                        LoggerFactory.getTraceLogger().debug("CommonTemplate", reply.toString());
                        // Only the payload is passed on, so subscribers get the CommonTemplate
                        // without the Reply that wrapped it.
                        return Observable.just(reply.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
