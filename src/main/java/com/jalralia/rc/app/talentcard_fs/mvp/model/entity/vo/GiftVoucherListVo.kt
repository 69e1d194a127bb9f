/*
 * Data classes that fastjson fills from a paged gift voucher list response: a total count, the
 * vouchers of the current page, and a flag for the last page. Each voucher holds item groups, and
 * each group holds items, so parsing nests three levels deep. Every constructor parameter has a
 * default, so the classes can be built without arguments and a missing JSON key keeps its default
 * instead of null. Each JSONField name must match the key the server sends, since property names
 * such as platfromType are mapped through it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * 礼品兑换卡列表实体
 */
data class GiftVoucherListVo(
    @JSONField(name = "count")
    var count: Int = 0,
    @JSONField(name = "pageResult")
    var pageResult: MutableList<PageResult> = mutableListOf(),
    @JSONField(name = "pageEnd")
    var pageEnd: Boolean = false,
) {
    /**
     * One voucher. status and receiveType are string codes explained inline; status 2 marks a
     * voucher its owner is transferring, which the owner cannot use meanwhile. username and
     * platfromType are typed Any, so whatever JSON value arrives is kept as is, and callers must
     * check its type before use. styleNo and styleFontNo fall back to the colour string "#030303"
     * when absent. sellPrice and costPrice are Int here, while Item.sellPrice is a String.
     */
    data class PageResult(
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "giftCouponName")
        var giftCouponName: String = "",
        @JSONField(name = "giftCouponTitle")
        var giftCouponTitle: String = "",
        @JSONField(name = "giftCouponNo")
        var giftCouponNo: String = "",
        @JSONField(name = "definitionId")
        var definitionId: String = "",
        @JSONField(name = "giftValue")
        var giftValue: String = "",
        @JSONField(name = "giftType")
        var giftType: String = "",
        @JSONField(name = "giftCouponCover")
        var giftCouponCover: String = "",
        @JSONField(name = "couponContent")
        var couponContent: String = "",
        @JSONField(name = "giftContent")//	赠送时的祝福语
        var giftContent: String = "",
        @JSONField(name = "couponValue")
        var couponValue: String = "",
        @JSONField(name = "receiveType")
        var receiveType: String = "",// 0：兑换卡兑换  1:赠送 2:分享
        @JSONField(name = "sellPrice")
        var sellPrice: Int = 0,
        @JSONField(name = "costPrice")
        var costPrice: Int = 0,
        @JSONField(name = "status")
        var status: String = "",// 0可领取，1已领取，2礼品转让中(所有者正在转让中...自己不可用)，3礼品已过期
        @JSONField(name = "userId")
        var userId: String = "",// 所有者id
        @JSONField(name = "username")
        var username:Any = Any(),
        @JSONField(name = "orgHolder")
        var orgHolder: String = "",// 接收人id
        @JSONField(name = "orgHolderName")
        var orgHolderName: String = "",
        @JSONField(name = "receiveTime")	//	领取时间
        var receiveTime: String = "",
        @JSONField(name = "startTime")
        var startTime: String = "",
        @JSONField(name = "endTime")
        var endTime: String = "",
        @JSONField(name = "platfromType")	//	礼品券平台类型(1:兑换卡大平台,2:店家小平台)
        var platfromType: Any = Any(),
        @JSONField(name = "styleType")
        var styleType: String = "",
        @JSONField(name = "styleNo")
        var styleNo: String = "#030303",
        @JSONField(name = "giftCouponStyleImg")
        var giftCouponStyleImg: String = "",
        @JSONField(name = "giftCouponIcon")
        var giftCouponIcon: String = "",
        @JSONField(name = "startTimeStr")
        var startTimeStr: String = "",
        @JSONField(name = "endTimeStr")
        var endTimeStr: String = "",
        @JSONField(name = "styleFontNo")
        var styleFontNo: String = "#030303",
        @JSONField(name = "itemVos")
        var itemVos: MutableList<ItemVo> = mutableListOf()
    ) {
        // A group of items under one voucher, tagged by the businessType and ruleType string
        // codes; items defaults to an empty list, so looping over it works when the key is
        // missing.
        data class ItemVo(
            @JSONField(name = "businessType")
            var businessType: String = "",
            @JSONField(name = "ruleType")
            var ruleType: String = "",
            @JSONField(name = "items")
            var items: MutableList<Item> = mutableListOf()
        ) {
            /**
             * One item in a group. count and sellPrice arrive as strings, so numeric use needs
             * parsing, which fails on the empty default.
             */
            data class Item(
                @JSONField(name = "id")
                var id: String = "",
                @JSONField(name = "cover")
                var cover: String = "",
                @JSONField(name = "title")
                var title: String = "",
                @JSONField(name = "count")
                var count: String = "",
                @JSONField(name = "itemStandard")
                var itemStandard: String = "",
                @JSONField(name = "sellPrice")
                var sellPrice: String = "",
            )
        }
    }


}
