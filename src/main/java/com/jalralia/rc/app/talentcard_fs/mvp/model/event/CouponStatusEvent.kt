/*
 * Data class wrapping one mutable, nullable status string, compared by value.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

data class CouponStatusEvent (
    var status: String?
)
