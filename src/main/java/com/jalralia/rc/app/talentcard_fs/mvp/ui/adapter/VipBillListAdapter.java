/*
 * Adapts a list of VipOrder entries on top of DefaultAdapter and gives every row the item_vip_list
 * layout. bindData is empty, so each row shows the layout as inflated and no order fields are
 * written to it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrder;

import java.util.List;

public class VipBillListAdapter extends DefaultAdapter<VipOrder> {

    public VipBillListAdapter(List<VipOrder> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_vip_list;
    }

    @Override
    public void bindData(@NonNull BaseHolder holder, int position, VipOrder vipOrder) {

    }
}
