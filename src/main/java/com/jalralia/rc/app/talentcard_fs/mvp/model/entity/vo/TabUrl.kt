/*
 * A tab entry for the tab layout whose icons come from image URLs, not drawable resources. Its
 * getters return the constructor values unchanged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.flyco.tablayout.listener.CustomTabEntity

/**
 *@Description tabLayout用图片做tab类
 */

class TabUrl(var title: String, var selectedUrl: String, var selectColor: String, var unselectedUrl: String, var unSelectColor: String) : CustomTabEntity {


    override fun getTabSelectedUrl(): String {
        return selectedUrl
    }

    override fun getTabUnselectedUrl(): String {
        return unselectedUrl
    }

    override fun getUnSelectedColor(): String {
        return unSelectColor
    }

    override fun getSelectedColor(): String {
        return selectColor
    }

    override fun getTabSelectedIcon(): Int {
        return -1;
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabUnselectedIcon(): Int {
        return -1;
    }

    /**
     * Always true, which marks this tab's images as URLs. Both icon getters return -1 in place of
     * a resource id.
     */
    override fun isUrlImg(): Boolean {
        return true;
    }
}
