/*
 * Hosts one fragment, chosen by the int "type" extra. Only type 1 is handled: it builds a
 * GoodsListForCouponFragment from the "couponId" extra and titles the screen. A missing type (-1),
 * any other type or a null couponId leaves the container empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.os.Bundle

import com.jess.arms.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.GoodsListForCouponFragment

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

class ContainerActivity : StatusActivity<IPresenter>() {


    override fun initData(savedInstanceState: Bundle?) {
        val type=intent.getIntExtra("type",-1)
        if(type!=-1){
            var fragment:GoodsListForCouponFragment?=null
            when(type){
                1->{//优惠券商品列表
                    val couponId=intent.getStringExtra("couponId")
                    if(couponId!=null){
                        fragment=GoodsListForCouponFragment.newInstance(couponId)
                    }
                    title="商品列表"
                }
            }
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            fragment?.apply {
                // The container id comes from the imported framework R class, while initView names
                // the app's own R class for the layout.
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container,fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.activity_container
    }
}
