/*
 * Gives the step named Three the same View and Model shape as the other settle-down contracts. The
 * View shows a SettleDownEntity in two ways, and the Model uploads a local file as an Observable.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage
import io.reactivex.Observable

interface SettleDownThreeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View: BaseSupportView {
        fun showSettleDown(entity: SettleDownEntity)
        fun showSettleDownDetail(entity: SettleDownEntity)

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model: IModel {
        /**
         * The wrapped SupportImage may be null, so subscribers must handle an upload result that
         * has no image.
         */
        fun uploadImage(filePath: String): Observable<ModifyBean<SupportImage?>>
    }
}
