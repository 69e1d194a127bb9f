/*
 * Base fragment that, once its view exists inside a StatusActivity, adds or reuses a fake status
 * bar at the top of the toolbar container and then fills in the toolbar's title, background image
 * and back button. Subclasses supply the title and image through overridable getters. It also
 * keeps a cache of views by id, filled lazily from the root view and emptied in onDestroyView.
 */
package me.jessyan.armscomponent.commonres

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.base.BaseFragment
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.zhy.autolayout.AutoFrameLayout
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import java.util.LinkedHashMap

/**
 * P is the presenter type handed through to BaseFragment.
 */
abstract class StatusFragment<P : IPresenter?> : BaseFragment<P>() {

    /**
     * 按id缓存View对象
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()




    /**
     * 添加模拟状态栏
     */
    private fun setupFakeStatusBar(inflater: View) {
        // Below KITKAT nothing happens here, including the toolbar setup further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val toolbarContainer = inflater.findViewById<View>(R.id.toolbar_container) as? ViewGroup
            if (toolbarContainer != null) {
                // Looked up by StatusActivity's shared id, so a bar added earlier is reused rather
                // than added twice.
                var fakeStatusBarView = toolbarContainer.findViewById<View>(StatusActivity.FAKE_STATUS_BAR_VIEW_ID)
                if (fakeStatusBarView != null) {
                    if (fakeStatusBarView.visibility == View.GONE) {
                        fakeStatusBarView.visibility = View.VISIBLE
                    }
                    fakeStatusBarView.setBackgroundColor(StatusActivity.calculateStatusColor(Color.parseColor("#00ffffff"), 0))
                } else { // 不存在，新创建一个，并且添加到toolbarContainer的最顶部
                    fakeStatusBarView = StatusActivity.createStatusBarView(inflater.context, Color.parseColor("#00ffffff"), 0)
                    // Index 0 puts the bar above the container's existing children.
                    toolbarContainer.addView(fakeStatusBarView, 0)
                }

                // Runs only when toolbar_container exists, so layouts without it get no title,
                // image or back handler.
                setupToolbar(this, inflater)
            }
        }
    }

    /**
     * 设置标题栏的标题、背景图片和返回按钮
     */
    fun setupToolbar(fragment: StatusFragment<*>, activity: View) {
        val contentView = fragment.activity?.findViewById<View>(android.R.id.content) as ViewGroup
        val childCount = contentView.childCount
        // Each direct child of the activity's content view that is a ViewGroup gets clipToPadding
        // set to true.
        for (i in 0 until childCount) {
            val childView = contentView.getChildAt(i)
            if (childView is ViewGroup) {
                childView.setClipToPadding(true)
            }
        }

        val toolbarContainerView = activity.findViewById<View>(R.id.toolbar_content) as? ViewGroup
        val toolbar_title = activity.findViewById<TextView>(R.id.public_toolbar_title)
        toolbar_title?.text = getToolbarTitle()

        if (toolbarContainerView != null) {
            val toolbarImg = toolbarContainerView.findViewById<View>(R.id.toolbar_img) as? ImageView
            // A resource id of 0 hides the image; by default the getter returns a real drawable
            // id, so the image is shown.
            if (fragment.getToolbarImageResId() == 0) {
                toolbarImg?.visibility = View.GONE
            } else {
                val containerView = toolbarContainerView
                // Posted so it runs after layout, when the container's height is known, because
                // loadToolbarImage sizes the image to that height.
                toolbarContainerView.post { loadToolbarImage(toolbarImg, containerView, activity, fragment) }
            }
        }

        val public_toolbar_back = activity.findViewById<View>(R.id.public_toolbar_back)
        // The back button finishes the whole host activity.
        public_toolbar_back?.setOnClickListener { finishHostActivity(fragment, it) }
    }




    open fun getToolbarTitle(): String {
        return ""
    }

    /**
     * 标题栏背景图片资源,返回0时隐藏背景图片
     */
    open fun getToolbarImageResId(): Int {
        return R.drawable.bg_get_verify_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is StatusActivity<*>) {
            setupFakeStatusBar(view)
        }


    }



    /**
     * 清除控件缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 通过id获取控件
     * 如果已经缓存,则从缓存中取,如果没有则从根View中取,取出后会放入缓存中
     */
    open fun findCachedViewById(id: Int): View? {
        // For example, the first call for an id misses the cache, finds the view and stores it,
        // and the second call returns the stored view. A null root or a missing view stores
        // nothing, so later calls search again.
        var cacheView = viewCache[id]
        if (cacheView == null) {
            cacheView = if (view != null) {
                view!!.findViewById(id)
            } else {
                null
            }
            if (cacheView != null) {
                viewCache[id] = cacheView
            }
        }

        return cacheView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the hierarchy being torn down, so a recreated view would
        // otherwise be handed old instances.
        clearViewCache()
    }

    companion object {

        private fun loadToolbarImage(toolbarImg: ImageView?, toolbarImgContainer: ViewGroup, activity: View, statusFragment: StatusFragment<*>) {
            if (toolbarImg != null) {
                // The image fills the width and takes the container's current height.
                toolbarImg.layoutParams = AutoFrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        toolbarImgContainer.height)
            }

            toolbarImg?.setImageDrawable(ArmsUtils.getDrawablebyResource(activity.context,
                    statusFragment.getToolbarImageResId()))
        }

        private fun finishHostActivity(statusFragment: StatusFragment<*>, view: View) {
            // Finishes the host activity if the fragment is attached; the view argument is not
            // used.
            statusFragment.activity?.finish()
        }
    }
}
