package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.TabEntity

/**
 * A tab of the main screen's bottom bar.
 */
class TabVo(title: String, selectedIcon: Int, unSelectedIcon: Int) : TabEntity(title, selectedIcon, unSelectedIcon)
