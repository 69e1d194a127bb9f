/*
 * Lists bank cards from a List of FoBankVo using the DefaultAdapter base, which supplies the
 * holder and calls bindData per row. Each row shows the card name, keywords and two images. Taps
 * on the whole row are forwarded by position to an optional listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FoBankVo;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

public class BankListAdapter extends DefaultAdapter<FoBankVo> {
    private OnItemClickListener itemClickListener;

    public BankListAdapter(List<FoBankVo> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fo_bank_list;
    }

    private void notifyItemClick(int position, View view){
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public void bindData(BaseHolder holder, final int position, final FoBankVo data) {
        // Any exception while binding is printed and swallowed, so a bad entry leaves its row
        // partly filled instead of crashing the list.
        try {
            holder.setText2(R.id.tv_card_name, data.bankName);
            holder.setText2(R.id.tv_card_tip, data.keyWords);
            holder.loadImage(R.id.iv_bg, data.smallImg);
            holder.loadImage(R.id.iv_img, data.iconImg);
            // Row clicks go through RxDataToolUtils.throttledClick before reaching notifyItemClick
            // with the position captured at bind time.
            RxDataToolUtils.throttledClick(holder.getRootView(), view -> {
                notifyItemClick(position,view);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
