/*
 * The Model emits a Boolean eligibility flag, a BaseJson for a request by talent id, and a
 * PhoneChargeRule. showChargeRules takes that rule together with a List of Rule that no Model
 * method returns, so the list comes from elsewhere. showLibertyError receives Throwables.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneChargeRule;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Rule;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 乐享一机 Contract
 * ================================================
 */
public interface FlowLibertyContract {

    interface View extends IView {
        void showEligibility(Boolean eligible);

        void showLibertyResult(BaseJson baseJson);

        void showChargeRules(PhoneChargeRule phoneChargeRule, List<Rule> list);

        void showLibertyError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<Boolean> checkLibertyEligibility();

        Observable<BaseJson> submitLibertyRequest(String talentId);

        Observable<PhoneChargeRule> loadPhoneChargeRule();
    }
}
