/*
 * Declares an empty view and model pair that add nothing to IView and IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface MyCardServiceContract {

    interface View : IView

    interface Model : IModel

}
