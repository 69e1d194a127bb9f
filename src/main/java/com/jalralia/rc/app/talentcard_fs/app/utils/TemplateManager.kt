/*
 * Turns a page's module list into vlayout adapters and binds single sub-items of a module to image
 * and text views. Each module's styleNo string is matched exactly against the constants below, and
 * handleAdapter appends one adapter per matched module to a caller-owned list in module order.
 * addBottom then appends a footer adapter, so it is called after handleAdapter to keep the footer
 * last. setImageView and setTextView are called while a holder is bound; they read data.subList at
 * a position, fill the view found in that holder and can attach a throttled click that forwards
 * the sub-item's login flag, click type and target to ActivityUtils.handleClick.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.Banner1Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.BottomAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.Grid2XNAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.Grid5Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.Grid5_1Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.GridRadius2XN2Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.Pics2X3Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.Pics3Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common.TopBg1Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.Banner_2X2Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.FourPicAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.GridRadius1X2Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.GridRadius1X3Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.GridRadius2XNAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.HorizontalPicAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.MultiGridRadius2XNAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.OnePic_1X4Adapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.SingleImgAdapter
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import java.util.LinkedList

/**
 * 模块管理类
 */
object TemplateManager {
    /** 顶部背景图 */
    const val TOP_BG: String = "top_bg_three_tabs"

    /** 背景 */
    const val BANNER_1: String = "banner_1"

    /** 纵横比为2:2的图片 */
    const val BANNER_2X2: String = "yzs_fwjg"

    /** 宽高比1:3 1:2图片 */
    const val PIC_1X2: String = "yzs_fwgyl2"

    /** 纵横比1:4的图片 */
    const val ONEPIC_1X4: String = "yzs_bmfw"

    /** 横向滚动图片 */
    const val HORIZONTAL_SCROLL: String = "yzs_zpt"

    /**tabs 类型 */
    const val GRID_TAB_5: String = "grid_tabs_5"
    /**
     * Compared to styleNo by exact string equality in handleAdapter, so case, digits and
     * separators must match the incoming value character for character.
     */
    const val GRID_TAB_5_1: String = "grid_tabs_5_1"

    /** 3张图片 */
    const val PIC_3_1: String = "pic_3_1"

    /** 3 行 X N 圆角背景 */
    const val GRID_RADIUS_1X3: String = "yzs_fwgyl"

    /** 多类型图片 3行 x N 列 */
    const val MULTI_GRID_RADIUS_2XN: String = "multi_grid_radius_2XN"

    /** 行x2 圆角背景 */
    const val GRID_RADIUS_1X2: String = "yzs_wgh"

    /** 非圆角的宫格2 行 x N 列 */
    const val GRID_2XN_1: String = "grid_2xN_1"

    /**
     * 圆角−图⽂ 宫格列表 2 行 x N 列(带标题)
     */
    const val GRID_RADIUS_2XN: String = "grid_radius_2XN"

    /**
     * 圆角−图⽂ 宫格列表 2 行 x N 列(不带标题带角标)
     */
    const val GRID_RADIUS_2XN_2: String = "yzs_menu"
    /**
     * Pics 1*2
     */
    const val PIC_1X2_37: String = "pics_1x2_3:7"

    /**
     * Pics 2*3
     */
    const val PIC_2X3_1: String = "pic_2x3_1"
    /**
     * 单图
     */
    const val SINGLE_PIC_1: String = "android_single_pic"
    /**
     * SINGLE_PIC and SINGLE_PIC_1 share one branch and build the same SingleImgAdapter with its
     * default arguments.
     */
    const val SINGLE_PIC: String = "yzs_xsfw"
    /**
     * Also builds a SingleImgAdapter, but passes false as the extra third argument.
     */
    const val SINGLE_PIC_MATCH: String = "yzs_toutu"
    /**
     * 网格2*N 容器新类型
     */
    const val GRID_2XN_2: String = "grid_2xN_2"

