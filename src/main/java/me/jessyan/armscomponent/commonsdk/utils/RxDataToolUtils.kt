/*
 * Wraps click listeners so that a view ignores clicks arriving too soon after the last one it
 * acted on. It also turns amounts and ID numbers into display strings. Every click helper ends in
 * throttledClick, which keeps the time of the last accepted click in a variable captured by the
 * listener it installs. Amount helpers parse their input through toDecimal, which maps anything
 * that isn't a number to zero, and then shift the decimal point by two places.
 */
package me.jessyan.armscomponent.commonsdk.utils

import android.os.SystemClock
import android.view.View
import com.jess.arms.base.BaseApplication
import io.reactivex.functions.Consumer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import timber.log.Timber

/**
 * 防重复点击（同一个 View 在间隔内只响应第一次点击）与金额、证件号的显示格式。
 * 金额参数都以“分”为单位，显示为“元”。
 */
object RxDataToolUtils {
    /** 默认防抖间隔，毫秒 */
    private const val CLICK_INTERVAL = 1000L

    /**
     * 给 view 设置点击：距上一次响应不足 windowMillis 的点击被忽略
     */
    @JvmStatic
    @JvmOverloads
    fun throttledClick(view: View?, consumer: Consumer<in View>, windowMillis: Long = CLICK_INTERVAL) {
        // Each call gets its own last time, so calling again on the same view installs a new
        // listener whose window starts fresh.
        var last: Long? = null
        // A null view throws here, even though the parameter type is nullable.
        view!!.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            val previous = last
            // The first click always passes. With the default 1000 ms, clicks at 0, 600 and 1000
            // ms fire only at 0 and 1000. elapsedRealtime does not move with wall-clock changes.
            if (previous == null || now - previous >= windowMillis) {
                last = now
                consumer.accept(v)
            }
        }
    }

    /**
     * The cast holds because the listener receives the view it was set on, which is the T passed
     * in.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmSynthetic
    fun <T : View> throttledClick(view: T?, action: (T) -> Unit) = throttledClick(view, Consumer { action(it as T) })

    @JvmStatic
    fun setOnClickListener(view: View?, listener: View.OnClickListener) = throttledClick(view, Consumer { listener.onClick(it) })

    @JvmStatic
    fun setClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)

    @JvmStatic
    fun setClickListener(listener: View.OnClickListener, view: View?) = setOnClickListener(view, listener)

    fun setOnClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun bindClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun bindOnClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun bindSafeClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun click(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun clicks(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun onClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun onThrottledClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun onViewClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun safeClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setDebounceClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setDebouncedClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setOnSingleClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setOnThrottleClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setOnViewClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setOnViewClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setSafeClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setThrottleClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun setViewClickListener(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun singleClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun tClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun throttleClick(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)
    fun throttleFirst(view: View?, listener: View.OnClickListener) = setOnClickListener(view, listener)

    /**
     * The views share one listener but each keeps its own window, so a click on one view doesn't
     * block another.
     */
    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View?) =
        views.forEach { setOnClickListener(it, listener) }

    fun clicksAll(action: (View) -> Unit, vararg views: View?) = views.forEach { throttledClick(it, action) }

    /**
     * As a member extension, it can be called only inside the object's scope, for example within
     * with(RxDataToolUtils).
     */
    fun View.clickDelay(action: (View) -> Unit) = throttledClick(this, action)

    /**
     * 分转元，保留两位小数：1234 -> "12.34"；空或不是数字时为 "0.00"
     */
    @JvmStatic
    fun formatAmount(amount: Any?): String = fenToYuan(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * These four names return exactly what formatAmount returns.
     */
    fun formatAmountText(amount: Any?) = formatAmount(amount)
    fun formatPrice(amount: Any?) = formatAmount(amount)
    fun parseAmount(amount: Any?) = formatAmount(amount)
    fun realAmountFormatChange(amount: Any?) = formatAmount(amount)

    /**
     * 分转元，去掉末尾的 0 和小数点：10000 -> "100"，1250 -> "12.5"
     */
    fun removeZeroAndDot(amount: Any?): String {
        val yuan = fenToYuan(amount)
        // Zero returns "0" directly. Otherwise, 10000 fen becomes 100.00, strips to 1E+2, and
        // toPlainString prints "100".
        return if (yuan.signum() == 0) "0" else yuan.stripTrailingZeros().toPlainString()
    }

    /**
     * 元转分：“12.5” -> "1250"；空或不是数字时为 "0"
     */
    fun getAmountBranch(yuan: Any?): String =
        toDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString()

    /**
     * 元金额加千分位：“1234567.5” -> "1,234,567.50"
     */
    fun formatDecimal(yuan: String?): String = DecimalFormat("#,##0.00").format(toDecimal(yuan))

    /**
     * The float passes through its own toString, so 12.5f gives "12.5" and then "12.50".
     */
    fun formatMoney(yuan: Float): String = formatDecimal(yuan.toString())

    /**
     * movePointLeft(2) divides by 100 exactly, so "1234" becomes 12.34.
     */
    private fun fenToYuan(amount: Any?): BigDecimal = toDecimal(amount).movePointLeft(2)

    private fun toDecimal(value: Any?): BigDecimal = try {
        // null becomes the text "null", and "" stays empty; both fail to parse and give zero.
        BigDecimal(value.toString().trim())
    } catch (e: NumberFormatException) {
        BigDecimal.ZERO
    }

    /**
     * 证件号脱敏：保留前 4 位和后 4 位，如 4406**********1234
     */
    @JvmStatic
    fun maskIdCard(idCard: String?): String {
        // Null turns into "", and strings of eight or fewer characters come back unmasked.
        if (idCard == null || idCard.length <= 8) return idCard ?: ""
        // An 18-character number keeps 4 + 4 characters with 10 stars between them.
        return idCard.substring(0, 4) + "*".repeat(idCard.length - 8) + idCard.substring(idCard.length - 4)
    }

    @JvmStatic
    fun formatIdCard(idCard: String?) = maskIdCard(idCard)

    @JvmStatic
    fun formatIdCardNo(idCard: String?) = maskIdCard(idCard)

    fun maskIdCardNo(idCard: String?) = maskIdCard(idCard)
    fun formatCardNo(idCard: String?) = maskIdCard(idCard)
    fun formatCertificateNumber(number: String?) = maskIdCard(number)

    /**
     * 手机号中间四位隐藏：13812345678 -> 138****5678
     */
    fun formatPhone(phone: String?): String {
        // Only an exact length of 11 is masked; the characters are not checked to be digits.
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    /**
     * 把 assets 里的文件复制到 destPath（自动建目录），成功返回 true
     */
    fun copyAssetToFile(assetName: String, destPath: String): Boolean = try {
        val dest = File(destPath)
        // A bare file name has no parent, so no directory is made.
        dest.parentFile?.mkdirs()
        // use closes both streams even when the copy throws. Any exception is logged and returns
        // false.
        BaseApplication.getInstance().assets.open(assetName).use { input ->
            dest.outputStream().use { input.copyTo(it) }
        }
        true
    } catch (e: Exception) {
        Timber.e(e, "copyAssetToFile")
        false
    }
}
