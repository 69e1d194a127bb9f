/*
 * A labelled text field built by inflating one of two layouts into this FrameLayout. The
 * constructor reads title, text, hint, tips and textarea flags from the NormalTextView styleable
 * into fields, and then initView fills the title, the EditText and the tips icon from them.
 * Disabling the view greys and disables the EditText and makes the frame swallow all touches.
 */
package me.jessyan.armscomponent.commonres.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 描述：通用的标题，标签
 *
 */
class NormalEditText : FrameLayout {

    /**
     * Stays null if the inflated layout has no R.id.editText; getText then returns an empty
     * string, and setText does nothing.
     */
    var textView: EditText? = null
    /**
     * Toggled only by setEnabled; while true, onInterceptTouchEvent keeps every touch from
     * reaching the children.
     */
    var isIntercept: Boolean = false

    var title: String = ""
    var hint: String = ""
    var content: String = ""
    var isShowTips: Boolean = false
    var isTextArea: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NormalTextView)
        title = array.getString(R.styleable.NormalTextView_title) ?: ""
        content = array.getString(R.styleable.NormalTextView_text) ?: ""
        // A missing or empty hint attribute falls back to a prompt built from the title, e.g.
        // title "X" gives "请填写您的X".
        hint = if (TextUtils.isEmpty(array.getString(R.styleable.NormalTextView_hint))) "请填写您的$title"
        else array.getString(R.styleable.NormalTextView_hint) ?: ""
        isShowTips = array.getBoolean(R.styleable.NormalTextView_isShowTips, false)
        isTextArea = array.getBoolean(R.styleable.NormalTextView_isTextArea, false)
        array.recycle()
        // initView reads the fields set above, so it must run after they are all read. isTextArea
        // only affects this one inflation; changing it later does not swap the layout.
        initView()
    }

    private fun initView() {
        if (isTextArea) {
            View.inflate(context, R.layout.public_item_common_policy_textarea, this)
        } else {
            View.inflate(context, R.layout.public_item_common_policy_text, this)
        }
        findViewById<TextView>(R.id.tv_title)?.run {
            // An empty title hides the title view rather than showing blank text.
            if (TextUtils.isEmpty(title)) {
                this.visibility = View.GONE
            } else {
                this.text = title
            }
        }
        textView = findViewById<EditText>(R.id.editText)?.apply {
            setHint(this@NormalEditText.hint)
            setText(this@NormalEditText.content)
        }

        findViewById<ImageView>(R.id.layout_tips)?.run {
            this.visibility = if (isShowTips) View.VISIBLE else View.GONE
            // Tinting failures are swallowed, leaving the icon with its default colour.
            try {
                // 设置控件颜色
                ViewUtils.setTintedVectorIcon(
                    context,
                    R.drawable.ic_normal_tips,
                    this,
                    ViewUtils.getCityColor(PreferenceUtils.getCity())
                )
            } catch (e: Throwable) {
            }
        }
    }

    fun getText(): String {
        return textView?.text?.toString() ?: ""
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isIntercept) true else super.onInterceptTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            // The EditText may still be null if this runs before initView; only the frame's own
            // state changes then.
            textView?.setTextColor(context.resources.getColor(R.color.public_C))
            textView?.isEnabled = false
            isIntercept = true
        } else {
            textView?.setTextColor(context.resources.getColor(R.color.public_3))
            textView?.isEnabled = true
            isIntercept = false
        }
    }

    fun setText(content: String) {
        textView?.setText(content)
    }

    /**
     * The JvmName annotations keep this property's accessors from clashing with the getText() and
     * setText(String) functions of the same JVM signatures.
     */
    var text: String @JvmName("text") get() = getText() @JvmName("text") set(value) = setText(value)

    fun setTipsClickListener(onClickListener: View.OnClickListener) {
        // The click listener goes on the tips icon, which is hidden unless isShowTips was set in
        // XML.
        findViewById<View>(R.id.layout_tips)?.let {
            RxDataToolUtils.setOnClickListener(it, onClickListener)
        }
    }
}
