/*
 * Lists the goods that a given coupon applies to, page by page, with pull-to-refresh.
 * RefreshFragment asks setPageState for a page, and the presenter loads that page for couponId.
 * onDataLoaded and isLastPage then read the paging state from the result. The coupon id is stored
 * in the arguments Bundle rather than in a backing field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerGoodsListForCouponComponent
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsListForCouponModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponData
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsListForCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsListForCouponPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.GoodsListForCouponAdapter
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout

class GoodsListForCouponFragment : RefreshFragment<GoodsListForCouponPresenter, GoodsListForCoupon, CouponData>(), GoodsListForCouponContract.View {
    /**
     * Set only by newInstance. Every page request sends it. It is kept in the arguments Bundle, so
     * a fragment the system recreates still has it.
     */
    var couponId: String
        get() = arguments?.getString("couponId") ?: ""
        set(value) { arguments = Bundle().apply { putString("couponId", value) } }

    companion object {
        fun newInstance(couponId: String): GoodsListForCouponFragment {
            return GoodsListForCouponFragment().apply {
                this.couponId = couponId
            }
        }
    }

    /**
     * Uses view?. so it returns null rather than throwing when no view exists.
     */
    override fun getRefreshLayout(): SmartRefreshLayout? = view?.findViewById(R.id.refreshLayout)

    /**
     * The page index sits inside the nested list object, not on the top-level result.
     */
    override fun onDataLoaded(t: GoodsListForCoupon): Int {
        return t.list.pageIndex
    }

    /**
     * The end is read directly from the server's pageEnd flag rather than by comparing page
     * counts.
     */
    override fun isLastPage(t: GoodsListForCoupon) = t.pageEnd

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_recyclerview_refresh, container, false).apply {
            // Hides the shared layout's toolbar, and skips the step if the layout has none.
            findViewById<View>(com.jess.arms.R.id.toolbar_content)?.visibility = View.GONE
        }
    }

    /**
     * Returns the list adapter itself.
     */
    override fun setupEmpty(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun createAdapter(): RecyclerView.Adapter<*>? {
        // The adapter is built from the base class's items list.
        return GoodsListForCouponAdapter(items)
    }

    override fun setPageState(pageIndex: Int) {
        // The presenter takes the page index first, then couponId.
        mPresenter.loadGoodsForCoupon(pageIndex, couponId)
    }

    override fun getStateLayout(): StateLayout? {
        return view?.findViewById<StateLayout>(R.id.stateLayout)
    }

    override fun initData() {
        // Adds 10dp above the first item only; no other item gets extra spacing.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DeviceUtils.dpToPixel(view.context, 10f).toInt()
                }
            }
        })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module that holds this view, then
        // injects this fragment's fields.
        DaggerGoodsListForCouponComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsListForCouponModule(GoodsListForCouponModule(this))
                .build()
                .injectGoodsListForCouponFragment(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun setData(any: Any?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Together with getSizeInDp, this reports width-based sizing with a 360dp design width.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 360.0f
    }
}
