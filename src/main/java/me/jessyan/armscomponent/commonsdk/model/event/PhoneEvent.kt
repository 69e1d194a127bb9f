package me.jessyan.armscomponent.commonsdk.model.event

/**
 * 带回手机号
 */
class PhoneEvent(val phone: String?)
