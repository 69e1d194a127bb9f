/*
 * Lists cancellation reasons with a checkbox each, allowing only one choice at a time. The chosen
 * index is kept in selectedPosition and mirrored in each item's selected flag. A click clears the
 * previous choice both on screen and in the model before marking the new one, then tells an
 * optional listener. Rebinding reads the model flags, so the choice survives recycling.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.SmoothCheckBox;

public class CancelOrderListAdapter extends DefaultAdapter<DialogListItem> {
    /**
     * -1 means nothing is chosen yet; any other value is the index of the one item whose flag is
     * true.
     */
    private int selectedPosition = -1;
    /**
     * Used to find the previously chosen row's holder, so it can be unchecked without rebinding.
     */
    private RecyclerView recyclerView;

    public CancelOrderListAdapter(List<DialogListItem> infos,RecyclerView recyclerView) {
        super(infos);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cancel_order_dialog;
    }

    @Override
    public void bindData(BaseHolder holder, int position, DialogListItem data) {
        // The content line and icon are hidden when empty, so rows without them collapse.
        if (!TextUtils.isEmpty(data.getContent())) {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_content, data.getContent());
        } else {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            holder.loadImage(R.id.iv_icon, data.getImgUrl());
        } else {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }
        // Tapping anywhere in the row forwards to the checkbox, so both take the same path below.
        holder.getView(R.id.rl_click).setOnClickListener(v -> {
            holder.getView(com.jess.arms.R.id.checkbox).performClick();
        });
        holder.getView(com.jess.arms.R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != -1) {
                    // If the old row is on screen its checkbox is unchecked directly. Otherwise
                    // notifyItemChanged makes it rebind later from its cleared flag.
                    BaseHolder h = (BaseHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (h != null) {
                        ((SmoothCheckBox) h.getView(com.jess.arms.R.id.checkbox)).setChecked(false);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    mInfos.get(selectedPosition).setSelected(false);
                }
                // The position comes from bind time. Tapping the already chosen row unchecks and
                // rechecks it, and the listener fires again.
                selectedPosition = position;
                mInfos.get(selectedPosition).setSelected(true);
                ((SmoothCheckBox) holder.getView(com.jess.arms.R.id.checkbox)).setChecked(true);
                if (itemChooseListener != null) {
                    itemChooseListener.onClick(data, position);
                }
            }
        });
        holder.setText2(com.jess.arms.R.id.tv_title, data.getTitle());
        // Restores selectedPosition from a preselected item in the data, so the first click can
        // still clear it.
        if (mInfos.get(position).isSelected()) {
            selectedPosition = position;
        }
         ((SmoothCheckBox) holder.getView(com.jess.arms.R.id.checkbox)).setChecked(mInfos.get(position).isSelected());
    }

    private onChooseItemListener itemChooseListener;

    public interface onChooseItemListener {
        void onClick(DialogListItem data, int position);
    }

    public void setOnChooseItemListener(onChooseItemListener itemChooseListener) {
        this.itemChooseListener = itemChooseListener;
    }
}
