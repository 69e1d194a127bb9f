/*
 * A View and Model with empty bodies, extending IView and IModel and adding no methods.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 等级介绍 Contract
 * ================================================
 */
public interface LevelIntroductionContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
