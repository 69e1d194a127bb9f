/*
 * Pairs a goods id with its quantity, both kept as strings.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

class GoodsItem(
    var goodsId: String,
    var nums: String,
)
