/*
 * Pairs a nullable status with a non-null city, both mutable and compared together.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event

data class ReviewStatusEvent(
    var status:String?,
    var city:String
)
