/*
 * Builds a labelled selection row from XML attributes. The init block reads the title, initial
 * text, hint and tips flag, then inflates the row and pushes those values into its views. After
 * that, the shown text lives only in textView. getText, setText and the text property read and
 * write it, setEnabled recolours it, and setTipsClickListener wires the tips icon.
 */
package me.jessyan.armscomponent.commonres.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class NormalSelector @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    var textView: TextView? = null
    var title = ""
    var hint = ""
    var content: String = ""
    var isShowTips: Boolean = false

    init {
        // Attributes are read once, and title must be read before hint because the default hint is
        // built from it.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NormalTextView)
        title = array.getString(R.styleable.NormalTextView_title) ?: ""
        content = array.getString(R.styleable.NormalTextView_text) ?: ""
        // With no hint attribute, the hint becomes a fixed prompt that ends with the title, so an
        // empty title leaves only the prompt.
        hint = if (TextUtils.isEmpty(array.getString(R.styleable.NormalTextView_hint))) {
            "请选择您的$title"
        } else {
            array.getString(R.styleable.NormalTextView_hint) ?: ""
        }
        isShowTips = array.getBoolean(R.styleable.NormalTextView_isShowTips, false)
        // Recycling before initViews works because every needed value has already been copied into
        // fields.
        array.recycle()
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.public_item_common_policy_select, this)
        findViewById<TextView>(R.id.tv_title)?.text = title
        textView = findViewById(R.id.tv_content)
        textView?.let {
            it.hint = hint
            it.text = content
        }
        val layoutTips = findViewById<ImageView>(R.id.layout_tips)
        if (layoutTips != null){
            layoutTips.visibility = if (isShowTips) View.VISIBLE else View.GONE
            // Any throwable while tinting, including one from the city lookup, is swallowed, so
            // the icon stays untinted but the row still builds.
            try {
                ViewUtils.setTintedVectorIcon(context, R.drawable.ic_normal_tips, layoutTips,
                    ViewUtils.getCityColor(PreferenceUtils.getCity()))
            }catch (e: Throwable){
            }
        }
    }

    /**
     * Returns an empty string when the content view was not found in the layout.
     */
    fun getText(): String {
        var str = ""
        textView?.text?.let {
            str = it.toString()
        }
        return str
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            textView?.setTextColor(context.resources.getColor(R.color.public_C))
        } else {
            textView?.setTextColor(context.resources.getColor(R.color.public_3))
        }
    }

    /**
     * Changes only the view; the content field keeps the value read from XML.
     */
    fun setText(content: String) {
        textView?.text = content
    }

    /**
     * The JvmName renames stop this property's JVM accessors from clashing with the explicit
     * getText and setText methods.
     */
    var text: String @JvmName("text") get() = getText() @JvmName("text") set(value) = setText(value)

    fun setTipsClickListener(onClickListener: OnClickListener) {
        findViewById<View>(R.id.layout_tips)?.let {
            RxDataToolUtils.setOnClickListener(it, onClickListener)
        }
    }
}
