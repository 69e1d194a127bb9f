/*
 * Open base giving subclasses a mutable selection flag, initially false.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

open class SelectItem {
    var isSelected = false
}
