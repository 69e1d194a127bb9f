/*
 * Wraps one IpageView under JSON key "ipageView", defaulting to a fresh instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class Order(@JSONField(name = "ipageView") var ipageView: IpageView = IpageView())
