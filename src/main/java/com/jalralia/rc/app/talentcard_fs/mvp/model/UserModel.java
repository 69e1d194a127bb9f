package com.jalralia.rc.app.talentcard_fs.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.api.cache.CommonCache;
import com.jalralia.rc.app.talentcard_fs.mvp.model.api.service.UserService;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * 展示 {@link BaseModel} 的用法
 * ================================================
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    //每页的数量
    public static final int pageSize = 10;
    /**
     * Only the repository manager is injected. Each page request asks for pageSize, that is 10,
     * users.
     */
    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param i        用于告诉服务器你想要获取第几页的数据
     * @param isUpdate 是否清除该页的缓存
     */
    @Override
    public Observable<List<User>> getUserList(int i, boolean isUpdate) {
        //获取 retrofit service 对象
        //然后调用这个 Service 的 getUsers 方法获得 Observable
        Observable<List<User>> usersObservables = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getUsers(i, pageSize);

        //获取 rx cache service 对象
        //然后调用这个 Service 的 loadUserList 方法获得 Observable, 数据最终会由 RxCache 代理返回
        return mRepositoryManager
                .obtainCacheService(CommonCache.class)
                .loadUserList(usersObservables, new DynamicKey(i), new EvictDynamicKey(isUpdate))
                .flatMap(new Function<Reply<List<User>>, ObservableSource<List<User>>>() {
                    // RxCache keys the cached list by page number through DynamicKey(i). With
                    // isUpdate true, EvictDynamicKey drops that page's cached copy before the
                    // fetch, while other pages keep theirs.
                    @Override
                    public ObservableSource<List<User>> apply(@NonNull Reply<List<User>> listable) throws Exception {
                        // Observable.just rejects null, so a Reply without data ends the stream
                        // with an error.
                        return Observable.just(listable.getData());
                    }
                });
        //这里使用 Function 将 Reply 类型的 Observable 转成 List<User> 类型的 Observable
    }
}
