/*
 * Shows one kind of coupon, chosen by couponType, as two lists: coupons waiting to be used, and
 * coupons that are used or expired. initData shows a progress view and asks the presenter for
 * coupons, using a status code picked from couponType. The presenter answers with showCoupons,
 * which refills both backing lists and notifies the adapters that share them, or with
 * showCouponNotice on failure. Pull-to-refresh and a RefreshCouponEvent on the event bus repeat
 * the same request. A CouponStatusEvent carrying JSON reports a write-off result for the
 * electronic type, which closes the matching code dialog and reloads. couponType has to be set
 * through newInstanceWithStatus before the fragment loads its data.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCouponListComponent
import com.jalralia.rc.app.talentcard_fs.di.module.CouponListModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponList
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CouponStatusEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshCouponEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CouponListPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.CouponListAdapter
import kotlinx.android.synthetic.main.fragment_coupon_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.simple.eventbus.Subscriber

class CouponListFragment : BaseFragment<CouponListPresenter>(), CouponListContract.View {
    /**
     * Both adapters are built over usedCoupons and unusedCoupons themselves, so showCoupons
     * changes those lists in place and then only notifies.
     */
    private var unusedAdapter: CouponListAdapter? = null
    private var usedAdapter: CouponListAdapter? = null
    private var needsRefresh: Boolean = false
    /**
     * Set only in newInstanceWithStatus. It is compared with two literal labels in initData,
     * onRefresh and writeOff, and any other value sends no request.
     */
    private var couponType: String = ""
    private var couponFilter: String = ""
    private val usedCoupons: ArrayList<CouponItems> = ArrayList()
    private val unusedCoupons: ArrayList<CouponItems> = ArrayList()


    /**
     * The listener calls the private initData() overload, so a pull reloads the data without
     * rebuilding the adapters.
     */
    private fun setupRefresh() {
        //下拉刷新所有优惠券

        srl_coupon.setOnRefreshListener { initData() }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false)
    }

    private fun setupRecyclerViews() {
        unusedAdapter = CouponListAdapter(unusedCoupons)
        unusedAdapter?.initContext(requireActivity())
        val unusedRecyclerView = rv_unusedCoupon
        unusedRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        unusedRecyclerView.adapter = unusedAdapter
        unusedRecyclerView.isNestedScrollingEnabled = false
        // Gives every waiting-coupon row 10pt of top spacing, converted to pixels for the current
        // screen.
        unusedRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view);
                outRect.top = AutoSizeUtils.pt2px(activity, 10f)
            }
        })
        //对于已用或过期 优惠券设置
        usedAdapter = CouponListAdapter(usedCoupons)
        usedAdapter?.initContext(requireActivity())
        val usedRecyclerView = rv_usedCoupon
        usedRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        usedRecyclerView.adapter = usedAdapter
        usedRecyclerView.isNestedScrollingEnabled = false
        usedRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view);
                outRect.top = AutoSizeUtils.pt2px(activity, 10f)
                // The last row also gets 30pt of bottom space; with 5 items, position 4 gets the
                // extra offset.
                if(position == (parent.adapter?.itemCount ?: 0) -1){
                    outRect.bottom = AutoSizeUtils.pt2px(activity,30f)
                }

            }
        })
    }

    /**
     * Bus handler that repeats initData's request for this fragment's type, without showing the
     * progress view.
     */
    @Subscriber
    private fun onRefresh(event: RefreshCouponEvent) {
        needsRefresh = true
        if (couponType == "优惠券") {
            mPresenter.loadCouponsByStatus("00")
        } else if (couponType == "电子券") {
            mPresenter.loadCouponsByStatus("04")
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCouponListComponent.builder().appComponent(appComponent)
            .couponListModule(CouponListModule(this))
            .build().injectCouponListFragment(this)
    }

    /**
     * The adapters exist before the first load so showCoupons can notify them, and the refresh
     * listener is attached last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerViews()
        // Calls the private no-argument overload, not this lifecycle method.
        initData()
        setupRefresh()
    }


    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    /**
     * The passed message is not used; a fixed no-response image and text are shown instead.
     */
    override fun showCouponNotice(errMsg: String?) {
        srl_coupon.finishRefresh()
        sl_coupon.setErrorImg(R.drawable.state_no_response)
        sl_coupon.showErrorView("服务器暂无响应...")
    }

    override fun showLoading() {
        NetUtils.showLoading()
    }

    override fun hideLoading() {
        NetUtils.hideLoading()
        srl_coupon.finishRefresh()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
    }


    @Subscriber
    fun writeOff(event: CouponStatusEvent) {
        if (couponType != "电子券") {
            return
        }
        val codeResult = event.status
        if (codeResult != null) {
            val jsonRet = JSON.parseObject(codeResult)
            var status: String? = null
            var msg: String? = null
            var couponId = "1"
            if (jsonRet != null) {
                status = jsonRet.getString("status")
                msg = jsonRet.getString("msg")
                couponId = jsonRet.getString("couponId") ?: "1"
            }
            // The dialog held by the waiting-coupon adapter is closed only while it is showing and
            // only when its couponId equals the event's couponId.
            val dialog = unusedAdapter?.dialog
            if (dialog != null && dialog.isShowing && couponId == dialog.couponId ) {
                dialog.dismiss()
            }
            // A snackbar with msg appears whenever the JSON had a status, whatever its value.
            if (status != null) {
                ArmsUtils.snackbarText(msg)
            }
            // On status "00" the coupons are fetched again only if the id matches a coupon still
            // waiting to be used; an unknown id causes no reload.
            if ("00" == status) {
                for (item in unusedCoupons) {
                    if (item.id == couponId) {
                        //更新
                        mPresenter.loadCouponsByStatus("04")
                    }
                }
            }
        }
    }


    /**
     * Also switches from the progress or error view to content and stops the refresh spinner.
     */
    override fun showCoupons(result: CouponList) {
        sl_coupon.showContentView()
        srl_coupon.finishRefresh()
        usedCoupons.clear()
        usedCoupons.addAll(result.disUseList)
        unusedCoupons.clear()
        unusedCoupons.addAll(result.waitUseList)
        unusedAdapter?.notifyDataSetChanged()
        usedAdapter?.notifyDataSetChanged()
        // The count label hides when there are no waiting coupons; with 3 of them it reads 待使用（3）.
        if (unusedCoupons.size == 0) {
            tv_unusedCount.visibility = View.GONE
        } else {
            tv_unusedCount.visibility = View.VISIBLE
            tv_unusedCount.text = "待使用（${unusedCoupons.size}）"
        }
        // The used-count label only toggles visibility, and its text stays as set by the layout.
        if (usedCoupons.size == 0) {
            tv_usedCount.visibility = View.GONE
        } else {
            tv_usedCount.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The progress view shown here is replaced by showCoupons or showCouponNotice. With an empty
     * couponType no request is sent.
     */
    private fun initData() {
        sl_coupon.showProgressView()
        if (couponType == "优惠券") {
            mPresenter.loadCouponsByStatus("00")
        } else if (couponType == "电子券") {
            mPresenter.loadCouponsByStatus("04")
        }
    }

    override fun killMyself() {
    }

    override fun setData(data: Any?) {}

    companion object {
        fun newInstance(): CouponListFragment {
            return CouponListFragment()
        }

        /**
         * newInstance leaves couponType empty, so this factory is the one that makes the fragment
         * request coupons.
         */
        fun newInstanceWithStatus(type: String): CouponListFragment {
            val couponListFragment = CouponListFragment()
            couponListFragment.couponType = type
            return couponListFragment
        }
    }


}
