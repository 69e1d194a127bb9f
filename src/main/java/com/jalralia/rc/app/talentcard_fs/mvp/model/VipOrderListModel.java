/*
 * Model for the VIP order list that turns screen requests into parameter maps and sends them
 * through NetUtils to the app domain, returning the parsed reply as an Observable. getVipOrder
 * fetches one page, optionally filtered by month, and cancelVipOrder sends a request for a single
 * service record. Both read the user id from PreferenceUtils on every call.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrderVo;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class VipOrderListModel extends BaseModel implements VipOrderListContract.Model
{
    private Application application;

    @Inject
    public VipOrderListModel(IRepositoryManager repositoryManager, Application application)
    {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Released after the base teardown so the destroyed model keeps no application reference.
        this.application = null;
    }

    @Override
    public Observable<VipOrderVo> getVipOrder(String pageNo, String month)
    {
        // TreeMap keeps keys sorted, so the parameters come out as method, month, pageNo,
        // pageSize, userId, username regardless of insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "loadTalentBillList");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("username", PreferenceUtils.getUsername2());
        // A null or empty month leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(month))
            map.put("month", month);
        map.put("pageNo", pageNo);
        // Page size is always sent as 10; only pageNo varies between calls.
        map.put("pageSize", "10");
        return NetUtils.getRequestForT(this.mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, VipOrderVo.class);
    }

    @Override
        public Observable<BaseJson> cancelVipOrder(String serviceMainId )
        {
                Map<String, String> map = new TreeMap<>();
                map.put("method", "submitTalentVipOrder");
                map.put("userId", PreferenceUtils.getUserId2());
                map.put("serviceMainId", serviceMainId);

                // The reply is parsed as a bare BaseJson, with no typed payload.
                return NetUtils.getRequestForT(this.mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, BaseJson.class);
        }
}
