/*
 * Declares the user level contract: the Model requests level info with a string parameter map and
 * emits a UserLevelInfoVo, and the View has one callback that displays it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import io.reactivex.Observable
import java.util.HashMap

/**
 * <p>Description  : UserLevelActivityContract<p>
 */
interface UserLevelActivityContract {

    interface View : IView {

        fun showUserLevelInfo(userLevelInfo : UserLevelInfoVo)
    }

    interface Model : IModel {
        fun getUserLevelInfo(params : HashMap<String,String>): Observable<UserLevelInfoVo>

    }
}
