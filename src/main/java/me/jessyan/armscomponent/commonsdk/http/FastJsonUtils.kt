/*
 * Wraps fastjson parsing and serialization in a singleton object, plus one org.json routine that
 * joins word fragments from a nested result. Several methods are pure aliases: toJson and
 * toJSONString forward to toJsonString, parseObject forwards to parseObject2, and
 * parseObjectByType repeats parseObject2. Java callers can reach the object through the instance
 * field or getInstance(), and Kotlin callers can use it directly.
 */
package me.jessyan.armscomponent.commonsdk.http

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object FastJsonUtils {
    @JvmField
    val instance = this

    fun getInstance() = this

    /**
     * Concatenates the first "w" entry of every "cw" array inside "ws".
     */
    fun parseWords(json: String): String {
        val ret = StringBuffer()
        try {
            val tokener = JSONTokener(json)
            val resultJson = JSONObject(tokener)
            val ws = resultJson.getJSONArray("ws")
            var w: String
            var cw: JSONArray
            for (i in 0 until ws.length()) {
                cw = (ws.get(i) as JSONObject).getJSONArray("cw")
                // Only index 0 of each "cw" array is read, so later entries are ignored, and an
                // empty "cw" throws and ends the loop.
                w = cw.getJSONObject(0).getString("w")
                ret.append(w)
            }
        } catch (e: Exception) {
            // Failures are swallowed, so the result is whatever was appended before the error,
            // which is an empty string if the top-level parse fails.
            e.printStackTrace()
        }
        return ret.toString()
    }

    fun <T> parseList(jsonString: String?, clazz: Class<T>): MutableList<T> {
        // Null or empty input returns a new empty list without calling fastjson.
        if (TextUtils.isEmpty(jsonString)) {
            return mutableListOf()
        }
        val listArray: MutableList<T>
        listArray = JSON.parseArray(jsonString, clazz)
        // The parsed list is copied into a new mutable list before it is returned.
        return listArray.asSequence().toMutableList()

    }

    fun parseJsonObject(jsonString: String?): com.alibaba.fastjson.JSONObject {

        return JSON.parseObject(jsonString)
    }

    fun <T> parseObject2(jsonString: String?, clazz: Class<T>): T {

        return JSON.parseObject(jsonString, clazz)
    }

    fun <T> parseObjectByType(jsonString: String?, clazz: Class<T>): T {
        return JSON.parseObject(jsonString, clazz)
    }

    fun <T> toJsonString(obj: T): String {
        val jsonString = JSON.toJSONString(obj)
        return jsonString
    }

    fun toJson(obj: Any?) = toJsonString(obj)

    fun toJSONString(obj: Any?) = toJsonString(obj)

    fun <T> parseObject(jsonString: String?, clazz: Class<T>) = parseObject2(jsonString, clazz)

}
