/*
 * Lists data coupons with two row layouts: a blue one for coupons titled "500" and a normal one
 * for every other title. The view type is chosen from the item's title and mapped to a layout.
 * bindData fills no views from the item.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DataCoupon;

import java.util.List;

public class DataCouponAdapter extends DefaultAdapter<DataCoupon> {
    private static final int TYPE_BLUE = 500;
    private static final int TYPE_NORMAL = 200;

    /**
     * Null-safe equality: two nulls are equal, and a null on one side only is not.
     */
    public static boolean isEqual(Object one, Object two) {
        if (one == two) {
            return true;
        }
        if (one == null) {
            return false;
        }
        return one.equals(two);
    }
    public DataCouponAdapter(List<DataCoupon> infos) {
        super(infos);
    }

    @Override
    public int getItemViewType(int position) {
        // The title must equal the string "500" exactly; the number 500 or " 500" gets the normal
        // type.
        if (isEqual(mInfos.get(position).getTitle(),"500")) {
            return TYPE_BLUE;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than TYPE_BLUE uses the normal layout.
        if (viewType != TYPE_BLUE) {
            return R.layout.item_data_coupan;
        } else {
            return R.layout.item_data_coupan_blue;
        }
    }

    @Override
    public void bindData(BaseHolder holder, int position, DataCoupon data) {

    }

}
