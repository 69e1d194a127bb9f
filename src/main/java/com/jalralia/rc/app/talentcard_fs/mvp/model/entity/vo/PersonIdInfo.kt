/*
 * Identity record for a user that fastjson fills from JSON keys spelled exactly like each property
 * name.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every field defaults to an empty string, which is what stays in place when its key is missing
 * from the JSON.
 */
data class PersonIdInfo(
        @JSONField(name="id")
        var id:String="",
        @JSONField(name="userId")
        var userId:String="",
        @JSONField(name="idcard")
        var idcard:String="",
        @JSONField(name="realname")
        var realname:String="",
        @JSONField(name="afrontIdPhoto")
        var afrontIdPhoto:String="",
        @JSONField(name="telephone")
        var telephone:String="",
        @JSONField(name="behindIdPhoto")
        var behindIdPhoto:String=""
)
