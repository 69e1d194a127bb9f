package me.jessyan.armscomponent.commonsdk.model.event

/**
 * 登录状态变化，loggedIn 为 true 表示刚刚登录
 */
class LoginEvent @JvmOverloads constructor(@get:JvmName("isLoggedIn") val loggedIn: Boolean = false)
