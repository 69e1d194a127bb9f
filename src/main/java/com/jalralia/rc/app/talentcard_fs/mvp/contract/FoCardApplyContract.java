/*
 * Empty View and Model interfaces that extend the framework's IView and IModel without adding any
 * calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 申请人才卡 Contract
 * ================================================
 */
public interface FoCardApplyContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
