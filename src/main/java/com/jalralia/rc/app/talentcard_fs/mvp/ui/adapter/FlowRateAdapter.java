/*
 * Lists data-flow packages as tappable tiles that show the amount and the lowest price, with one
 * tile selectable at a time. Selection is tracked by the index in selectedPosition plus each
 * item's selected flag. On a tap, the old tile is repainted or rebound, the new one is
 * highlighted, and then the check listener is told. updateItemColors paints the selected or
 * unselected colors. Tiles without a price are disabled and greyed.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class FlowRateAdapter extends DefaultAdapter<FlowRate.DefinitionsBeanX> {

    private RecyclerView recyclerView;
    /**
     * Index of the highlighted tile, or -1 while nothing is chosen.
     */
    private int selectedPosition = -1;

    public FlowRateAdapter(List<FlowRate.DefinitionsBeanX> infos, RecyclerView recyclerView) {
        super(infos);
        this.recyclerView = recyclerView;
    }

    /**
     * Converts a megabyte count for display. At 1024 and above it switches to whole gigabytes by
     * integer division, so 2048 shows as 2GB and 512 as 512MB.
     */
    private String interToString(int number) {
        String str = "";
        if (number >= 1024) {
            str = number / 1024 + "GB";
        } else {
            str = number + "MB";
        }
        return str;
    }

    /**
     * Selected tiles get the primary background with white text, and unselected ones get the
     * reverse.
     */
    private void updateItemColors(BaseHolder<DialogListItem> holder, boolean isChecked) {
        if (isChecked) {
            ((CustomRelativeLayout) holder.getView(R.id.rl_phonebillrecharge)).setNormalColor(R.color.colorPrimary);
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_value)).setTextColor(
                    UiUtils.getColor(holder.getRootView().getContext(), R.color.colorWhite));
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_price)).setTextColor(
                    UiUtils.getColor(holder.getRootView().getContext(), R.color.colorWhite));
        } else {
            ((CustomRelativeLayout) holder.getView(R.id.rl_phonebillrecharge)).setNormalColor(R.color.colorWhite);
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_value)).setTextColor(
                    UiUtils.getColor(holder.getRootView().getContext(), R.color.colorPrimary));
            ((TextView) holder.getView(R.id.tv_phonebillrecharge_price)).setTextColor(
                    UiUtils.getColor(holder.getRootView().getContext(), R.color.colorPrimary));
        }
    }

    @Override
    public void bindData(BaseHolder holder, int position, FlowRate.DefinitionsBeanX item) {

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the previous tile is off screen its holder is null, so notifyItemChanged
                // makes it repaint from its cleared flag when it is bound again.
                if (selectedPosition != -1) {
                    BaseHolder oldHolder = (BaseHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (oldHolder != null) {
                        updateItemColors(oldHolder, false);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    mInfos.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                mInfos.get(selectedPosition).setSelected(true);
                updateItemColors(holder, true);
                if (checkListener != null) {
                    checkListener.onItemChecked(item);
                }
            }
        });

        // Restores the highlight for items already flagged as selected, which also brings
        // selectedPosition in line with the data.
        if (mInfos.get(position).isSelected()) {
            selectedPosition = position;
        }
        updateItemColors(holder, mInfos.get(position).isSelected());

        holder.setText2(R.id.tv_phonebillrecharge_value, interToString(item.getFlowNum()));
        // The price string is divided by 100 before MathUtils.getPointTwo formats it, so "1990"
        // becomes 19.9 first. A string that is not a number makes Float.valueOf throw.
        if (!TextUtils.isEmpty(item.getLowestPrice())) {
            holder.setText2(R.id.tv_phonebillrecharge_price, MathUtils.getPointTwo(Float.valueOf(item.getLowestPrice()) / 100) + "元");
            holder.getRootView().setEnabled(true);
        } else {
            // Without a price the tile cannot be clicked. Its background is set to the divider
            // color after the selection colors were applied, so the divider color wins.
            holder.getRootView().setEnabled(false);
            ((CustomRelativeLayout) holder.getView(R.id.rl_phonebillrecharge)).setNormalColor(R.color.colorDivider);
        }
    }

    /**
     * Receives the chosen package after the highlight has moved to it.
     */
    private OnItemCheckListener checkListener;

    public OnItemCheckListener getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_phonerecharge;
    }


    public interface OnItemCheckListener {
        void onItemChecked(FlowRate.DefinitionsBeanX item);
    }
}
