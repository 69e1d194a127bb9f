/*
 * Declares a View and a Model that add no methods to the framework's IView and IModel, so only
 * their inherited members apply.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 银行网点列表 Contract
 * ================================================
 */
public interface BankBranchListContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
