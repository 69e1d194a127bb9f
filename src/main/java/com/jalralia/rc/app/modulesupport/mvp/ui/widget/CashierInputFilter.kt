/*
 * Checks the whole text an edit would produce, not just the inserted characters.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入过滤:只收数字和一个小数点,小数点后最多两位,开头的小数点补成 "0."
 */
class CashierInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end).toString()
        if (input.isEmpty()) return null
        val result = dest.substring(0, dstart) + input + dest.substring(dend)
        // E.g. typing 4 after 12.3 gives 12.34 and passes; typing 5 next gives 12.345 and is
        // dropped.
        if (!result.matches(Regex("\\d*(\\.\\d{0,2})?"))) return ""
        if (result.startsWith(".")) return "0$input"
        return null
    }
}
