/*
 * Shows the user's bound vehicles in a list and allows at most 3. From the list the user can
 * delete a vehicle after a confirm dialog, open that vehicle's violation list, or add a new
 * vehicle. initData builds the RecyclerView and asks the presenter for the vehicles. The presenter
 * answers through showVehicleList or showViolationEmpty, which switch between the list and the
 * empty message and rewrite the count text. boundCount, taken from the last list shown, gates the
 * add button, and any UpdateVehicleInfoEvent triggers a full reload.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerHomeVehicleViolationComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.HomeVehicleViolationModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VehicleListInfoVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.UpdateVehicleInfoEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HomeVehicleViolationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.HomeVehicleViolationAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.DialogUtils;

import org.simple.eventbus.Subscriber;

public class HomeVehicleViolationActivity extends StatusActivity<HomeVehicleViolationPresenter> implements HomeVehicleViolationContract.View {

    @BindView(R.id.btn_traffic_trafficlist_add)
    Button mBtnTrafficTrafficlistAdd;
    @BindView(R.id.rv_traffic)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_notMsg)
    TextView mTvNotMsg;
    @BindView(R.id.tv_trafficCount)
    TextView mTvTrafficCount;
    private HomeVehicleViolationAdapter adapter;
    private List<VehicleListInfoVo> vehicleList = new ArrayList<>();
    /**
     * Holds the number of vehicles from the last showVehicleList call. It starts at 0, so adding
     * is allowed before the first load returns.
     */
    private int boundCount;

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getItemOffsets runs for every item, so each row, including the first, gets a
                // 15dp gap above it.
                outRect.top = (int) DeviceUtils.dpToPixel(HomeVehicleViolationActivity.this, 15);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the initially empty list, and later loads replace its data
        // through setVehicles.
        adapter = new HomeVehicleViolationAdapter(vehicleList);
        mRecyclerView.setAdapter(adapter);
        adapter.setDeleteClickListener(new HomeVehicleViolationAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(VehicleListInfoVo vehicle) {
                // The first callback is empty, so cancelling only closes the dialog; the second
                // callback, run on confirm, deletes.
                DialogUtils.showCancelConfirmDialog(HomeVehicleViolationActivity.this, "温馨提示", "确定删除车辆",
                        () -> {
                        }, () -> deleteVehicle(vehicle));
            }

            private void deleteVehicle(VehicleListInfoVo vehicle) {
                // Deletion is handed to the presenter by vehicle id, and the list on screen
                // changes only when the presenter reports back.
                mPresenter.submitViolation(vehicle.getVehicleId());
            }
        });
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<VehicleListInfoVo>() {
            @Override
            public void onItemClick(View view, int viewType, VehicleListInfoVo data, int position) {
                Intent intent = new Intent(HomeVehicleViolationActivity.this, ViolationListInfoActivity.class);
                // The violation screen receives both the id and the vehicle value of the tapped
                // row.
                intent.putExtra("vehicleId", data.getVehicleId());
                intent.putExtra("vehicle", data.getVehicle());
                UiUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {
        NetUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        NetUtils.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message is dropped instead of being shown as a snackbar.
        if (message != null) {
            UiUtils.snackbarText(message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // Must run after initRecyclerView, since showVehicleList calls setVehicles on the adapter
        // that initRecyclerView creates.
        mPresenter.loadVehicleList();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("车辆列表");
        return R.layout.activity_homevehicleviolation;
    }

    @Override
    public void showViolationEmpty() {
        // With no vehicles, the text shows the full allowance of 3.
        mTvTrafficCount.setText("您还可以绑定的车辆数为3辆");
        mRecyclerView.setVisibility(View.GONE);
        mTvNotMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVehicleList(List<VehicleListInfoVo> vehicleList) {
        // The field is replaced by the presenter's list, so later reads of vehicleList see the
        // newest data.
        this.vehicleList = vehicleList;
        adapter.setVehicles(vehicleList);
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvNotMsg.setVisibility(View.GONE);
        boundCount = vehicleList.size();
        // For example, 1 vehicle gives 3 - 1 = 2 remaining, while 3 or more shows the
        // limit-reached text instead.
        if (boundCount >= 3) {
            mTvTrafficCount.setText("您已到达绑定车辆上限(上限为3辆)");
        } else {
            mTvTrafficCount.setText("您还可以绑定的车辆数为" + (3 - boundCount) + "辆");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeVehicleViolationComponent
                .builder()
                .appComponent(appComponent)
                .homeVehicleViolationModule(new HomeVehicleViolationModule(this))
                .build()
                .injectHomeVehicleViolationActivity(this);
    }

    /**
     * 监听车辆信息更改，刷新车辆列表
     */
    @Subscriber
    public void onUpdateVehicleInfoEvent(UpdateVehicleInfoEvent event) {
        // Reloads everything from the presenter instead of patching the list, so the screen
        // matches whatever the event changed.
        mPresenter.loadVehicleList();
    }

    @OnClick(R.id.btn_traffic_trafficlist_add)
    public void onViewClicked() {
        // At 3 or more bound vehicles this shows a snackbar instead of opening the add screen.
        if (boundCount >= 3) {
            UiUtils.snackbarText("最多绑定3辆车辆");
            return;
        }
        UiUtils.startActivity(AddVehicleActivity.class);
    }
}
