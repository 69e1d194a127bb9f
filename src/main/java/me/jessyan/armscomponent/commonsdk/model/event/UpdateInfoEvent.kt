package me.jessyan.armscomponent.commonsdk.model.event

/**
 * 用户信息有变化，needUpdate 为 true 时刷新页面上的用户信息
 */
class UpdateInfoEvent @JvmOverloads constructor(val needUpdate: Boolean = true)
