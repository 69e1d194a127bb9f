/*
 * Binds refund order rows into the item_myorder_new layout, showing creation time, title, status
 * text, main image and the refund amount.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MyRefundOrderVo

class MyRefundOrdeAdapterr(infos: List<MyRefundOrderVo.ListBean.DataListBean>) : DefaultAdapter<MyRefundOrderVo.ListBean.DataListBean>(infos) {

    override fun bindData(holder: BaseHolder<out Any>?, position: Int, bean: MyRefundOrderVo.ListBean.DataListBean?) {
        // holder and bean are force-unwrapped, so a null throws. applyDrawbackMoney is divided by
        // 100 before formatting: 1250 becomes 12.5, which is passed to MathUtils.getPointTwo.
        holder!!.setText2(R.id.tv_create_time, bean!!.createTime)
                .setText2(R.id.tv_title, bean.title)
                .setText2(R.id.tv_content, "¥ " + MathUtils.getPointTwo(bean.applyDrawbackMoney.toFloat()/100))
                .setText2(R.id.tv_order_status, bean.statusStr)
                .loadImage(R.id.iv_goods, bean.mainOrderImg)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_myorder_new
    }

}
