/*
 * Lets the user pick one coupon from a list passed in as a JSON string extra, then returns that
 * choice to the caller. initData parses the "coupon" extra into CouponItems and marks the item
 * whose id equals the "couponId" extra as already chosen. It then hands the list to CouponAdapter,
 * whose choose listener keeps selectedCoupon current as the user taps. Confirm serializes
 * selectedCoupon back to JSON under "coupon" and finishes with RESULT_OK.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.CouponAdapter

import kotlinx.android.synthetic.main.activity_choose_coupon.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/app/ChooseCouponActivity")
class ChooseCouponActivity : StatusActivity<IPresenter>() {
    /**
     * The adapter is built on this same list, so it must be filled before the adapter is created.
     */
    private val couponList = ArrayList<CouponItems>()
    /**
     * Holds the coupon that confirm sends back; it starts as the preselected match and the adapter
     * listener replaces it.
     */
    private var selectedCoupon: CouponItems? = null
    private var adapter: CouponAdapter? = null
    override fun initData(savedInstanceState: Bundle?) {
        val couponStr = intent.getStringExtra("coupon")
        val couponId = intent.getStringExtra("couponId")
        val lst = FastJsonUtils.parseList(couponStr, CouponItems::class.java)
        lst.forEach {
            // A null or empty couponId preselects nothing. If several items share the id, each
            // gets isSelected, but the last one matched ends up in selectedCoupon.
            if (!TextUtils.isEmpty(couponId)) {
                if (it.id == couponId) {
                    it.isSelected = true
                    selectedCoupon = it
                }
            }
        }
        couponList.addAll(lst)
        UiUtils.configRecycleView(recyclerView, LinearLayoutManager(this))
        adapter = CouponAdapter(couponList, recyclerView)
        recyclerView.adapter = adapter
        adapter?.setOnChooseDataListener(object : DefaultAdapter.OnChooseDataListener<CouponItems> {
            override fun onChooseData(data: CouponItems?) {
                // A null choice clears the selection, so confirm then returns an empty string
                // instead of JSON.
                selectedCoupon = data
            }
        })
        btn_confirm.setOnClickListener {
            val date = Intent()
            // With no selection the extra is an empty string, never null, so the caller must check
            // for empty rather than for a missing value.
            date.putExtra("coupon", selectedCoupon?.let { it1 -> FastJsonUtils.toJsonString(it1) }
                    ?: "")
            setResult(Activity.RESULT_OK, date)
            finish()
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // The first item gets a 16pt top gap and every other item 10pt, converted to
                // pixels for the screen. The last item also gets a 30pt bottom gap; with 3 items,
                // position 2 gets both 10pt top and 30pt bottom.
                if (position == 0) {
                    outRect.top = AutoSizeUtils.pt2px(this@ChooseCouponActivity, 16f)
                } else {
                    outRect.top = AutoSizeUtils.pt2px(this@ChooseCouponActivity, 10f)
                }
                // When the adapter is null the count falls back to 0, so the last index becomes -1
                // and no row gets the bottom gap.
                if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.bottom = AutoSizeUtils.pt2px(this@ChooseCouponActivity, 30f)
                }

            }
        })
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "我的优惠券"
        return R.layout.activity_choose_coupon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

}
