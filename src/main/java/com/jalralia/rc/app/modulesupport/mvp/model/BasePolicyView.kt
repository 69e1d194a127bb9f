package com.jalralia.rc.app.modulesupport.mvp.model

import com.jalralia.rc.app.modulesupport.mvp.model.entity.HistoryLedgerEntity
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TitleTree

/**
 * Description:公共的部分
 */
interface BasePolicyView<T> : BaseSupportView {
    /**
     * 展示政策信息
     */
    fun showPolicy(t: T) {}

    /**
     * 更新申报的职业和职称信息
     */
    fun onUpdateOccupationAndTitle(occupationList: List<OccupationAndTitle>, titleList: List<OccupationAndTitle>, isFromLoadPolicy: Boolean = false) {}

    /**
     * 无政策申报条件
     */
    fun showEmptyState() {}

    /**
     * 已加载完成政策信息
     */
    fun onPolicyLoaded() {}

    /**
     * 展示台账流水信息
     */
    fun showHistoryLedger(t: List<HistoryLedgerEntity>) {}

    /**
     * 展示所属专业技术人才树
     */
    fun showTitleTree(list: List<TitleTree>) {}
}
