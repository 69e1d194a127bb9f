/*
 * Pairs a file picker item's url with a drawable resource id.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker

data class FilePickerBean(var url: String, var defaultResId: Int)
