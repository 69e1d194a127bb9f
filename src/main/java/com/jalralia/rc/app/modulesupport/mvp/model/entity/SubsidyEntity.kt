package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * Description:《安居保障类》参数
 * <p>
 */
data class SubsidyEntity(
        var realName: String = "",                      //姓名
        var level: String = "",                         //培育等级
        var certificateNo: String = "",                 //证件号码
        var applyTime: String = "",                     //申请日期
        var telephone: String = "",                     //联系电话
        var inNanHaiWorkTime: String = "",              //入南获推荐时间
        var localPlace: String = "",                    //入南获推荐地点
        var localPlaceCode: String = "",                //入南获推荐地点码值
        var foundedBusinessName: String = "",           //创业企业信息-名称
        var foundedBusinessTime: String = "",           //创业企业信息-时间
        var foundedBusinessAddress: String = "",        //创业企业信息-地点
        var registeredCapital: String = "",             //创业企业信息-注册资本
        var businessLicenseNumber: String = "",         //创业企业信息-营业执照编号
        var taxAmount: String = "",                     //创业企业信息-税后费用
        var allowanceAmount: String = "",               //安居保障补贴金额
        var bankCardId: String = "",                    //银行卡账号
        var bankCardTitle: String = ""                  //银行卡户名
        ) : SupportImage()
