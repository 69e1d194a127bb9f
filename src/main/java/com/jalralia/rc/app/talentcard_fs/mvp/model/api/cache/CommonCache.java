/*
 * Declares RxCache providers that wrap a source Observable and return its data inside a Reply,
 * keyed per call by a DynamicKey.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.api.cache;

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate;

public interface CommonCache
{
    /**
     * 此方法将会把返回的数据列表加入缓存,
     * 缓存会在2分钟之后过期
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> loadUserList(Observable<List<User>> users, DynamicKey dynamicKey, EvictProvider evictProvider);


    /**
     * Common template replies expire after 30 seconds; with no EvictProvider parameter, callers
     * cannot force a refresh through this method.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<CommonTemplate>> loadCommonTemplate(Observable<CommonTemplate> observable, DynamicKey dynamicKey);

}
