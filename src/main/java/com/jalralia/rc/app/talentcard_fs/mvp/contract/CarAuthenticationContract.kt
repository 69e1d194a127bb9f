/*
 * Both View and Model here add no members to IView and IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * @ description 车牌认证Contract
 */
interface CarAuthenticationContract{
	interface View : IView
	interface Model : IModel
}
