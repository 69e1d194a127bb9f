/*
 * Filters rules against a parameter map. For each condition in a rule's "conditions",
 * excuteRuleAndActionSimple looks up the parameter named by "conditionNo" and checks it with
 * judge. judge compares as strings for "=", "and" and "or", and as doubles for the ordering signs.
 * Rules whose conditions all pass are returned without their "conditions" entry.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import com.orhanobut.logger.Logger

object RuleUtils {
    /**
     *
     * 最简单的规则引擎基准demo, 只是一个基础形态的实现.只能实现最简单的功能,
     * 该方法是通用的,只会执行rules内，不存在的, 则不执行该规则
     * @return  返回所有符合所有条件的规则
     */
    fun excuteRuleAndActionSimple(parms : Map<String, String>, rules : List<Map<String,Any>>) : List<Map<String,Any>>{
        // On any exception, such as a bad cast or an unparsable number, the loop stops and the
        // matches found so far are returned.
        var results = mutableListOf<Map<String,Any>>()
        try {
            for (rule in rules) {        //for循环遍历所有规则
                // Starts false, so a rule with no conditions never matches. A condition whose type
                // or sign matches no branch keeps the previous condition's value, which is false
                // only for the first condition.
                var isRuleMatch = false
                for (condition in rule["conditions"] as List<Map<String, Any>>) {     //for循环条件
                    //条件类型（00原子项目，01标准项目，02标引合集）
                    when(condition["conditionValueType"].toString()){
                        "00" -> isRuleMatch =  judge(condition["conditionValue"].toString(), condition["sign"].toString(), parms[condition["conditionNo"].toString()])
                        "01" -> isRuleMatch =  judge(condition["conditionValue"].let { it as Map<String, String> }.let { it["conditionValue"].toString() }, condition["sign"].toString(), parms[condition["conditionNo"].toString()])
                        "02" -> {
                            // With "and", every listed value must equal the parameter; with "or",
                            // one is enough. For values a and b and parameter b, "and" fails at a,
                            // while "or" matches at b.
                            if(condition["sign"] == "and"){
                                for(it in (condition["conditionValue"].let { it as List<Map<String, String>> })){
                                    isRuleMatch =  judge(it["conditionValue"].toString(), condition["sign"].toString(), parms[condition["conditionNo"].toString()])
                                    if(isRuleMatch == false)
                                        break
                                }
                            }
                            else if(condition["sign"] == "or"){
                                for(it in (condition["conditionValue"].let { it as List<Map<String, String>> })){
                                    isRuleMatch =  judge(it["conditionValue"].toString(), condition["sign"].toString(), parms[condition["conditionNo"].toString()])
                                    if(isRuleMatch == true)
                                        break
                                }
                            }

                        }

                    }
                    if(!isRuleMatch)         //条件均满足才执行, 否则不执行
                        break
                }
                if(isRuleMatch){
                    var rule_ = mutableMapOf<String, Any>()
                    // toMutableMap copies the rule, so removing "conditions" leaves the caller's
                    // map intact.
                    rule_ = rule.toMutableMap()
                    rule_.remove("conditions")
                    results.add(rule_)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        return results
    }



    /**
     *  规则判断, 判断是否满足规则
     *  ruleValue   规则值, 数据库规则设定的值
     *  sign        运算符，可以扩展，本例只为展示
     *  comparisonValue  比较值
     */
    fun judge(ruleValue : String, sign : String?, comparisonValue : String?) : Boolean{
        var res = false
        // Any other sign, null included, goes to the numeric branch, where a non-numeric ruleValue
        // throws NumberFormatException out of judge.
        if(sign != null && (sign == "=" || sign == "and" || sign == "or")){
            res = (ruleValue == comparisonValue)
        }
        else{
            // Both values must parse as Double. A null comparisonValue (the parameter is not in
            // the map) gives false, as does an unknown sign.
            ruleValue.toDouble().let { rule ->
                val value = comparisonValue ?: return false
                Logger.e("comparisonValue:$value")
                // The parameter is on the left: with sign "<", ruleValue "18" and parameter "16",
                // the test is 16 < 18, which is true.
                value.toDouble().let {
                    when(sign){
                        "<" -> res = (it < rule)
                        ">" -> res = (it > rule)
                        ">=" -> res = (it >= rule)
                        "<=" -> res = (it <= rule)
                    }
                }
            }
        }
        Logger.e("$comparisonValue $sign $ruleValue=:$res")
        return res
    }
}
