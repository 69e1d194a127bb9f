package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * id                   string
 * typeName             string	-	    分类名称
 * typeCode             string	-	    类型代码
 * remark               string	-	    备注
 */
data class MediaType(
    var id: String = "",
    var typeCode: String = "",
    var typeName: String = "",
    var remark:String = ""
)
