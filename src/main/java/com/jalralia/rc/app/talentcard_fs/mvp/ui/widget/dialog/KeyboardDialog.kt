/*
 * Shows a custom password keyboard as a bottom-anchored dialog and feeds its key presses into the
 * given NewPasswordInputView. The listeners are wired in the init block. Key presses add or remove
 * characters. Focusing or clicking the input clears it and opens the dialog, and losing focus
 * closes it. onCreateView returns the lateinit keyboard that only initView creates, so that view
 * must already exist when the base dialog asks for it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.NewPasswordInputView
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PasswordKeyboardView
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog

/**
 * 自定义密码键盘弹窗
 */
class KeyboardDialog(context: Context, private val inputView: NewPasswordInputView) :
    BaseDialog<KeyboardDialog>(context) {

    private lateinit var keyboardView: PasswordKeyboardView

    init {
        initView()
    }

    private fun initView() {
        if (inputView != null) {
            keyboardView = PasswordKeyboardView(context)

            // The decimal point key does nothing, "C" calls removeResult, and every other key's
            // char is appended through addResult.
            keyboardView.setOnPasswordKeyboardItemClickListener { parent, view, position, id, char ->
                if (char == ".") {
                    // 忽略小数点
                } else {
                    if (char == "C") {
                        inputView.removeResult()
                    } else
                        inputView.addResult(char) //点击需要输入的数字
                }
            }

            // The isShowing checks keep repeated focus events from showing or dismissing the
            // dialog twice, and each new opening starts from a cleared input.
            inputView.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!isShowing) {
                        inputView.clearResult()
                        show()
                    }
                } else {
                    if (isShowing) {
                        dismiss()
                    }
                }
            })

            // A click on an input that already has focus fires no focus change, so this listener
            // reopens the keyboard in that case.
            inputView.setOnClickListener(
                View.OnClickListener {
                    if (!isShowing) {
                        inputView.clearResult()
                        show()
                    }
                }
            )

        }
    }

    override fun setUiBeforShow() {}

    override fun onCreateView(): View {
        mLlTop.gravity = Gravity.BOTTOM
        // The window sits at the screen bottom with zero dim, so the content behind stays fully
        // visible above the keyboard.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setDimAmount(0.0f)
        return keyboardView
    }
}
