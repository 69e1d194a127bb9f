/*
 * Shows a list of QrCouponItem entries using the car service adapter from MyQrHomeActivity. When
 * the base class calls initData with the saved state, the list is wired to the recycler view. It
 * is then refreshed through the private no-argument initData. couponItems is the list handed to
 * the adapter, and nothing here adds to it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMyCardServiceComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MyCardServiceModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCouponItem
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCardServicePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.MyQrHomeActivity

class MyCardServiceFragment : BaseFragment<MyCardServicePresenter>(), MyCardServiceContract.View {
    /**
     * Null until setupRecyclerView runs.
     */
    var adapter: MyQrHomeActivity.CarServiceAdapter? = null
    /**
     * Passed to the adapter in setupRecyclerView.
     */
    val couponItems: MutableList<QrCouponItem> = ArrayList()

    private fun setupRecyclerView() {
        adapter = MyQrHomeActivity.CarServiceAdapter(couponItems)
        // Each step looks up the recycler view through requireView, so this must run after the
        // view exists.
        UiUtils.configRecycleView(requireView().findViewById(R.id.recyclerView), LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Lets the list move with its scrolling parent instead of scrolling on its own.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // Sets a margin of 40 on all four sides through UiUtils.
        UiUtils.setViewMargin(requireView().findViewById(R.id.recyclerView), false, 40, 40, 40, 40)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fm_order, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // Calls the private no-argument overload, not this override, after the adapter is set.
        initData()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyCardServiceComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .myCardServiceModule(MyCardServiceModule(this))
            .build()
            .injectMyCardServiceFragment(this)
    }

    override fun showMessage(message: String) {
        // Throws if message is null, before showing it.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {}

    companion object {
        fun newInstance(): MyCardServiceFragment {
            // Gives the fragment an empty arguments Bundle.
            val fragment = MyCardServiceFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initData() {
        // The ?. call skips the refresh when the adapter has not been set yet.
        adapter?.notifyDataSetChanged()
    }

    override fun hideLoading() {}
    override fun showLoading() {}
    override fun setData(any: Any?) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
