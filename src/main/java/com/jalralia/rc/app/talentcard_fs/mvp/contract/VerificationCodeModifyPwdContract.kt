/*
 * Declares a contract whose View accepts a VerifyCode to show, while the Model adds nothing to
 * IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode

/**
 * <p>Description  : VerificationCodeModifyPwdContract<p>
 */
interface VerificationCodeModifyPwdContract {

    interface View : IView{
        fun showVerifyCode(verifyCode: VerifyCode)
    }
    interface Model : IModel {

    }
}
