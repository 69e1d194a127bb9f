package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * The result map that the Alipay SDK hands back: resultStatus ("9000" paid, "6001" cancelled) and
 * the signed result text.
 */
class PayResult(rawResult: Map<String, String>?) {
    private val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")

    fun getResultStatus() = resultStatus
}
