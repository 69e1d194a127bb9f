/*
 * Declares empty View and Model interfaces that add nothing to the base MVP contracts.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SecretaryLibertyContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
