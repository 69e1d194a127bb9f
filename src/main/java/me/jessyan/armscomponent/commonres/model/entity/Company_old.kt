/*
 * Holds the same eight company fields as data-class properties, each bound by JSONField to a
 * same-named JSON key; all-empty defaults allow a no-argument constructor, and equals, hashCode
 * and copy cover all eight.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class Company_old(
    @JSONField(name = "address") var address: String = "",   //       地址
    @JSONField(name = "adminAreaCode") var adminAreaCode: String = "",    //    	行政区域代码
    @JSONField(name = "adminAreaName") var adminAreaName: String = "",  //    	区域名字
    @JSONField(name = "corporationNature") var corporationNature: String = "",  //  	法人性质
    @JSONField(name = "id") var id: String = "",    //  	公司id
    @JSONField(name = "name") var name: String = "", //	公司名称
    @JSONField(name = "regionId") var regionId: String = "",    //      地区id
    @JSONField(name = "regionName") var regionName: String = ""

) {
}
