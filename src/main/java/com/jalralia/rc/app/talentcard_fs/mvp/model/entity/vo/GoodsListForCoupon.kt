/*
 * Maps a JSON list object and a pageEnd flag, which stays false when the key is absent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class GoodsListForCoupon(
    @JSONField(name = "list") var list: GoodsListForCouponData = GoodsListForCouponData(),
    @JSONField(name = "pageEnd") var pageEnd: Boolean = false
)
