/*
 * Carries an optional title and message, both null until the sender sets them.
 */
package me.jessyan.armscomponent.commonsdk.model.event

/**
 * 功能开发中（服务端返回 904）
 */
class DevelopingEvent {
    var title: String? = null
    var message: String? = null
}
