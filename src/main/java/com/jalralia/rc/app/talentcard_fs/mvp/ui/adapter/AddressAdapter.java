/*
 * Supplies Address items to the DefaultAdapter base, which keeps the list passed to the
 * constructor. Every row, whatever its view type, is inflated from the item_address layout.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Address;

import java.util.List;

public class AddressAdapter extends DefaultAdapter<Address> {

    public AddressAdapter(List<Address> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_address;
    }

    @Override
    public void bindData(@NonNull BaseHolder holder, int position, Address item) {
    }
}
