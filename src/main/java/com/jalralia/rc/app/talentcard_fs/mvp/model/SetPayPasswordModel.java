/*
 * Sends a user's pay-password and bank-card requests and returns each reply as an RxJava
 * Observable. Every map built here holds a method name and the stored user id. Any password is
 * hashed with MD5 before it enters the map, and the map is passed with the common domain to
 * NetUtils. Four methods share the server action setUserPayPassword and are told apart by setType.
 * The verification-code request goes through NetUtils.getVerifyCode instead.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.signutils.SignUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class SetPayPasswordModel extends BaseModel implements SetPayPasswordContract.Model {

    private Application application;

    @Inject
    public SetPayPasswordModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<BaseJson> setPayPassword(String bankCardNo, String realname, String code, String codeId, String payPsw) {
        // TreeMap orders keys alphabetically, so this request holds bankCardNo, code, codeId,
        // method, payPsw, realname, setType, telephone and userId in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "setUserPayPassword");
        params.put("userId", PreferenceUtils.getUserId());
        // Only the MD5 digest of the password goes into the request, never the plain text.
        params.put("payPsw", SignUtils.md5(payPsw));
        // setType 3 marks this variant, which also carries the bank card number and real name
        // alongside the SMS code.
        params.put("setType", "3");
        // The telephone field is filled from the stored user name, not from a caller argument.
        params.put("telephone", PreferenceUtils.getUserName());
        params.put("code", code);
        params.put("codeId", codeId);
        params.put("bankCardNo", bankCardNo);
        params.put("realname", realname);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, params, BaseJson.class);
    }

    @Override
    /**
     * 设置支付密码 setType 2    设置支付密码   payPswOld 用户原支付密码
     */
    public Observable<BaseJson> requestPasswordCode(String payPswOld, String payPsw) {
        Map<String, String> params = new TreeMap<>();
        params.put("method", "setUserPayPassword");
        params.put("userId", PreferenceUtils.getUserId());
        params.put("payPsw", SignUtils.md5(payPsw));
        params.put("setType", "2");
        // The old and new passwords both go through the same SignUtils.md5 call.
        params.put("payPswOld", SignUtils.md5(payPswOld));
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, params, BaseJson.class);
    }

    @Override
    /**
     * 重置支付密码 setType  1   setUserPayPassword接口来重置支付密码，用手机号+短信（修改密码）
     */
    public Observable<BaseJson> resetPayPassword(String telephone, String code, String codeId, String payPsw) {
        Map<String, String> params = new TreeMap<>();
        params.put("method", "setUserPayPassword");
        params.put("userId", PreferenceUtils.getUserId());
        params.put("payPsw", SignUtils.md5(payPsw));
        params.put("setType", "1");
        // Unlike setPayPassword, this takes the phone number from the caller rather than from
        // stored preferences.
        params.put("telephone", telephone);
        params.put("code", code);
        params.put("codeId", codeId);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, params, BaseJson.class);
    }

    @Override
    public Observable<BaseJson> checkPayPasswordSet(String payPsw) {
        Map<String, String> params = new TreeMap<>();
        // A different server method, checkPayPsw, which is sent only the user id and the hashed
        // password.
        params.put("method", "checkPayPsw");
        params.put("userId", PreferenceUtils.getUserId());
        params.put("payPsw", SignUtils.md5(payPsw));
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, params, BaseJson.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<BaseJson> bindBankCard(String type, String psw, String oldPsw, String phone, String codeId, String code) {
        Map<String, String> map = new TreeMap<>();
        // Same server action as the other setters, but setType comes from the caller and
        // payTerminal is fixed to ANDROID.
        map.put("method", "setUserPayPassword");
        map.put("payTerminal", "ANDROID");
        map.put("userId", PreferenceUtils.getUserId());
        map.put("setType", type);
        // This method hashes through UiUtils.encodeToMD5; the other methods here use
        // SignUtils.md5.
        map.put("payPsw", UiUtils.encodeToMD5(psw));
        // TextUtils.isEmpty is true for both null and "", so in either case payPswOld is left out
        // of the request rather than sent empty.
        if (!TextUtils.isEmpty(oldPsw))
            map.put("payPswOld", UiUtils.encodeToMD5(oldPsw));
        map.put("telephone", phone);
        map.put("codeId", codeId);
        map.put("code", code);
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, map, BaseJson.class);
    }

    @Override
    public Observable<List<BankCardListVo>> getBankCardList() {
        Map<String, String> map = new TreeMap<>();
        map.put("method", "getMyBankCardList");
        map.put("userId", PreferenceUtils.getUserId());
        // getRequestForTList is used because the reply is a list of BankCardListVo items rather
        // than a single object.
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.COMMON_DOMAIN, map, BankCardListVo.class);
    }

    @Override
    public Observable<VerifyCode> getVerifyCode(String telephone, String bindPhone) {
        // No map or domain is built here; NetUtils.getVerifyCode receives both phone arguments
        // exactly as given.
        return NetUtils.getVerifyCode(mRepositoryManager, telephone, bindPhone, VerifyCode.class);
    }
}
