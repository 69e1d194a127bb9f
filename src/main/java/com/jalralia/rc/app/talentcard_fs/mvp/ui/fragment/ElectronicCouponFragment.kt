/*
 * Shows one type of electronic coupon as a paged, pull-to-refresh list inside
 * ElectronicCouponActivity. RefreshFragment drives the paging: it calls setPageState with a page
 * index, and the presenter loads that page for couponType. The result comes back through
 * onDataLoaded and isLastPage, and onDataLoaded also pushes the coupon count to the host
 * activity's tab. When a CarServiceUseEvent is posted, the fragment closes the adapter's dialog,
 * calls onRefresh and, for type "01", shows a success dialog.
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
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerElectronicCouponComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ElectronicCouponModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCouponData
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CarServiceUseEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ElectronicCouponPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.ElectronicCouponActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ElectronicCouponAdapter
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.autosize.internal.CustomAdapt
import org.simple.eventbus.Subscriber

class ElectronicCouponFragment : RefreshFragment<ElectronicCouponPresenter, ElectronicCouponData, ElectronicCoupon>(), ElectronicCouponContract.View, CustomAdapt {

    /**
     * Set by newInstance. It is sent with every page request and compared with "01" in
     * serviceUsed.
     */
    var couponType: String = ""

    companion object {
        fun newInstance(type: String): ElectronicCouponFragment {
            return ElectronicCouponFragment().apply {
                couponType = type
            }
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout = requireView().findViewById(R.id.refreshLayout)

    /**
     * Passes t.dataCount to the host's tab for this couponType. The cast yields null when the host
     * is another activity, and the tab update is then skipped. Returns the page index the server
     * reported.
     */
    override fun onDataLoaded(t: ElectronicCouponData): Int {
        (activity as? ElectronicCouponActivity)?.updateTabCount(couponType, t.dataCount)
        return t.pageIndex
    }

    /**
     * This is the last page only when the reported page index equals the total page count, for
     * example page 3 of 3. Because the test is equality, an index past the total does not count as
     * the end.
     */
    override fun isLastPage(t: ElectronicCouponData) =  t.getTotalPage == t.pageIndex

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_recyclerview_refresh, container, false).apply {
            // The shared layout carries a toolbar that this embedded list hides. The ?. call lets
            // a layout without that view pass.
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
        // activity!! throws if the fragment is not attached when the adapter is created.
        return ElectronicCouponAdapter(activity!!, items)
    }

    override fun setPageState(pageIndex: Int) {
        // Asks for the given page of couponType, with the third argument fixed at 5.
        mPresenter.loadCoupons(couponType, pageIndex, 5)
    }

    override fun getStateLayout(): StateLayout? {
        return view?.findViewById<StateLayout>(R.id.stateLayout)
    }

    override fun initData() {
        // Adds 10dp above the first item only and 10dp below every item. With three items, that
        // gives 10dp above the first item and 10dp after each one.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DeviceUtils.dpToPixel(view.context, 10f).toInt()
                }
                outRect.bottom = DeviceUtils.dpToPixel(view.context, 10f).toInt()
            }
        })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module that holds this view, then
        // injects this fragment's fields.
        DaggerElectronicCouponComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .electronicCouponModule(ElectronicCouponModule(this))
                .build()
                .injectElectronicCouponFragment(this)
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
     * Together with getSizeInDp, this bases screen sizing on width, using a 360dp design width.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 360.0f
    }

    /**
     * Runs when the event bus delivers a CarServiceUseEvent. The view must exist at that point,
     * because requireView throws otherwise.
     */
    @Subscriber
    fun serviceUsed(carServiceUseEvent: CarServiceUseEvent) {
        (adapter as? ElectronicCouponAdapter)?.dismiss()
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        if (couponType == "01") {
            TwoBtnDialog(activity).apply {
                title("使用成功").confirmAction("好的") {
                    dismiss()
                }
            }.show()
        }
    }
}
