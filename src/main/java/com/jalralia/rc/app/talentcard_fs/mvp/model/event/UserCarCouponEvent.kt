/*
 * Data class holding one mutable, non-null QrCouponItem, so equality follows that item.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCouponItem

data class UserCarCouponEvent(
        var carCoupon:QrCouponItem

)
