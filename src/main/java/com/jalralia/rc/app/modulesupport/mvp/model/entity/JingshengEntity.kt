/*
 * Holds employer, contract, insurance or income tax, professional title and bank card details as
 * mutable strings in a data class that extends SupportImage.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The status and the title level each pair a plain field with a matching Code field.
 */
data class JingshengEntity(
  var companyName: String = "",
  var workCompanyId: String = "",
  var contractType: String = "",
  var insureOrIncomeTaxStatus: String = "",
  var insureOrIncomeTaxStatusCode: String = "",
  var titleLevel: String = "",
  var titleLevelCode: String = "",
  var titleName: String = "",
  var titleGetTime: String = "",
  var bankCardTitle: String = "",
  var bankCardId: String = ""

) : SupportImage()
