/*
 * Binds phone recharge options, each showing its recharge amount with unit and its sell price,
 * both stored in hundredths and formatted to two decimals. The item's own isSelected flag decides
 * how it is drawn. A selected option gets a primary-coloured box with white text; any other option
 * gets a white box with primary-coloured text.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class PhoneRechargeAdapter extends DefaultAdapter<PhoneCharge.DataBean.DefinitionsBean> {
    private OnItemCheckListener itemCheckListener;
    private RecyclerView recyclerView;
    /**
     * Stays -1 until a bind meets an item marked selected; bindData then records that item's
     * position.
     */
    private int selectedPosition = -1;
    public PhoneRechargeAdapter(List<PhoneCharge.DataBean.DefinitionsBean> infos, RecyclerView recyclerView) {
        super(infos);
        this.recyclerView =recyclerView;
    }

    /**
     * Divides by 100 and keeps two decimals, so 1050 becomes "10.50" and 5 becomes "0.05".
     */
    private String formatPrice(float value) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(value/100);
    }
    private void updateItemColors(BaseHolder holder, boolean isSelected) {
        if (isSelected) {
            // 设置主题色
            ((CustomRelativeLayout) holder.getView(R.id.rl_phonebillrecharge)).setNormalColor(R.color.colorPrimary);
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_value))
                    .setTextColor(UiUtils.getColor(holder.getRootView().getContext(), R.color.colorWhite));
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_price))
                    .setTextColor(UiUtils.getColor(holder.getRootView().getContext(), R.color.colorWhite));
        } else {
            // 设置白色
            ((CustomRelativeLayout) holder.getView(R.id.rl_phonebillrecharge)).setNormalColor(R.color.colorWhite);
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_value))
                    .setTextColor(UiUtils.getColor(holder.getRootView().getContext(), R.color.colorPrimary));
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_price))
                    .setTextColor(UiUtils.getColor(holder.getRootView().getContext(), R.color.colorPrimary));
        }
    }
    @Override
    public void bindData(BaseHolder holder, int position, PhoneCharge.DataBean.DefinitionsBean definitionsBean) {
        // A sell price of zero shows a single space instead of the price line, so no price text
        // appears.
        holder.setText2(R.id.tv_phonebillrecharge_value,formatPrice(definitionsBean.getRechargeAmount())+definitionsBean.getUnit())
                .setText2(R.id.tv_phonebillrecharge_price,definitionsBean.getSellPrice()==0?" ":"售价" +formatPrice(definitionsBean.getSellPrice())+"元");
        if (mInfos.get(position).isSelected()){
            selectedPosition = position;
        }
        updateItemColors(holder, mInfos.get(position).isSelected());
    }
    public OnItemCheckListener getItemCheckListener() {
        return itemCheckListener;
    }

    public void setItemCheckListener(OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_phonerecharge;
    }

    /**
     * Callback that receives the recharge definition the user picked.
     */
    public interface OnItemCheckListener{
        void onItemChecked(PhoneCharge.DataBean.DefinitionsBean definitionsBean);
    }
}
