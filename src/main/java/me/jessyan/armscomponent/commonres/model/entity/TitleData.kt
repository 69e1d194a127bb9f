/*
 * Groups three TitleTree roots, one per qualification kind, which fastjson fills from the JSON
 * keys named in each JSONField annotation.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class TitleData(
        @JSONField(name = "assessmentQualification")
        var assessmentQualification: TitleTree = TitleTree(),
        @JSONField(name = "examineQualification")
        var examineQualification: TitleTree = TitleTree(),
        @JSONField(name = "levelEvaluationQualification")
        var levelEvaluationQualification: TitleTree = TitleTree()
)
