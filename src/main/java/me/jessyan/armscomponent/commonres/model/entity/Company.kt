package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.JSONObject

/**
 * Keeps the raw JSON map, and each getter reads its key on every call, so it sees values put
 * later.
 */
class Company : JSONObject() {

    /**
     * Returns "" instead of null when the key is absent or its value is null.
     */
    fun getAddress(): String {
        return this.getString("address") ?: ""
    }

    fun getAdminAreaCode(): String {
        return this.getString("adminAreaCode") ?: ""
    }

    fun getAdminAreaName(): String {
        return this.getString("adminAreaName") ?: ""
    }

    fun getCorporationNature(): String {
        return this.getString("corporationNature") ?: ""
    }

    fun getId(): String {
        return this.getString("id") ?: ""
    }

    fun getName(): String {
        return this.getString("name") ?: ""
    }

    fun getRegionId(): String {
        return this.getString("regionId") ?: ""
    }

    fun getRegionName(): String {
        return this.getString("regionName") ?: ""
    }

}
