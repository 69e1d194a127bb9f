/*
 * Gives typed read-only accessors over a fastjson JSONObject; each getter looks up its key on
 * every read, so a value put into the map shows in the next read.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.JSONObject

class Company : JSONObject() {

    /**
     * A missing or null key comes back from getString as null and is turned into empty text, here
     * and in each getter below.
     */
    val address: String
        get() = this.getString("address") ?: ""

    val adminAreaCode: String
        get() = this.getString("adminAreaCode") ?: ""

    val adminAreaName: String
        get() = this.getString("adminAreaName") ?: ""

    val corporationNature: String
        get() = this.getString("corporationNature") ?: ""

    val id: String
        get() = this.getString("id") ?: ""

    val name: String
        get() = this.getString("name") ?: ""

    val regionId: String
        get() = this.getString("regionId") ?: ""

    val regionName: String
        get() = this.getString("regionName") ?: ""

}
