package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * A row of the VIP bill list.
 */
class VipOrder
