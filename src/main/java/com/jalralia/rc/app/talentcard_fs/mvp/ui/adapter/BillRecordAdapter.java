/*
 * Shows bill transactions with a title, time, logo and signed amount. Incoming transactions are
 * marked with "+" in orange. All others get "-" and the text view's original colours.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BillRecord;

import android.content.res.ColorStateList;

import java.util.List;

public class BillRecordAdapter extends DefaultAdapter<BillRecord.ListBean> {

    /**
     * Captured once from the first bound price view, so recycled debit rows can get back the
     * layout's own colours after a row was painted orange.
     */
    private ColorStateList mDefaultPriceColors;

    public BillRecordAdapter(List<BillRecord.ListBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_transaction;
    }

    @Override
    public void bindData(BaseHolder holder, int position, BillRecord.ListBean data) {
        holder.setText2(com.jess.arms.R.id.tv_title, data.getRemark())
                .setText2(R.id.tv_time, data.getTransTime())
                .loadImageWithError(R.id.iv_icon, data.getLogo(), R.drawable.ic_wallet);
        if (mDefaultPriceColors == null) {
            mDefaultPriceColors = holder.getTextView(R.id.tv_price).getTextColors();
        }
        if (data.getTransType() == 1) {
            // The stored amount is in hundredths: "12345" becomes 123.45f before
            // MathUtils.getPointTwo formats it, and a non-numeric amount throws here.
            holder.setText2(R.id.tv_price, "+" + MathUtils.getPointTwo(Float.valueOf(data.getAmount()) / 100));
            holder.getTextView(R.id.tv_price).setTextColor(UiUtils.getColor(holder.getRootView().getContext(), R.color.colorTextOrange));
        } else {
            holder.setText2(R.id.tv_price, "-" + MathUtils.getPointTwo(Float.valueOf(data.getAmount()) / 100));
            // Resetting the colour is needed because a recycled row may still carry the orange of
            // an earlier incoming transaction.
            holder.getTextView(R.id.tv_price).setTextColor(mDefaultPriceColors);
        }
    }

}
