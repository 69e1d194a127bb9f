/*
 * Lists welfare coupons followed by one instruction row that shows the first coupon's content
 * text. Positions below the coupon count are coupon rows and the next position is the instruction
 * row, so n coupons give n+1 rows. With no coupons the single row is the instruction row, and its
 * text is left unset. The coupon list is static and so shared by every instance: the constructor,
 * setCoupons and refreshCoupons replace the data all instances read, but only notify the adapter
 * they run on.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class TechPanelWelfareAdapter extends RecyclerView.Adapter {
    private Context context;

    private static final int TYPE_INSTRUCTION = 1000;
    private static final int TYPE_BENEFIT = 1001;
    /**
     * Not changed anywhere here, so it adds nothing to getItemCount and positions map straight
     * onto coupon indexes.
     */
    private int headerCount = 0;
    /**
     * Adds the trailing instruction row; isInstructionPosition treats positions as instruction
     * rows only while this is non-zero.
     */
    private int instructionCount = 1;
    /**
     * Static, so one list is shared by all instances of this adapter.
     */
    private static List<TalentControlPanel.Welfare.CouponListBean> couponList = new ArrayList<>();
    private List<TalentControlPanel.Welfare.CouponListBean> pendingList = new ArrayList<>();

    public TechPanelWelfareAdapter(List<TalentControlPanel.Welfare.CouponListBean> list, Context mContext) {
        context = mContext;
        // Refilling the shared list here also replaces the data of any adapter already created.
        couponList.clear();
        couponList.addAll(list);
    }

    private int getCouponCount(){
        return couponList.size();
    }

    private boolean isInstructionPosition(int position){
        int couponCount = getCouponCount();
        // Example with 3 coupons: positions 0 to 2 are coupons, 3 is the instruction row, and
        // getItemCount returns 4.
        if (instructionCount != 0 && position >= couponCount){
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return headerCount + getCouponCount() + instructionCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isInstructionPosition(position)){
            return TYPE_INSTRUCTION;
        }
        return TYPE_BENEFIT;
    }

    /**
     * setCoupons and refreshCoupons do the same: clear, copy the given entries, redraw all rows.
     */
    public void setCoupons(List<TalentControlPanel.Welfare.CouponListBean> benefitList) {
        couponList.clear();
        couponList.addAll(benefitList);
        notifyDataSetChanged();
    }

    /**
     * 刷新优惠券数据
     */
    public void refreshCoupons(List<TalentControlPanel.Welfare.CouponListBean> dataList){
        couponList.clear();
        couponList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BenefitHolder) {
            // Logs the stored person id through DebugPrinter on every coupon row bind.
            DebugPrinter.print("user id is " + PreferenceUtils.getPersonId());
            ((BenefitHolder) holder).titleText.setText(couponList.get(position).getSubTitle());
            ((BenefitHolder) holder).timeText.setText(
                    couponList.get(position).getStartTime()
                            + "-" + couponList.get(position).getEndTime()
            );

            ((BenefitHolder) holder).moneyText.setText(couponList.get(position).getCouponAmount());
            // Type "01" shows the amount with the 折 suffix and hides the logo text. Any other
            // non-null type shows the bare amount with the logo visible. A null type keeps the
            // bare amount set above and leaves the logo's visibility as the holder last had it.
            if(couponList.get(position).getCouponType()!=null){
                if("01".equals(couponList.get(position).getCouponType())){
                    ((BenefitHolder) holder).logoText.setVisibility(View.GONE);
                    ((BenefitHolder) holder).moneyText.setText(couponList.get(position).getCouponAmount()+"折");
                }else{
                    ((BenefitHolder) holder).logoText.setVisibility(View.VISIBLE);
                    ((BenefitHolder) holder).moneyText.setText(couponList.get(position).getCouponAmount());
                }
            }
        } else if (holder instanceof InstructionHolder) {
            // the instruction row is also shown when there are no coupons
            if (!couponList.isEmpty()) {
                ((InstructionHolder) holder).contentText.setText(couponList.get(0).getContent());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on each item root in XML are not applied.
        if (viewType == TYPE_INSTRUCTION){
            return new InstructionHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_instruction, null));

        }else if (viewType == TYPE_BENEFIT){
            return new BenefitHolder(LayoutInflater.from(context).inflate(R.layout.item_talent_welfare_benefit, null));
        }
        // Reached only for a view type other than the two getItemViewType returns.
        return null;
    }

    private static class BenefitHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView moneyText;
        TextView timeText;
        TextView logoText;

        public BenefitHolder(@NonNull View itemView) {
            super(itemView);

            moneyText = itemView.findViewById(R.id.talent_welfare_money_value_tv);
            titleText = itemView.findViewById(R.id.talent_bill_title_tv);
            timeText = itemView.findViewById(R.id.txt_talent_welfare_time_tv);
            logoText=  itemView.findViewById(R.id.tv_logo_money);
        }
    }

    private static class InstructionHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public InstructionHolder(@NonNull View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.welfare_instruction_tv);
        }
    }

}
