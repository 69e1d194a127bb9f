package com.jalralia.rc.app.modulesupport.mvp.model.entity

/***********
 * 教育人才补贴
 */
data class EduPromotion(
        //申请人姓名
        var realName: String = "",

        //	职称级别
        var level: String = "",

        //	职称证书编号,
        var certificateNo: String = "",

        //	申请日期,
        var applyTime: String = "",

        //补贴类型 提前的准备的类型
        var policyType: String = "1008",

        //进南海工作时间
        var inNanHaiWorkTime: String = "",

        //电话
        var telephone: String = "",

        //学校id,
        var workCompanyId: String = "",

        //学校名称
        var companyName: String = "",

        //	任现岗位,
        var post: String = "",

        //	补贴金额
        var allowanceAmount: String = "",

        //	收款人姓名,
        var payeeRealName: String = "",

        //	收款人账号
        var payeeAccount: String = "",

        //收款人开户行
        var payBank: String = "",

        //两年内是否有签约,
        var twoYearContract: String = "",

        //	高等学历证书颁发院校
        var cetificationSchool: String = "",

        //专业
        var major: String = "",

        //获取学士学位时间
        var getAcademicTime: String = "",

        //获取学士学位学校,
        var getAcademic: String = "",

        //	学士学位证书编号,
        var getAcademicCode: String = "",

        //银行卡ID,
        var bankCardId: String = "",

        //	银行卡号,
        var bankCardTitle: String = "",

        //获取学历证书时间
        var getEducation: String = "",

        //	获取学士时间,
        var learnDegree: String = "",

        //毕业院校
        var graduateSchool: String = "",

        //毕业时间
        var graduateTime: String = "",

        //	社会统一信用代码,
        var juridicalPerson: String = "",

        //单位性质
        var companyNature: String = "",

        //所在区域或镇的代码
        var areaOrTownCode: String = "",

        //所在区域或镇名称
        var areaOrTownCodeStr: String = "",

        //统计注册号
        var registeNum: String = "",

        //工作领域
        var workField: String = ""
) : SupportImage()
