/*
 * Carries one recommended-goods record that fastjson maps to and from JSON, with each property
 * bound by @JSONField to its key.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Prices stay strings as received, and updateTime is typed Any, so it holds whatever value
 * fastjson builds for that key, or a bare Any instance when the key is absent.
 */
data class RecommendVo(
    @JSONField(name = "createTime") var createTime: String = "",
    @JSONField(name = "id") var id: String = "",
    @JSONField(name = "mallGoodsId") var mallGoodsId: String = "",
    @JSONField(name = "recommendGoodsCover") var recommendGoodsCover: String = "",
    @JSONField(name = "recommendGoodsId") var recommendGoodsId: String = "",
    @JSONField(name = "recommendGoodsPrice") var recommendGoodsPrice: String = "",
    @JSONField(name = "recommendGoodsTitle") var recommendGoodsTitle: String = "",
    @JSONField(name = "recommendGoodsType") var recommendGoodsType: String = "",
    @JSONField(name = "recommendLevelPrice") var recommendLevelPrice: String = "",
    @JSONField(name = "status") var status: String = "",
    @JSONField(name = "updateTime") var updateTime: Any = Any()
)
