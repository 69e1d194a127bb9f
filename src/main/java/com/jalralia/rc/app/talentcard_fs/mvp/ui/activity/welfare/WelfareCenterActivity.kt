/*
 * Builds the welfare-center list from a module description cached in preferences under "welfare".
 * The JSON is parsed into an Fm1Vo.MoudleListBean, turned into vlayout sub-adapters, and handed to
 * a DelegateAdapter that backs a single RecyclerView. Only the "xcx_five_showcase" style produces
 * content. It is laid out as a grid holding the first two leaf items above a grid holding the next
 * three. If nothing is cached, or the style differs, the list stays empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PictureTab
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.LayoutHelperUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.NormalPictureAdapter
import com.zhy.autolayout.AutoRelativeLayout
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 福利中心Activity
 */
class WelfareCenterActivity : StatusActivity<IPresenter?>() {
    /**
     * lateinit: assigned in initData, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegateAdapter: DelegateAdapter

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("福利中心")
        return R.layout.activity_welfare_center
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置vlayout
        val virtualLayoutManager = VirtualLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(virtualLayoutManager)
        // A pool of its own for this list, in which view type 0 may keep up to 50 recycled holders
        // for reuse while scrolling.
        val viewPool = RecyclerView.RecycledViewPool()
        findViewById<RecyclerView>(R.id.recyclerView).setRecycledViewPool(viewPool)
        viewPool.setMaxRecycledViews(0, 50)
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(delegateAdapter)

        val welfare = PreferenceUtils.getString3("welfare")
        if (!TextUtils.isEmpty(welfare)) {
            // 1. json to bean
            val rootModule = FastJsonUtils.parseObject2<Fm1Vo.MoudleListBean>(welfare, Fm1Vo.MoudleListBean::class.java)

            // 2. generated each child module
            val adapterList: MutableList<DelegateAdapter.Adapter<*>> = ArrayList()
            // The returned list is ignored, because buildModuleAdapters appends into adapterList
            // in place.
            adapterList.let { buildModuleAdapters(it, rootModule) }

            // 3. add to vlayout
            delegateAdapter.setAdapters(adapterList)
        }
    }

    /**
     * Appends the adapters for one module to adapterList and returns that same list; styles other
     * than "xcx_five_showcase" leave the list unchanged.
     */
    private fun buildModuleAdapters(adapterList: MutableList<DelegateAdapter.Adapter<*>>, rootModule: Fm1Vo.MoudleListBean?): List<DelegateAdapter.Adapter<*>> {
        val styleNo = rootModule?.getStyleNo()
        if (DataHelper.isEqual(styleNo, "xcx_five_showcase")) { // 样式5
            // Only sub-items without children of their own are laid out, in their original order.
            val filterList = filterLeafSubItems(rootModule!!.getSubList())
            if (filterList.isNotEmpty()) {
                // The two subList calls need at least five leaf items. With one item, subList(0,
                // 2) throws and nothing is added. With two to four items, the first grid is added,
                // then subList(2, 5) throws, and the catch keeps only that grid. Items after the
                // fifth are never shown.
                try {
                    val gridList1 = filterList.subList(0, 2)
                    val gridHelper1 = LayoutHelperUtils.getGridLayoutHelper(this, 2, 15, 0, 15, 15, 10, 10)
                    gridHelper1.setBgColor(ContextCompat.getColor(this, R.color.transparent))
                    // Auto-expand is on for this two-item grid and off for the three-item grid
                    // below.
                    gridHelper1.setAutoExpand(true)
                    val pictureTabList1: MutableList<PictureTab?> = ArrayList<PictureTab?>()
                    for (element in gridList1) {
                        pictureTabList1.add(PictureTab(element))
                    }
                    val adapter1 = NormalPictureAdapter(gridHelper1, pictureTabList1)
                    // Layout params passed to this adapter use full width and a height of 106dp,
                    // converted to pixels for the current screen density.
                    adapter1.setLayoutParams(AutoRelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            DeviceUtils.dpToPixel(this, 106f).toInt()))
                    adapterList.add(adapter1)

                    val gridList2 = filterList.subList(2, 5)
                    val gridHelper2 = LayoutHelperUtils.getGridLayoutHelper(this, 3, 15, 0, 15, 0, 10, 10)
                    gridHelper2.setBgColor(ContextCompat.getColor(this, R.color.transparent))
                    gridHelper2.setAutoExpand(false)
                    val pictureTabList2: MutableList<PictureTab?> = ArrayList<PictureTab?>()
                    for (element in gridList2) {
                        pictureTabList2.add(PictureTab(element))
                    }
                    // Adds 10dp of bottom padding under the three-item grid; the first grid's
                    // helper gets no such padding.
                    gridHelper2.setPaddingBottom(DeviceUtils.dpToPixel(this, 10f).toInt())
                    val adapter2 = NormalPictureAdapter(gridHelper2, pictureTabList2)
                    adapter2.setLayoutParams(AutoRelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            DeviceUtils.dpToPixel(this, 145f).toInt()))
                    adapterList.add(adapter2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return adapterList
    }

    /**
     * 过滤出二级菜单的叶子节点
     */
    private fun filterLeafSubItems(subItemList: List<Fm1Vo.MoudleListBean.SubListBean>): List<Fm1Vo.MoudleListBean.SubListBean> {
        val leafSubItemList: MutableList<Fm1Vo.MoudleListBean.SubListBean> = ArrayList<Fm1Vo.MoudleListBean.SubListBean>()
        for (i in subItemList.indices) {
            // A sub-item counts as a leaf when its child list is null or empty.
            if (subItemList[i].getSubList() == null || subItemList[i].getSubList().isEmpty()) {
                leafSubItemList.add(subItemList[i])
            }
        }
        return leafSubItemList
    }
}
