/*
 * Pairs a login model, which turns an account and password into a stream of user info, with a view
 * that shows user info or a WeChat login result; the account, password and both results may be
 * null.
 */
package me.jessyan.armscomponent.commonres.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.model.entity.WechatLoginEntity

interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun showUserInfo(userInfo: UserInfoPo?)
        fun showWechatLogin(wechatLoginEntity: WechatLoginEntity?)
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model : IModel {
        fun login(account: String?, password: String?): Observable<UserInfoPo>
    }
}
