/*
 * Wraps a count and a list of gift items from one JSON payload.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class GiftCoupons(
    @JSONField(name = "count") var count: Int = 0,
    @JSONField(name = "list") var list: List<GiftItemVo> = ArrayList()
)
