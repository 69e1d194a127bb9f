/*
 * Shows a single-choice list of dialog rows, each with a title, optional text, optional icon and a
 * check box. The adapter's own click handling keeps at most one box checked. The chosen index
 * lives in selectedPosition and is also written into each item's selected flag, so rebinding
 * restores the check marks. When a row is picked, the previous row is unchecked first, then the
 * new one is checked, and the listener set through setChooseItemListener is told.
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

public class DialogListAdapter extends DefaultAdapter<DialogListItem> {

    private onChooseItemListener itemListener;

    /**
     * Index of the checked row, or -1 while none is checked.
     */
    private int selectedPosition = -1;
    /**
     * Used to reach the previously checked row's holder directly while that row is still on
     * screen.
     */
    private RecyclerView recyclerView;


    public DialogListAdapter(List<DialogListItem> infos, RecyclerView recyclerView) {
        super(infos);
        this.recyclerView = recyclerView;
    }

    @Override
    public void bindData(BaseHolder holder, int position, DialogListItem item) {
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_content, item.getContent());
        } else {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            holder.loadImage(R.id.iv_icon, item.getImgUrl());
        } else {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }
        // A tap anywhere on the row is routed through the check box, so both paths run the same
        // selection code.
        holder.getView(R.id.rl_click).setOnClickListener(v -> {
            holder.getView(com.jess.arms.R.id.checkbox).performClick();
        });

        holder.getView(com.jess.arms.R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old choice. A visible row is unchecked in place, and an off-screen
                // one is rebound later from its cleared flag. Tapping the checked row again
                // unchecks and then rechecks it, so it stays chosen and the listener fires again.
                if (selectedPosition != -1) {
                    BaseHolder oldHolder = (BaseHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (oldHolder != null) {
                        ((SmoothCheckBox) oldHolder.getView(com.jess.arms.R.id.checkbox)).setChecked(false);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    mInfos.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                mInfos.get(selectedPosition).setSelected(true);
                ((SmoothCheckBox) holder.getView(com.jess.arms.R.id.checkbox)).setChecked(true);
                if (itemListener != null) {
                    itemListener.onItemChosen(item);
                }
            }
        });

        holder.setText2(com.jess.arms.R.id.tv_title, item.getTitle());

        // Picks up rows that arrive already flagged as selected, so the next tap knows which one
        // to clear.
        if (mInfos.get(position).isSelected()) {
            selectedPosition = position;
        }

        ((SmoothCheckBox) holder.getView(com.jess.arms.R.id.checkbox)).setChecked(mInfos.get(position).isSelected());
    }

    public void setChooseItemListener(onChooseItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_dialog_recyclerview;
    }


    public interface onChooseItemListener {
        void onItemChosen(DialogListItem item);
    }

}
