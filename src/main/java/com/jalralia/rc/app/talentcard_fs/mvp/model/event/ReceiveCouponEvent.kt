/*
 * Data class holding one mutable, non-null QrItem, so equality follows that coupon.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrItem

data class ReceiveCouponEvent(
    var coupon: QrItem
)
