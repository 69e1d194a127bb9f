/*
 * Holds a single string parameter that defaults to empty.
 */
package me.jessyan.armscomponent.commonres.model.entity

data class TempData(var param1: String = "")
