/*
 * Places goods orders and fetches the user's saved delivery addresses. Both are default-domain
 * requests that carry the user id stored in PreferenceUtils. The order request chooses its keys
 * based on the entity type and passes the map through ViewUtils.instance.removeEmptyValues before
 * sending it, and the reply comes back as a plain String.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.ViewUtils;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class GoodsConfirmModel extends BaseModel implements GoodsConfirmContract.Model {
    private Application application;


    @Inject
    public GoodsConfirmModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<String> submitGoodsOrder(String goodsInfo, String addressId, int type, String invoiceId) {
        TreeMap map = new TreeMap<>();
        map.put("method", "createGoodsOrder");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("username", PreferenceUtils.getUsername2());
        map.put("goodsInfo", goodsInfo);
        // The entity type is sent as its decimal text, so type 0 becomes "0".
        map.put("entityType", type + "");
        map.put("invoiceId", invoiceId);
        // addressId is added only when type is 0. For any other type the key is left out, so type
        // 1 omits it even when addressId is non-empty.
        if (type == 0)
            map.put("addressId", addressId);
        // NetUtils receives the map returned by removeEmptyValues, not the map built above.
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, ViewUtils.instance.removeEmptyValues(map), String.class);
    }

    @Override
    public Observable<List<GoodsDetail.AddressBean>> loadGoodsAddresses() {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getUserAddressList");
        map.put("userId", PreferenceUtils.getUserId2());
        // The reply is parsed as a list of GoodsDetail.AddressBean, one entry per saved address.
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.DEFAULT_DOMAIN, map, GoodsDetail.AddressBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
