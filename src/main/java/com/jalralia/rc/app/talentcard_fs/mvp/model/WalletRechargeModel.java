/*
 * Model for wallet top-up that builds parameter maps for two server methods and sends them through
 * NetUtils to the app domain. getRechargeOrder sends the requested amount and yields the reply as
 * a plain String, while getPayInfo requests the available payment ways and parses them into
 * UserPayInfo. Both take the user id and name from PreferenceUtils on each call.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class WalletRechargeModel extends BaseModel implements WalletRechargeContract.Model
{
    private Application application;

    @Inject
    public WalletRechargeModel(IRepositoryManager repositoryManager, Application application)
    {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cleared after the base teardown so the destroyed model holds no application reference.
        this.application = null;
    }

    @Override
    public Observable<String> getRechargeOrder(String amount)
    {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "rechargeMyWallet");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("username", PreferenceUtils.getUsername2());
        // The amount string is sent exactly as given; no parsing or range check happens here.
        map.put("amount", amount);

        return NetUtils.getRequestForT(this.mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, String.class);
    }

    @Override
        public Observable<UserPayInfo> getPayInfo()
        {
                Map<String, String> map = new TreeMap<>();
                map.put("method", "getPayWayList");
                map.put("payTerminal", "ANDROID");
            map.put("userId", PreferenceUtils.getUserId2());
                map.put("username", PreferenceUtils.getUsername2());
                // Terminal and order number are fixed, so every call sends ANDROID and "0"
                // whatever the user is paying for.
                map.put("orderNo", "0");

                return NetUtils.getRequestForT(this.mRepositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, UserPayInfo.class);
        }
}
