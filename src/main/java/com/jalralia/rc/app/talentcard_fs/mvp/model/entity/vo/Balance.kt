/*
 * Holds a balance string that fastjson fills from the JSON "balance" key.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class Balance(@JSONField(name = "balance") var balance: String = "")
