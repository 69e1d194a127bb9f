/*
 * Lists saved vehicles by plate number, with a delete icon on each row. Tapping the icon hands
 * that row's vehicle to the listener set by setDeleteClickListener, and setVehicles replaces the
 * whole shown list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VehicleListInfoVo;

import java.util.List;

public class HomeVehicleViolationAdapter extends DefaultAdapter<VehicleListInfoVo> {

    private OnDeleteClickListener onDeleteClickListener;

    public HomeVehicleViolationAdapter(List infos) {
        super(infos);

    }

    /**
     * Does nothing when no listener has been set.
     */
    private void click(VehicleListInfoVo vehicleListInfoVo, View view) {
        if (onDeleteClickListener != null) {
            onDeleteClickListener.onDelete(vehicleListInfoVo);
        }
    }

    @Override
    public void bindData(BaseHolder holder, int position, VehicleListInfoVo vehicleListInfoVo) {
        holder.getTextView(R.id.tv_traffic_p_platenum).setText(vehicleListInfoVo.getVehicle());
        // The lambda captures the vehicle bound here, so the callback receives that row's own
        // item.
        holder.getView(R.id.iv_trafficDelete).setOnClickListener(view -> click(vehicleListInfoVo, view));

    }


    public interface OnDeleteClickListener {
        void onDelete(VehicleListInfoVo vehicleListInfoVo);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_vehicleviolatin;
    }

    /**
     * Empties and refills the adapter's list in place, then redraws all rows.
     */
    public void setVehicles(List<VehicleListInfoVo> vehicles) {
        this.mInfos.clear();
        this.mInfos.addAll(vehicles);
        this.notifyDataSetChanged();
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        onDeleteClickListener = deleteClickListener;
    }

}
