/*
 * A payment option whose code, icon and name fastjson binds to JSON keys of the same names.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class PayWay (
  @JSONField(name = "code")
  var code: String = "",
  @JSONField(name = "icon")
  var icon: String = "",
  @JSONField(name = "name")
  var name: String = "",
  var wallet : String = "",
  var isSelected : Boolean= false,
  var isEnable: Boolean= true
)
