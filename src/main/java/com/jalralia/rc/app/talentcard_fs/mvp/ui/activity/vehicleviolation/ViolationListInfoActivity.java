/*
 * Shows one vehicle's traffic violations and turns a chosen violation into a payment order.
 * initData first reads the plate and vehicle id from the launching intent and sets up the list,
 * then requests that vehicle's violations. The response either fills the list and its count,
 * points and fine summary, or shows a clean-record message. Choosing an item updates the total
 * line and the selection that the handle button sends to create an order; the pay screen then
 * opens and this screen closes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TrafficViolation;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ViolationListInfoAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.jetbrains.annotations.Nullable;

// 车辆违章
public class ViolationListInfoActivity extends StatusActivity {
    @BindView(R.id.rv_traffic_query)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Created in initVehicleViews, so showViolations must not run before initVehicleViews has run.
     */
    private ViolationListInfoAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; later data reaches the adapter through
     * setInfos.
     */
    private List<TrafficViolation.TrafficListBean> violations = new ArrayList<>();
    private RxErrorHandler errorHandler;
    private IRepositoryManager repositoryManager;
    @BindView(R.id.tv_traffic_carnum)
    TextView mTvTrafficCarnum;
    @BindView(R.id.tv_no_traffic)
    TextView mTvNoTraffic;
    @BindView(R.id.ll_traffic_list)
    AutoLinearLayout mLlTrafficList;
    @BindView(R.id.ll_no_traffic)
    AutoLinearLayout mLlNoTraffic;
    /**
     * Plate text from the intent extra "vehicle"; it appears in the header and is highlighted
     * inside the clean-record message.
     */
    private String vehicleNumber;
    /**
     * Id from the intent extra "vehicleId"; it is sent with both the list request and the order
     * request.
     */
    private String vehicleId;
    @BindView(R.id.tv_traffic_count)
    TextView mTvTrafficCount;
    @BindView(R.id.tv_traffic_cost)
    TextView mTvTrafficCost;
    @BindView(R.id.tv_traffic_money)
    TextView mTvTrafficMoney;

    /**
     * Null until the first item is chosen, and onViewClicked treats null or empty as nothing
     * selected; updateTotal replaces it on every choice.
     */
    private HashSet<TrafficViolation.TrafficListBean> selectedViolations;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Sets the title and returns the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setTitle("违章查询");
        return R.layout.activity_violationlistinfo;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the tv_handle click through
        // ViolationListInfoActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Posts the selected violation ids for this vehicle and user; ids is the comma-joined string
     * built by onViewClicked.
     */
    private void createPenaltyOrder(String userId, String username, String ids) {
        NetUtils.showLoading();

        // TreeMap keeps the parameters sorted by key: method, userId, username, vehicleId,
        // violationIds.
        Map<String, String> params = new TreeMap<>();
        params.put("method", "createMyCarPenaltyOrder");
        params.put("vehicleId", vehicleId);
        params.put("userId", userId);
        params.put("username", username);
        params.put("violationIds", ids);

        // Binding to the lifecycle ends the stream with the activity, and observeOn delivers
        // callbacks on the main thread so they can touch views.
        NetUtils.getRequestForT(repositoryManager,
                ApiConfiguration.Domain.COMMON_DOMAIN,
                params,
                String.class
        )
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String orderId) {
                        // The response body is the new order number; an empty one keeps the user
                        // on this screen with no message.
                        if (!TextUtils.isEmpty(orderId)) {
                            Intent orderIntent = new Intent(ViolationListInfoActivity.this, PayOrderActivity.class);
                            orderIntent.putExtra(PayOrderActivity.Companion.getOrderNoKey(), orderId);
                            UiUtils.startActivity(orderIntent);
                            // Finishing here means that leaving the pay screen does not return to
                            // this list.
                            finish();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        NetUtils.hideLoading();
                        // handleError or the snackbar may throw, so that failure is only logged
                        // instead of escaping the error callback.
                        try {
                            UiUtils.snackbarText(UiUtils.handleError(e));
                        } catch (Exception e1) {
                            Logger.e(e1, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Any load error shows an error message, not the clean-record state.
     */
    private void loadViolations(String vehicleId) {
        NetUtils.showLoading();

        Map<String, String> params = new TreeMap<>();
        params.put("method", "getMyCarPenaltyList");
        params.put("vehicleId", vehicleId);

        NetUtils.getRequestForT(repositoryManager,
                ApiConfiguration.Domain.COMMON_DOMAIN,
                params,
                TrafficViolation.class
        )
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrafficViolation>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull TrafficViolation trafficViolationBean) {
                        // showViolations decides between the list layout and the clean-record
                        // layout.
                        showViolations(trafficViolationBean);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        NetUtils.hideLoading();
                        showNoTrafficState(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadViolationList() {
        loadViolations(vehicleId);
    }

    private void initVehicleViews() {
        vehicleNumber = getIntent().getStringExtra("vehicle");
        vehicleId = getIntent().getStringExtra("vehicleId");
        if (!TextUtils.isEmpty(vehicleNumber)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您好！车牌");
            builder.append(vehicleNumber);
            builder.append("行驶记录良好，要继续保持哦！");
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTextOrange));
            // The prefix "您好！车牌" is five characters long, so the span starts at 5 and covers
            // exactly the plate. For a seven-character plate it runs from 5 to 12 and colours only
            // those characters orange.
            builder.setSpan(span, 5, 5 + vehicleNumber.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvNoTraffic.setText(builder);
        }
        if (!TextUtils.isEmpty(vehicleNumber)) {
            mTvTrafficCarnum.setText(vehicleNumber);
        }

        // Taken from the application component; it must be set before loadViolations runs, and
        // initData ensures this by calling this method first.
        repositoryManager = BaseApplication.getInstance().getAppComponent().repositoryManager();
        errorHandler = BaseApplication.getInstance().getAppComponent().rxErrorHandler();

        //初始化RecyclerView
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets a 20dp top margin and every row gets 20dp left, right and
                // bottom, so rows sit 20dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                    outRect.left = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                    outRect.right = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                    outRect.bottom = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                } else {
                    outRect.left = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                    outRect.right = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                    outRect.bottom = (int) DeviceUtils.dpToPixel(ViolationListInfoActivity.this, 20);
                }
            }

        };

        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the RecyclerView itself as well as the backing list.
        adapter = new ViolationListInfoAdapter(violations, mRecyclerView);

        mRecyclerView.setAdapter(adapter);
        // Each choice reported by the adapter recomputes the total line.
        ViolationListInfoAdapter.OnChooseItemListener listener = new ViolationListInfoAdapter.OnChooseItemListener() {
            @Override
            public void onItemChosen(@Nullable TrafficViolation.TrafficListBean bean) {
                updateTotal(bean);
            }
        };
        adapter.registerChooseListener(listener);

    }

    private void showViolations(TrafficViolation trafficViolationBean) {
        // A non-null list, even an empty one, shows the list layout; only a null response or a
        // null list shows the clean-record message.
        if ((trafficViolationBean != null) && (trafficViolationBean.getTrafficList() != null)) {
            mLlNoTraffic.setVisibility(View.GONE);
            mLlTrafficList.setVisibility(View.VISIBLE);
            adapter.setInfos(trafficViolationBean.getTrafficList());

            // Count and points are turned into text by concatenation, and the fine gets a yuan
            // sign prefix.
            mTvTrafficCount.setText(trafficViolationBean.getViolCount() + "");
            mTvTrafficCost.setText(trafficViolationBean.getDeductPoints() + "");
            mTvTrafficMoney.setText("¥ " + trafficViolationBean.getFineAmount());
        } else {
            mLlNoTraffic.setVisibility(View.VISIBLE);
            mLlTrafficList.setVisibility(View.GONE);
        }
    }

    private void showNoTrafficState(Throwable e) {
        // Both layouts are hidden, so neither a stale list nor the clean-record message appears
        // after a failure.
        mLlNoTraffic.setVisibility(View.GONE);
        mLlTrafficList.setVisibility(View.GONE);
        try {
            UiUtils.snackbarText(UiUtils.handleError(e));
        } catch (Exception e1) {
            Logger.e(e1, "");
        }
    }

    private void updateTotal(TrafficViolation.TrafficListBean summary) {
        // The set is rebuilt on every choice, so it holds only the most recently chosen record and
        // count is 1 after any choice.
        selectedViolations = new HashSet<>();
        selectedViolations.add(summary);
        String total;
        int count = 0;
        int money = 0;
        int time = 0;
        if ((selectedViolations != null) && (selectedViolations.size() > 0)) {
            count = selectedViolations.size();
            for (TrafficViolation.TrafficListBean item : selectedViolations) {
                // Money adds deal fees, late fees and business cost, while points take the item's
                // value instead of a sum. For example, fees of 200, 0 and 20 with 3 points give
                // "合计：1笔，共220元，扣3分".
                money += (item.getDealFees() + item.getLateFees() + item.getBusinessCost());
                time = item.getFen();
            }
        }
        total = String.format("合计：%1$s笔，共%2$s元，扣%3$s分", count, money, time);
        mTvTotal.setText(total);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views, the adapter and the repository must exist before the request that uses them.
        initVehicleViews();
        loadViolationList();
    }


    @OnClick(R.id.tv_handle)
    public void onViewClicked() {
        if ((selectedViolations != null) && (selectedViolations.size() > 0)) {
            StringBuilder ids = new StringBuilder();
            for (TrafficViolation.TrafficListBean item : selectedViolations) {
                ids.append(item.getViolationId() + ",");
            }
            // Drops the trailing comma left by the loop, so "11,12," becomes "11,12". This branch
            // runs only when the set is non-empty, so there is always a comma to remove.
            ids.deleteCharAt(ids.length() - 1);
            // User id and name come from stored preferences.
            String userId = PreferenceUtils.getUserId();
            String username = PreferenceUtils.getUserName();
            createPenaltyOrder(userId, username, ids.toString());
        }else{
            UiUtils.snackbarText("请选择要办理的违章记录");
        }
    }

}
