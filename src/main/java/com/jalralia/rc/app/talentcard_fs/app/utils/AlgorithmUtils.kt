package com.jalralia.rc.app.talentcard_fs.app.utils

object AlgorithmUtils {

    /**
     * 百分比 转换
     */
    fun numberFormat(num1: String, num2: String): Int {
        val numberFormat = java.text.NumberFormat.getInstance()
        // 不保留小数
        numberFormat.maximumFractionDigits = 0
        numberFormat.isGroupingUsed = false
        val percent = num1.toFloat() / num2.toFloat() * 100
        // A zero divisor gives no progress rather than an infinity or NaN sign that toInt can't read.
        if (!percent.isFinite()) return 0
        val result = numberFormat.format(percent)
        return result.toInt()
    }

    fun dateFormat(num1: String, level: String): Int {
        val numberFormat = java.text.NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        numberFormat.isGroupingUsed = false
        var result = 0
        if (level == "4" || level == "5") {
            result = numberFormat.format(num1.toFloat() / 300 * 100).toInt()
        } else {
            result = numberFormat.format(num1.toFloat() / 30 * 100).toInt()
        }
        return result
    }

    fun discountFormat(num1: String, num2: String): Int {
        val numberFormat = java.text.NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        numberFormat.isGroupingUsed = false
        val percent = (1 - num1.toFloat()) / (1 - num2.toFloat()) * 100
        // A second discount of one (no discount) gives no progress rather than an infinity or NaN
        // sign that toInt can't read.
        if (!percent.isFinite()) return 0
        val result = numberFormat.format(percent)
        return result.toInt()
    }
}
