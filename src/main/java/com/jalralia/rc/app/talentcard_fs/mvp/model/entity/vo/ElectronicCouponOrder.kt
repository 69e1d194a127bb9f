/*
 * Holds one electronic coupon order record parsed by Gson, with each property bound to the JSON
 * key named in its SerializedName annotation. Nested sub-orders arrive as a list of
 * ElectronicSubOrder, and every field is a var, so callers can change a record after parsing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * builds through it, and any key missing from the JSON keeps its default: empty string, zero, an
 * empty list, or true for isRefund. Count, itemOriginalPrice and itemTalentPrice are Int, so those
 * keys need whole numbers, while itemPrice stays text.
 */
data class ElectronicCouponOrder(
	@SerializedName("brand") var brand: String = "",
	@SerializedName("businessOrderNo") var businessOrderNo: String = "",
	@SerializedName("businessOrderTitle") var businessOrderTitle: String = "",
	@SerializedName("businessStatus") var businessStatus: String = "",
	@SerializedName("businessStatusStr") var businessStatusStr: String = "",
	@SerializedName("businessTime") var businessTime: String = "",
	@SerializedName("count") var count: Int = 0,
	@SerializedName("exceptionStatus") var exceptionStatus: String = "",
	@SerializedName("goodsId") var goodsId: String = "",
	@SerializedName("id") var id: String = "",
	@SerializedName("insertTime") var insertTime: String = "",
	@SerializedName("itemCover") var itemCover: String = "",
	@SerializedName("itemId") var itemId: String = "",
	@SerializedName("itemNo") var itemNo: String = "",
	@SerializedName("itemOriginalPrice") var itemOriginalPrice: Int = 0,
	@SerializedName("itemPrice") var itemPrice: String = "",
	@SerializedName("itemSubTitile") var itemSubTitile: String = "",
	@SerializedName("itemTalentPrice") var itemTalentPrice: Int = 0,
	@SerializedName("itemThumbnail") var itemThumbnail: String = "",
	@SerializedName("itemTitile") var itemTitile: String = "",
	@SerializedName("itemType") var itemType: String = "",
	@SerializedName("mainOrderId") var mainOrderId: String = "",
	@SerializedName("mainOrderNo") var mainOrderNo: String = "",
	@SerializedName("subOrderList") var subOrderList: List<ElectronicSubOrder> = listOf(),
	@SerializedName("transTime") var transTime: String = "",
	@SerializedName("updateTime") var updateTime: String = "",
	@SerializedName("userId") var userId: String = "",
	@SerializedName("userName") var userName: String = "",
	@SerializedName("isRefund") var isRefund: Boolean = true,
	@SerializedName("itemStandard") var itemStandard: String = "",
	@SerializedName("mallAfterSaleMark") var mallAfterSaleMark: String = ""
)
