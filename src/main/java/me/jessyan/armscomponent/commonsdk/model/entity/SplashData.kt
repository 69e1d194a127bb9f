/*
 * Holds one splash entry as fastjson maps it, with each annotated property bound to the JSON key
 * of the same spelling. Every property has a default, so an instance can be built with no
 * arguments. downloadId has no explicit key mapping and starts at 0.
 */
package me.jessyan.armscomponent.commonsdk.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class SplashData (
     @JSONField(name = "clickTarget")
     var clickTarget:String = "",
    @JSONField(name = "clickType")
    var clickType:String = "",

    @JSONField(name = "id")
    var id:String = "",

    @JSONField(name = "loopPlay")
    var loopPlay:String = "",

    @JSONField(name = "playTime")
    var playTime:Int = 0,

    @JSONField(name = "pulishTime")
    var pulishTime:String = "",

    @JSONField(name = "resoureType")
    var resoureType:String = "",

    @JSONField(name = "startupResource")
    var startupResource:String = "",

     @JSONField(name = "startupTitle")
     var startupTitle:String = "",

     var downloadId: Long = 0
)
