/*
 * Holds one image entry for the picker view: a path, a delete-icon resource id, or both, which the
 * picker reads back through the two overridden methods.
 */
package me.jessyan.armscomponent.commonres.model.entity

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean

class ImageBean : ImageShowPickerBean {
    /**
     * image path
     */
    var url: String = ""

    /**
     * image delete img res
     */
    var resId: Int = 0

    constructor(url: String) {
        this.url = url
    }

    constructor(resId: Int) {
        this.resId = resId
    }

    /**
     * Leaves url empty and resId zero, so both overrides return those defaults.
     */
    constructor() {}

    constructor(url: String, resId: Int) {
        this.url = url
        this.resId = resId
    }

    override fun setImageShowPickerDelRes(): Int = resId

    override fun setImageShowPickerUrl(): String = url
}
