/*
 * The MVP pair for adding a credit card: the view receives a verify code and a success signal, and
 * the model declares nothing.
 */
package me.jessyan.armscomponent.commonres.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode

interface AddCreditContract {

    interface View : IView {

        fun showVerifyCode(verifyCode: VerifyCode)

        fun showAddCreditSuccess()
    }

    interface Model : IModel {
    }
}
