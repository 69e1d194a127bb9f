/*
 * Provides a single-item vlayout section that wraps a caller-supplied layout in a vertical
 * LinearLayout. If the current data has a module title, a title bar is added above the content; if
 * it has a bottom margin, a spacer is added below; a background colour from the data can also be
 * applied. These choices are made when the holder is created, so data must be set before that. On
 * binding, the adapter attaches pending click listeners, calls the bind callback and fills the
 * title from data. Taps on the title's "more" area go to a companion-level listener that all
 * instances share.
 */
package me.jessyan.armscomponent.commonres.widget.vlayout

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import java.util.TreeMap
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.utils.AutoSizeUtils

open class NormalViewAdapter constructor(
    protected var mLayoutHelper: LayoutHelper,
    protected var mLayoutId: Int
) : DelegateAdapter.Adapter<BaseHolder<*>>() {

    @JvmField
    protected var view: View? = null
    /**
     * Starts as an empty bean. Its fields shape the view at creation and supply the title text at
     * bind time.
     */
    protected var data: CommonTemplate.MoudleListBean = CommonTemplate.MoudleListBean()
    private var mHolder: BaseHolder<*>? = null
    /**
     * Pending click listeners, keyed by view id.
     */
    private var clickListenerTreeMap: TreeMap<Int, View.OnClickListener>? = null
    private var mOnBindListener: OnBindListener? = null

    interface OnBindListener {
        fun onBind(holder: BaseHolder<*>?, position: Int)
    }

    interface TitleClickListener {
        fun onTitleClick(data: CommonTemplate.MoudleListBean?)
    }

    companion object {

        /**
         * Lives in the companion, so one listener serves every instance, and the last one set
         * wins.
         */
        var titleClickListener: TitleClickListener? = null

        @JvmStatic
        fun setTitleOnClickListener(onClickListener: TitleClickListener?) {
            titleClickListener = onClickListener
        }
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    fun setOnBindListener(onBindListener: OnBindListener?) {
        mOnBindListener = onBindListener
    }

    fun setViewOnClick(viewId: Int, onClickListener: View.OnClickListener) {
        if (clickListenerTreeMap == null) clickListenerTreeMap = TreeMap()
        // Registering the same view id again replaces the earlier listener.
        clickListenerTreeMap!![viewId] = onClickListener
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        try {
            if (clickListenerTreeMap != null && clickListenerTreeMap!!.size > 0) {
                val iterator: MutableIterator<MutableMap.MutableEntry<Int, View.OnClickListener>> =
                    clickListenerTreeMap!!.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val viewId = entry.key
                    holder.getView(viewId).setOnClickListener(entry.value)
                    // Each entry is removed once attached, so a listener reaches only the next
                    // holder bound; another holder needs a fresh setViewOnClick call.
                    iterator.remove()
                }
            }
            if (mOnBindListener != null) mOnBindListener!!.onBind(holder, position)
            bindTitle(holder)
        } catch (e: Exception) {
            // Any exception during binding is printed and swallowed, so a failing bind callback
            // can leave the item only partly bound.
            e.printStackTrace()
        }
    }

    private fun bindTitle(holder: BaseHolder<*>) {
        val title = holder.getView(R.id.cl_title)
        title?.also {
            val tvTitle = it.findViewById<View>(R.id.title_tv_name)
            if(tvTitle is TextView){
                tvTitle?.setText(data.moduleTitle)
            }
            val tvSubTitle = it.findViewById<TextView>(R.id.title_tv_subTitle)
            // The subtitle is hidden when empty, so a recycled title bar shows no stale text.
            if (!TextUtils.isEmpty(data.moduleSubTitle)) {
                tvSubTitle?.visibility = View.VISIBLE
                tvSubTitle?.setText(data.moduleSubTitle)
            } else {
                tvSubTitle?.visibility = View.GONE
            }

            //更多点击操作
            if (!TextUtils.isEmpty(data.clickTarget) && !TextUtils.isEmpty(data.clickType)) {
                val llMore = it.findViewById<View>(R.id.ll_more)
                llMore?.visibility= View.VISIBLE
                llMore?.let {
                    view-> RxDataToolUtils.setOnViewClick(view,View.OnClickListener {
                        // Passes the adapter's data as it is at click time.
                        titleClickListener?.onTitleClick(data)
                    })
                }
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {


        val llFloor = LinearLayout(parent.context)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llFloor.orientation = LinearLayout.VERTICAL
        llFloor.layoutParams = params


        data?.also {


            // With a title, the children are ordered title 0, content 1, spacer 2; without one,
            // content 0 and spacer 1. Each step's index therefore needs all earlier children to be
            // present already.
            if (!TextUtils.isEmpty(it.moduleTitle)) {
                createTitle(llFloor)
                // Inflating with a null root drops the root's XML layout params, whereas the
                // branch without a title keeps them by passing parent.
                view = LayoutInflater.from(parent.context).inflate(mLayoutId, null)
                llFloor.addView(view, 1)
                mHolder = BaseHolder<Any>(llFloor)
                createBottom(llFloor,data,2)
            } else {
                view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
                llFloor.addView(view, 0)
                createBottom(llFloor,data,1)
            }

        }?: let {
            view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
            llFloor.addView(view, 0)
            createBottom(llFloor,data,1)
        }
        setBackgroundColor(llFloor,data)
        mHolder = BaseHolder<Any>(llFloor)
        return mHolder as BaseHolder<*>
    }

    private fun createTitle(viewGroup: LinearLayout) {
        var holder = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_title, null)
        viewGroup.addView(holder, 0)

    }

    private fun setBackgroundColor(llFloor: LinearLayout,data:CommonTemplate.MoudleListBean) {
        if (!TextUtils.isEmpty(data.backgroundColor)) {
            try {
                // Color.parseColor throws on a string it cannot parse; the error is logged and the
                // background stays unchanged.
                llFloor.setBackgroundColor(Color.parseColor(data.backgroundColor))
            } catch (tr: Throwable) {
                LoggerFactory.getTraceLogger().error("", tr)
            }
        }
    }

    fun createBottom(viewGroup: LinearLayout, data:CommonTemplate.MoudleListBean,index:Int) {
        if (data.bottomMargin > 0.0f) {
            val view = View(viewGroup.context)
            // The spacer has zero width, and its height is bottomMargin converted from pt to px.
            // For example, a bottomMargin of 10f gives a height of pt2px(context, 10f).
            val params = LinearLayout.LayoutParams(0, AutoSizeUtils.pt2px(viewGroup.context, data.bottomMargin))
            view.setLayoutParams(params)
            viewGroup.addView(view,index)
        }
    }

    override fun getItemCount(): Int {
        // The section always holds exactly one item.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // A constant view type, so every holder in this adapter is built the same way.
        return 117
    }
}
