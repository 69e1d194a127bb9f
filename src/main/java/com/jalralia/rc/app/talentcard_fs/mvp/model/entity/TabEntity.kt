package com.jalralia.rc.app.talentcard_fs.mvp.model.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of a CommonTabLayout with a title and two resource icons (selected, unselected).
 */
open class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    /**
     * Resource icons only: no image urls or colours.
     */
    override fun getTabSelectedUrl(): String? {
        return null
    }

    override fun getTabUnselectedUrl(): String? {
        return null
    }

    override fun getSelectedColor(): String? {
        return null
    }

    override fun getUnSelectedColor(): String? {
        return null
    }

    override fun isUrlImg(): Boolean {
        return false
    }
}
