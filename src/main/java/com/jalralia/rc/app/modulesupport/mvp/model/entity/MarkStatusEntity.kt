package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * 标记状态特征
 */
data class MarkStatusEntity(
        var markStatus: Boolean = true
)
