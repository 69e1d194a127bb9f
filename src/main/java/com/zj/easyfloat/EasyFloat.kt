/*
 * Keeps one floating view on screen across activities by acting as activity lifecycle callbacks.
 * It attaches the shared view when an activity starts and detaches it when that activity stops,
 * skipping blacklisted classes. Setters return the object for chaining and store layout, drag,
 * edge and callback settings; drag and edge changes are also pushed at once to a view that already
 * exists. The view itself is held by the FloatingView singleton.
 */
package com.zj.easyfloat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zj.easyfloat.floatingview.EnFloatingView
import com.zj.easyfloat.floatingview.FloatingMagnetView
import com.zj.easyfloat.floatingview.FloatingView
import com.zj.easyfloat.floatingview.MagnetViewListener

object EasyFloat : Application.ActivityLifecycleCallbacks {
    //布局
    private var layoutId = 0
    //布局参数
    private var layoutParams = createDefaultLayoutParams()
    /**
     * Matched by exact class through javaClass, so subclasses of a listed activity are not
     * skipped.
     */
    private val blackList = mutableListOf<Class<*>>()
    //回调相关
    private var clickCallback: ((FloatingMagnetView) -> Unit)? = null
    private var dismissCallbackValue: ((FloatingMagnetView) -> Unit)? = null
    private var dragCallback: ((FloatingMagnetView) -> Unit)? = null
    //是否可拖动
    var isDragEnable = true
        private set
    //自动吸边
    var isAutoMoveToEdge = true
        private set

    fun addBlackList(blackList: List<Class<*>>): EasyFloat {
        this.blackList.addAll(blackList)
        return this
    }

    fun dismiss(activity: Activity) {
        FloatingView.with().remove()
        FloatingView.with().detach(activity)
    }
    fun setDragEnable(dragEnable: Boolean): EasyFloat {
        isDragEnable = dragEnable
        FloatingView.with().getView()?.updateDragState(isDragEnable)
        return this
    }

    fun setLayoutId(layoutId: Int): EasyFloat {
        EasyFloat.layoutId = layoutId
        return this
    }

    fun setLayoutParams(layoutParams: FrameLayout.LayoutParams): EasyFloat {
        EasyFloat.layoutParams = layoutParams
        return this
    }

    /**
     * The callbacks take View? but are stored as FloatingMagnetView functions; this compiles
     * because function types are contravariant in their parameter types.
     */
    fun setCallbacks(clickCallback: ((View?) -> Unit)? = null, dismissCallback: ((View?) -> Unit)? = null, dragCallback: ((View?) -> Unit)? = null): EasyFloat {
        EasyFloat.clickCallback = clickCallback
        EasyFloat.dismissCallbackValue = dismissCallback
        EasyFloat.dragCallback = dragCallback
        return this
    }

    override fun onActivityResumed(activity: Activity) {
        if (isInBlackList(activity)) return
    }

    override fun onActivityStarted(activity: Activity) {
        // The view is attached on start rather than on resume, so it moves to each activity as
        // soon as that activity becomes visible.
        if (isInBlackList(activity)) return
        showFloatingView(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (isInBlackList(activity)) return
        FloatingView.with().detach(activity)
    }

    fun setAutoMoveToEdge(autoMoveToEdge: Boolean): EasyFloat {
        isAutoMoveToEdge = autoMoveToEdge
        FloatingView.with().getView()?.setAutoMoveToEdge(isAutoMoveToEdge)
        return this
    }

    fun show(activity: Activity) {
        showFloatingView(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun createDefaultLayoutParams() =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The default position is bottom-left with a 500 px bottom margin; top and right
                // pass their current values, which are zero for freshly created params.
                gravity = Gravity.START or Gravity.BOTTOM
                setMargins(0, topMargin, rightMargin, 500)
            }

    private fun showFloatingView(activity: Activity) {
        // Built once, when the first activity is shown, on the application context and the layoutId
        // set at that moment; a later setLayoutId does not rebuild an existing view.
        if (FloatingView.with().getView() == null) FloatingView.with().setView(EnFloatingView(activity.applicationContext, layoutId))
        FloatingView.with().apply {
            // A new listener is set on every show. It reads the callback fields only when an event
            // fires, so setCallbacks still takes effect after the view exists.
            setListener(object : MagnetViewListener {

                override fun onClick(magnetView: FloatingMagnetView) {
                    this@EasyFloat.clickCallback?.invoke(magnetView)
                }

                override fun onDrag(magnetView: FloatingMagnetView) {
                    this@EasyFloat.dragCallback?.invoke(magnetView)
                }

                override fun onDismiss(magnetView: FloatingMagnetView) {
                    this@EasyFloat.dismissCallbackValue?.invoke(magnetView)
                }
            })
            setLayoutParams(layoutParams)
            attach(activity)
            // The stored drag setting is reapplied after each attach.
            setDragEnable(isDragEnable)
        }
    }

    private fun isInBlackList(activity: Activity) = activity.javaClass in blackList
}
