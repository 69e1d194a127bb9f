/*
 * Adds the applicant's name, ID number and bank account details to the inherited employment
 * fields.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

data class Yiliaobutie (
    //银行卡信息
    var realName: String = "", //申请人姓名
    var certificateNo: String = "", //申请人身份证号码
    var bankCardTitle: String = "", //开户银行详细名称
    var bankCardId: String = ""//银行账号
) : WorkInfoEntitiy(){
}
