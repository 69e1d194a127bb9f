/*
 * Binds VIP order entries to rows built from item_vip_list. Each row gets its time, title and a
 * ¥-prefixed amount, then at most one status button picked by the status code and an icon picked
 * by the main service type. Two click paths leave each row: the pay button hands the bound bean to
 * the OnItemClickListener stored by setOnItemClickListener, and a tap anywhere else on the row
 * starts WebViewActivity for that order. replaceData swaps the whole list and redraws every row,
 * so both click listeners are attached again on each bind rather than kept per row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.jess.arms.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrderVo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

public class VipOrderListAdapter extends DefaultAdapter<VipOrderVo.ListBean.DataListBean> {

    /**
     * Stays null until setOnItemClickListener is called; while it is null, dispatchItemClick drops
     * pay-button taps.
     */
    private OnItemClickListener itemClickListener;

    public VipOrderListAdapter( List<VipOrderVo.ListBean.DataListBean> infos) {
        super(infos);
    }

    /**
     * Only the bean reaches the listener; the clicked view passed in goes no further.
     */
    private void dispatchItemClick(VipOrderVo.ListBean.DataListBean bean,View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(bean);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindData( BaseHolder holder, int position, VipOrderVo.ListBean.DataListBean bean) {
        // The title id is looked up through the imported com.jess.arms.R, while the other ids use
        // fully qualified R classes from the app modules.
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.tv_time).setText(bean.getCreateTime());
        holder.getTextView(R.id.tv_title).setText(bean.getDemandTitle());
        // The order amount is divided by 100 before MathUtils.getPointTwo formats it, and the
        // result is shown after the "¥ " prefix.
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.tv_money).setText(String.format("¥ %s",MathUtils.getPointTwo(bean.getOrderAmount()/100)));
//        00：待支付   01：已结单  02：无单  03：已开单  04：已还款  05：已终止
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_go_pay).setVisibility(View.GONE);
        // With the pay button above, all six status buttons are hidden first because row views are
        // reused; without this reset a row could keep a button left visible by an earlier bind.
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_already_settled).setVisibility(View.GONE);
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_no_list).setVisibility(View.GONE);
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_billed_bill).setVisibility(View.GONE);
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_already_repaid).setVisibility(View.GONE);
        holder.getTextView(com.jalralia.rc.app.modulesupport.R.id.btn_cancel).setVisibility(View.GONE);
        // Each known code shows one button, and any other code leaves all six hidden. The status
        // must not be null, since a switch on a null String throws NullPointerException.
        switch (bean.getStatus()) {
            case "00":
                holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_go_pay).setVisibility(View.VISIBLE);
                break;
            case "01":
                holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_already_settled).setVisibility(View.VISIBLE);
                break;
            case "02":
                holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_no_list).setVisibility(View.VISIBLE);
                break;
            case "03":
                holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_billed_bill).setVisibility(View.VISIBLE);
                break;
            case "04":
                holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_already_repaid).setVisibility(View.VISIBLE);
                break;
            case "05":
                holder.getTextView(com.jalralia.rc.app.modulesupport.R.id.btn_cancel).setVisibility(View.VISIBLE);
                break;
        }
        // Codes "0" to "6" each load their own drawable into iv_vip_icon. Any other value loads
        // nothing, so the image view keeps whatever it last showed, and a null type throws as
        // above.
        switch (bean.getMainServiceType()){
            case "0":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_cailv);
                break;
            case "1":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_jianshen);
                break;
            case "2":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_meirong);
                break;
            case "3":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_canyin);
                break;
            case "4":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_yangsheng);
                break;
            case "5":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_zuanche);
                break;
            case "6":
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_vip_icon, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_vip_shenghuo);
                break;

        }
        // The listener is replaced on every bind, so a reused row always reports the bean it
        // currently shows.
        holder.getTextView(com.jalralia.rc.app.talentcard_fs.R.id.btn_go_pay).setOnClickListener(view -> dispatchItemClick(bean,view));
        // The whole item view opens WebViewActivity with the detail page address under the "url"
        // extra, built from ApiConfiguration.Domain.API_BASE_URL and the order id.
        holder.getRootView().setOnClickListener(view -> {
            String id = bean.getId();
            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
            intent.putExtra("url",ApiConfiguration.Domain.API_BASE_URL+"/apiComponent/html/VIPService/serverDetail.html?id="+id);
            UiUtils.startActivity(intent);
        });
    }

    /**
     * 刷新列表
     */
    public void replaceData(List<VipOrderVo.ListBean.DataListBean> datas) {
        // Clears the adapter's list in place, then copies the new entries in. Passing the
        // adapter's own list would leave it empty, because clear runs before addAll.
        mInfos.clear();
        mInfos.addAll(datas);
        // Redraws every row, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same item layout.
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_vip_list;
    }

    /**
     * 利用内部接口回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the entry whose pay button was tapped.
         */
        void onItemClick(VipOrderVo.ListBean.DataListBean user);
    }

}
