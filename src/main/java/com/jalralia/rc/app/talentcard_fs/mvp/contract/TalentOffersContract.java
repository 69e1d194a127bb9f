/*
 * Defines one parameterless Model request for an Fm1Vo, with View callbacks for the result or its
 * error.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import io.reactivex.Observable;

public interface TalentOffersContract {

    interface Model extends IModel {
        Observable<Fm1Vo> getOffers();
    }


    interface View extends IView {

        void showOffers(Fm1Vo fm1Vo);
        void showOffersError(Throwable e);
    }
}
