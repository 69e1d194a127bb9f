/*
 * Pairs a view whose three callbacks all have empty default bodies, so an implementer overrides
 * only what it needs, with a model that adds nothing beyond IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * 认证变更公司
 */
interface IdentificationChangeCompanyContract {

    interface View : IView {
        fun showCompanyChangeInfo(talentInfo: TalentInfo, talentCompanyChangeVo: TalentCompanyChangeVo) {}

        fun refreshChangeState() {}

        fun showChangeSuccess() {}
    }

    interface Model : IModel
}
