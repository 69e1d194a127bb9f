package com.jalralia.rc.app.modulesupport.mvp.model.entity

//论文补贴
data class PaperSponsor(
    var realName: String = "",  //姓名
    var level: String = "",  //级别
    var certificateNo: String = "",  //证件号码
    var applyTime: String = "",  //申请日期
    var paperCompanyId: String = "",  //投稿单位
    var policyType: String = "1007",  //政策类型
    var inNanHaiWorkTime: String = "",  //在南海工作时间
    var telephone: String = "",  //电话
    var post: String = "",  //职务
    var workAddress: String = "",  //工作地点
    var payBank: String = "",  //工资发放银行
    var academicPaperTitle: String = "",  //论文名称
    var includedPublications: String = "",  //录用/刊发刊物名称
    var includedPublicationsCode: String = "",  //刊号
    var whetherCosign: String = "",  //是否有合著人
    var signedOrder: String = "",  //工作单位/合著者排名
    var publishedTime: String = "",  //刊发时间
    var allowanceAmount: String = "",  //补贴金额
    var payeeRealName: String = "",  //补贴收款人姓名
    var unitSignatureOrder: String = "",  //工作单位/个人排名
    var unitSignatureOrderCode: String = "",  //个人排名
    var payeeAccount: String = "",  //收款人银行账户
    var bank: String = "",  //开户行
    var workCompanyId: String = "",  //工作单位id
    var paperCompanyName: String = "",  //投稿单位名称
    var companyName: String = "",  //工作单位
    var bankCardId: String = "",  //工资发放银行账号id
    var bankCardTitle: String = "",  //工资发放银行账号名称
    var pageCharges: String = ""  //版面费用
): SupportImage()
