/*
 * A View and Model pair with no methods of their own, inheriting only what IView and IModel
 * declare.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 银行列表 Contract
 * ================================================
 */
public interface FoBankListContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
