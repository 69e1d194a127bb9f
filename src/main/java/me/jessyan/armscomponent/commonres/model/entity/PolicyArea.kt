/*
 * Declares a closed set of three policy area values: FS, NH and SD.
 */
package me.jessyan.armscomponent.commonres.model.entity

enum class PolicyArea {
    FS, NH, SD
}
