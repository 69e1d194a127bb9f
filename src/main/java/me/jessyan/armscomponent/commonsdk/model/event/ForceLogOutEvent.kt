/*
 * Carries one optional message, which stays null unless the sender sets it.
 */
package me.jessyan.armscomponent.commonsdk.model.event

/**
 * 强制下线
 */
class ForceLogOutEvent {
    var message: String? = null
}
