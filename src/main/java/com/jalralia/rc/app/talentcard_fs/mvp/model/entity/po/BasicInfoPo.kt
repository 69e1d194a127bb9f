/*
 * Holds one person's allowance, payee and employer details as mutable strings, each empty by
 * default.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po

import java.io.Serializable

/**
 * Being a data class gives value equality, copy and hashCode over all fourteen properties;
 * Serializable lets Java serialization write and read instances.
 */
data class BasicInfoPo(
        var allowanceAmount: String = "",// 补贴金额
        var payeeRealName: String = "",// 领款人真实名称
        var subdistrict: String = "",// 人员所在街道
        var subdistrictNo: String = "",// 人员所在街道唯一标识
        var companyId: String = "",// 补贴所属单位id
        var companyName: String = "",// 补贴所属单位
        var workAddress: String = "",// 工作地址所在区
        var corporationNature: String = "",// 单位性质
        var inNanHaiWorkTime: String = "",// 在南海区工作时间
        var telephone: String = "",// 联系方式
        var post: String = "",// 职务
        var payeeAccount: String = "",// 领款人账号
        var work: String = "",// 工种
        var agreementType: String = "" // 津贴类型
) : Serializable {
}
