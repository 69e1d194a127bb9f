package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * A data-traffic coupon row; the title is its amount ("500" rows use the blue layout).
 */
class DataCoupon(var title: String?, var content: String?, var date: String?)