    /** 处理 adapters */
    fun handleAdapter(
        adapters: LinkedList<DelegateAdapter.Adapter<*>>,
        modules: List<CommonTemplate.MoudleListBean>
    ): LinkedList<DelegateAdapter.Adapter<*>> {
        // Module order is kept: an adapter added earlier renders above later ones, and a bean
        // listed twice yields two adapters.
        for (bean in modules) {
            // There is no else branch, so a styleNo that matches no constant, including null, adds
            // nothing and the module is silently skipped.
            when (bean.styleNo) {
                // Every branch constructs a fresh LinearLayoutHelper for its adapter instead of
                // sharing one instance.
                BANNER_1 -> adapters.add(Banner1Adapter(LinearLayoutHelper(), bean))
                BANNER_2X2 -> adapters.add(
                    Banner_2X2Adapter(
                        LinearLayoutHelper(), bean
                    )
                )

                GRID_RADIUS_1X3 -> adapters.add(
                    GridRadius1X3Adapter(
                        LinearLayoutHelper(), bean
                    )
                )

                ONEPIC_1X4 -> adapters.add(
                    OnePic_1X4Adapter(
                        LinearLayoutHelper(), bean
                    )
                )

                GRID_TAB_5 -> adapters.add(Grid5Adapter(LinearLayoutHelper(), bean))
                GRID_TAB_5_1 -> adapters.add(
                    Grid5_1Adapter(
                        LinearLayoutHelper(), bean
                    )
                )

                GRID_2XN_1 -> adapters.add(Grid2XNAdapter(LinearLayoutHelper(), bean))
                TOP_BG -> adapters.add(TopBg1Adapter(LinearLayoutHelper(), bean))
                // Despite its name, PIC_1X2 builds a FourPicAdapter with an explicit layout
                // resource and an extra integer argument, not the GridRadius1X2Adapter used by
                // PIC_1X2_37.
                PIC_1X2 -> adapters.add(
                    FourPicAdapter(
                        LinearLayoutHelper(), bean, R.layout.layout_module_bannerx1x2, 146
                    )
                )

                // PIC_1X2_37 and GRID_RADIUS_1X2 below both use GridRadius1X2Adapter; this branch
                // supplies its own layout, the other relies on the constructor's defaults.
                PIC_1X2_37 -> adapters.add(
                    GridRadius1X2Adapter(
                        LinearLayoutHelper(), bean, R.layout.layout_module_pics_1x2
                    )
                )

                PIC_2X3_1 -> adapters.add(Pics2X3Adapter(LinearLayoutHelper(), bean))
                PIC_3_1 -> adapters.add(
                    Pics3Adapter(
                        LinearLayoutHelper(), bean, R.layout.layout_module_pics3
                    )
                )

                // The trailing false is passed through to HorizontalPicAdapter unchanged.
                HORIZONTAL_SCROLL -> adapters.add(HorizontalPicAdapter(LinearLayoutHelper(), bean, false))
                GRID_RADIUS_1X2 -> adapters.add(GridRadius1X2Adapter(LinearLayoutHelper(), bean))
                MULTI_GRID_RADIUS_2XN -> adapters.add(
                    MultiGridRadius2XNAdapter(
                        LinearLayoutHelper(), bean
                    )
                )

                SINGLE_PIC, SINGLE_PIC_1 -> adapters.add(
                    SingleImgAdapter(
                        LinearLayoutHelper(), bean
                    )
                )

                SINGLE_PIC_MATCH -> adapters.add(
                    SingleImgAdapter(
                        LinearLayoutHelper(), bean, false
                    )
                )

                GRID_RADIUS_2XN_2 -> adapters.add(
                    GridRadius2XNAdapter(
                        LinearLayoutHelper(), bean
                    )
                )

                // GRID_2XN_2 maps to GridRadius2XN2Adapter from the common package, while
                // GRID_RADIUS_2XN_2 above maps to the talent package's GridRadius2XNAdapter.
                GRID_2XN_2 -> adapters.add(GridRadius2XN2Adapter(LinearLayoutHelper(), bean))
            }
        }
        // The list passed in is mutated and the same instance is returned, so callers may ignore
        // the result or chain it into addBottom.
        return adapters
    }

    /**
     * 从模块中添加 ImageView
     *
     * @param data [CommonTemplate.MoudleListBean]
     */
    fun setImageView(
        data: CommonTemplate.MoudleListBean?,
        position: Int,
        ivBg: ImageView?,
        holder: BaseHolder<*>,
        ivId: Int,
        clickable: Boolean = false
    ): ImageView? {
        var ivBg = ivBg
        if (data != null) {
            try {
                // The element is read before the size test, so a position past the end throws here
                // and goes to the catch, returning the view that was passed in; with three
                // sub-items, position 2 is read, position 3 is logged.
                val subListBean = data.subList[position]
                if (data.subList.size > position && subListBean != null) {
                    // The view is looked up in the holder bound now, whatever view was passed in.
                    ivBg = holder.getImageView(ivId)
                    // The image URL comes from the sub-item at this position, loaded into the view
                    // with id ivId in this holder.
                    holder.loadImage(ivId, subListBean.imgUrl)
                    if (clickable) {
                        // The click captures this sub-item, so a recycled holder rebound at
                        // another position gets a click for the new item.
                        RxDataToolUtils.throttledClick(ivBg) {
                            ActivityUtils.handleClick(
                                subListBean.needLogin, subListBean.clickType, subListBean.clickTarget
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is only logged under this class's name and not rethrown, so
                // binding continues and the method still returns.
                LoggerFactory.getTraceLogger().error(
                    TemplateManager::class.java.name, e
                )
            }
        }
        // Null when data is null and no view was passed. Callers keep the returned view and pass
        // it back.
        return ivBg
    }

    /**
     * 从模块中添加 TextView
     *
     * @param data [CommonTemplate.MoudleListBean]
     */
    fun setTextView(
        data: CommonTemplate.MoudleListBean?,
        position: Int,
        tv: TextView?,
        holder: BaseHolder<*>,
        tvId: Int,
        clickable: Boolean
    ): TextView? {
        var tv = tv
        if (data != null) {
            try {
                // Same lookup order as setImageView: an index past the end throws before the size
                // check and is logged below, and tv is returned unchanged.
                val subListBean = data.subList[position]
                if (data.subList.size > position && subListBean != null) {
                    tv = holder.getTextView(tvId)
                    // The text shown is the sub-item's moduleName; the safe call leaves nothing
                    // set if the holder has no TextView for tvId.
                    tv?.text = subListBean.moduleName
                    // Unlike setImageView, clickable has no default here, so every caller must
                    // state it.
                    if (clickable) {
                        RxDataToolUtils.throttledClick(tv) {
                            ActivityUtils.handleClick(
                                subListBean.needLogin, subListBean.clickType, subListBean.clickTarget
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                LoggerFactory.getTraceLogger().error(
                    TemplateManager::class.java.name, e
                )
            }
        }
        // Returns the holder's TextView when the lookup succeeded, otherwise the view passed in,
        // which may be null.
        return tv
    }

    /** 底部 */
    fun addBottom(adapters: LinkedList<DelegateAdapter.Adapter<*>>): LinkedList<DelegateAdapter.Adapter<*>> {
        // Adds no module data: the footer adapter takes only its layout helper and is appended
        // after whatever the list already holds.
        adapters.add(BottomAdapter(LinearLayoutHelper()))
        return adapters
    }
}
