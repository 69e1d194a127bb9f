/*
 * Carries one flag for the social security payment status.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The flag is true unless a caller supplies otherwise.
 */
data class SocialSecurityEntity(
    var socialSecurityStatus:Boolean = true //社保缴纳情况
)
