/*
 * Pairs one string key with a list of string values.
 */
package me.jessyan.armscomponent.commonres.model.entity

data class ImageMapData(var key:String,var value: List<String>)
