/*
 * A centered help dialog at 72% width whose message is a SpannableStringBuilder containing three
 * tappable segments. Two phone numbers are handed to DeviceUtils.openDial. A contact id is copied
 * to the clipboard, confirmed in a snackbar, and followed by starting another app by its package
 * name; each action then dismisses the dialog. setTextType styles the first occurrence of a given
 * string, so all text must be appended before it is called.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import kotlinx.android.synthetic.main.dialog_help.*
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog

class ContactHelpDialog(context: Context) : NormalViewDialog(context, R.layout.dialog_help) {
    var code: String = ""

    init {
        setGravity(Gravity.CENTER)
        widthScale(0.72f)

    }

    /**
     * Color, underline and click handling cover one range: from the first indexOf(content) to that
     * index plus content.length. For example, a 14-character string at index 40 is styled over 40
     * to 54. EXCLUSIVE_INCLUSIVE would stretch the span over text later inserted at its end, which
     * never happens here because the text is complete first.
     */
    fun setTextType(
        spannableString: SpannableStringBuilder,
        content: String,
        onClickListener: View.OnClickListener
    ) {
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#33B0F5")),
            spannableString.indexOf(
                content
            ),
            spannableString.indexOf(content) +
                    content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        //下划线
        spannableString.setSpan(
            UnderlineSpan(), spannableString.indexOf(
                content
            ), spannableString.indexOf(content) + content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                // The call forwards the tapped TextView to the caller's listener.
                override fun onClick(widget: View) {
                    onClickListener.onClick(widget)


                }
            },
            spannableString.indexOf(content),

            spannableString.indexOf(content) + content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

    }

    override fun setUiBeforShow() {
        super.setUiBeforShow()
        // All three lines are appended before any setTextType call, so every indexOf lookup
        // searches the finished text.
        val spannableString = SpannableStringBuilder()
        spannableString.append("如需人工服务，欢迎您通过以下两种方式联系我们：").append(" \n")
        spannableString.append("拨打【优粤佛山卡小助手热线】0757-12345601、0757-12345602").append(" \n")
        spannableString.append("添加【优粤佛山卡小助手微信】" + "example_helper").append("\n")
        setTextType(spannableString, "0757-12345601") {
            DeviceUtils.openDial(context, "0757-12345601")
            dismiss()

        }
        setTextType(spannableString, "0757-12345602") {
            DeviceUtils.openDial(context, "0757-12345602")
            dismiss()

        }
        setTextType(spannableString, "example_helper") {
            // The id is placed on the clipboard before the other app is launched, so it is ready
            // to paste there.
            DeviceUtils.copyTextToBoard(context, "example_helper")
            UiUtils.snackbarText("优粤佛山卡小助手微信已复制")
            DeviceUtils.startApkActivity(context, "com.tencent.mm")
            dismiss()
        }
        tv_title.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
        // taps.
        tv_title.movementMethod = LinkMovementMethod.getInstance()
        btn_close.setOnClickListener {
            dismiss()

        }
    }
}
