/*
 * Models a recursive code and content tree read by fastjson, and lets each node act in linkage
 * pickers, using code as its id and content as its name.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageFirst
import me.jessyan.armscomponent.commonres.model.entity.wheelview.LinkageSecond

data class TitleTree(
        @JSONField(name = "child")
        var child: List<TitleTree> = listOf(),
        @JSONField(name = "code")
        var code: String = "",
        @JSONField(name = "content")
        var content: String = "",
        @JSONField(name = "parentId")
        var parentId: String = ""
) : LinkageFirst<TitleTree>, LinkageSecond<TitleTree> {
    override fun getId(): Any = code
    override fun getName(): String = content
    /**
     * Both levels return a new mutable copy of child, so changes to the returned list leave the
     * node unchanged.
     */
    override fun getSeconds(): MutableList<TitleTree> = child.toMutableList()
    override fun getThirds(): MutableList<TitleTree> = child.toMutableList()
}
