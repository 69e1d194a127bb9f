/*
 * loadProfitDetails maps a user code to an Observable of ProfitDetails, the type showProfitDetails
 * takes. No failure callback is declared, so errors are left to the subscriber.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ProfitDetails;

import io.reactivex.Observable;

/**
 * ================================================
 * 权益明细 Contract
 * ================================================
 */
public interface RightsDetailContract {

  interface View extends IView {
    void showProfitDetails(ProfitDetails profitDetails);
  }

  interface Model extends IModel {
    Observable<ProfitDetails> loadProfitDetails(String userCode);
  }
}
