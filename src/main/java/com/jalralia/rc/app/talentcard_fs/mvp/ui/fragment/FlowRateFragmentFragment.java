/*
 * Offers mobile data packages for a phone number that arrives by ChargeEvent. A valid 11-character
 * mobile number is stored in phoneNum and sent to the presenter to load packages. showFlowRate
 * keeps only the package groups that have entries, and shows them in mRecyclerView in place of the
 * fixed placeholder grid in mDefaultRecyclerView. Tapping a group lists its entries in
 * mResultRecyclerView, and a buy tap asks the presenter for an order, whose number
 * showFlowRateOrder passes to the payment screen. Invalid input, an empty result or an error
 * clears phoneNum and validRates and brings the placeholder grid back. validRates and
 * phoneChargeList are handed to the adapters once and afterwards only changed in place, followed
 * by notifyDataSetChanged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFlowRateFragmentComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRateFragmentModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ChargeEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRateFragmentPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.FlowRateAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.PhoneRechargeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.Subscriber;

public class FlowRateFragmentFragment extends BaseFragment<FlowRateFragmentPresenter> implements FlowRateFragmentContract.View {
    @BindView(R.id.default_recyclerView)
    RecyclerView mDefaultRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.result_recyclerView)
    RecyclerView mResultRecyclerView;

    /**
     * Built once in initRecyclerViews over validRates. Every later change to the group grid goes
     * through that list and notifyDataSetChanged.
     */
    private FlowRateAdapter flowRateAdapter;

    /**
     * Drives the placeholder grid over phoneChargeList. Its click listener is swapped between a
     * no-op and the unsupported-number message, depending on the last result.
     */
    private PhoneRechargeAdapter phoneRechargeAdapter;

    private List<PhoneCharge.DataBean.DefinitionsBean> phoneChargeList = new ArrayList<>();
    Unbinder unbinder;
    private List<FlowRate.DefinitionsBeanX> rateList = new ArrayList<>();
    /**
     * The groups that are actually shown. filterRates refills this list, and showFlowRateError and
     * getPhoneNum clear it, but always in place, because the adapter was given this instance.
     */
    private List<FlowRate.DefinitionsBeanX> validRates = new ArrayList<>();
    private TreeMap<Integer, FlowRate.DefinitionsBeanX> rateMap;

    public static FlowRateFragmentFragment newInstance() {
        FlowRateFragmentFragment fragment = new FlowRateFragmentFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_flow_rate, container, false);
    }

    /**
     * The number that buy taps order for. It is set only when an 11-character input passes
     * isMobilePhone, and it is reset to "" on invalid input or on an error.
     */
    private String phoneNum;

    /**
     * Receives ChargeEvent through the simple EventBus. It uses both adapters, so
     * initRecyclerViews must have run before an event arrives.
     */
    @Subscriber
    public void getPhoneNum(ChargeEvent event) {
        String chargeInfo = event.getChargeInfo();
        // Only an input of exactly 11 characters can load packages. A 10-character input, for
        // example, takes the else branch and resets the screen.
        if (chargeInfo.length() == 11) {
            // The detail list of a previously chosen group is hidden as soon as a full-length
            // input arrives, before the number is checked.
            mResultRecyclerView.setVisibility(View.GONE);
            if (CheckFormatUtils.isMobilePhone(chargeInfo)) {
                phoneNum = chargeInfo;
                mPresenter.loadFlowRate(chargeInfo);
            } else {
                phoneNum = "";
                validRates.clear();
                flowRateAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.GONE);
                mDefaultRecyclerView.setVisibility(View.VISIBLE);
                mResultRecyclerView.setVisibility(View.GONE);
                // A no-op listener replaces the unsupported-number message that showFlowRate may
                // have set, so tapping the placeholder grid does nothing until a new result
                // arrives.
                phoneRechargeAdapter.setOnItemClickListener((view, viewType, data, position) -> {

                });
            }
        } else {
            phoneNum = "";
            validRates.clear();
            flowRateAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.GONE);
            mDefaultRecyclerView.setVisibility(View.VISIBLE);
            mResultRecyclerView.setVisibility(View.GONE);
            // Same reset as for a malformed 11-character number. Any shorter or longer input
            // clears the packages and shows the placeholder grid.
            phoneRechargeAdapter.setOnItemClickListener((view, viewType, data, position) -> {

            });
        }
    }

    /**
     * Keeps only the groups whose own definitions are non-null and non-empty. For groups with 3, 0
     * and null entries, only the first is kept.
     */
    private void filterRates(List<FlowRate.DefinitionsBeanX> rateList) {
        validRates.clear();
        for (int i = 0; i < rateList.size(); i++) {
            FlowRate.DefinitionsBeanX definitionsBeanX = rateList.get(i);
            if (definitionsBeanX.getDefinitions() != null && definitionsBeanX.getDefinitions().size() != 0) {
                validRates.add(definitionsBeanX);
            }
        }
    }

    /**
     * The adapters are created before the default charges are added, and addDefaultCharges fills
     * the same list instance that phoneRechargeAdapter was given.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerViews();
        addDefaultCharges();
    }

    private void initRecyclerViews() {
        // Both adapters are given mRecyclerView, while phoneRechargeAdapter is attached to
        // mDefaultRecyclerView below.
        flowRateAdapter = new FlowRateAdapter(validRates, mRecyclerView);
        phoneRechargeAdapter = new PhoneRechargeAdapter(phoneChargeList, mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(flowRateAdapter);

        mDefaultRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mDefaultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDefaultRecyclerView.setAdapter(phoneRechargeAdapter);

        // One decoration is shared by both grids. It passes 10 for the bottom and 6 for each side
        // to DeviceUtils.dpToPixel, and the results are truncated to int.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = (int) DeviceUtils.dpToPixel(getActivity(), 10);
                outRect.right = (int) DeviceUtils.dpToPixel(getActivity(), 6);
                outRect.left = (int) DeviceUtils.dpToPixel(getActivity(), 6);
            }
        };

        mRecyclerView.addItemDecoration(decoration);
        mDefaultRecyclerView.addItemDecoration(decoration);

        // Tapping a group in the package grid lists that group's entries in mResultRecyclerView.
        flowRateAdapter.setCheckListener(flowRateBean -> {
            showRateDetail(flowRateBean);
        });

        mResultRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 暂时不支持的手机号点击事件
     */
    private void onUnsupportedPhone(View view, int viewType, PhoneCharge.DataBean.DefinitionsBean data, int position) {
        showMessage("暂不支持该手机号");
    }

    /**
     * Each tap creates a new adapter and a new vertical LinearLayoutManager, so the list shows
     * only the most recently tapped group.
     */
    private void showRateDetail(FlowRate.DefinitionsBeanX flowRateBean) {
        mResultRecyclerView.setVisibility(View.VISIBLE);
        RateDetailAdapter rateDetailAdapter = new RateDetailAdapter(flowRateBean.getDefinitions());
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mResultRecyclerView.setAdapter(rateDetailAdapter);
    }

    /**
     * Fills the placeholder grid with four fixed amounts, so something is shown before any number
     * has been entered.
     */
    private void addDefaultCharges() {
        phoneChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(1000F, "MB"));
        phoneChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(10000F, "MB"));
        phoneChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(50000F, "MB"));
        phoneChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(100F, "GB"));
    }

    /**
     * Builds the component from the app component and a module that wraps this view.
     * injectFlowRateFragment then sets mPresenter, which getPhoneNum and onBuyClick call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFlowRateFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .flowRateFragmentModule(new FlowRateFragmentModule(this))
                .build()
                .injectFlowRateFragment(this);
    }

    /**
     * A null message is rejected by checkNotNull before it reaches the snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * A null intent is rejected. A valid one is started through UiUtils.startActivity and not
     * through the fragment.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
    }

    /**
     * ButterKnife fills the three RecyclerView fields from the view the base class returns, and
     * the Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception thrown by unbind is caught and ignored here.
        try {
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * A null or empty result is handled as an error. The error path resets the screen with a
     * message built from a bare Exception, and then the placeholder grid's taps show the
     * unsupported-number message. If a non-empty result has no group with entries, mRecyclerView
     * becomes visible but empty.
     */
    @Override
    public void showFlowRate(FlowRate flowRate) {
        if (flowRate.getDefinitions() == null || flowRate.getDefinitions().size() == 0) {
            showFlowRateError(new Exception());
            phoneRechargeAdapter.setOnItemClickListener((view, viewType, data, position) -> {
                onUnsupportedPhone(view, viewType, data, position);
            });
        } else {
            filterRates(flowRate.getDefinitions());
            flowRateAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mDefaultRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the screen back to the placeholder grid and shows the text UiUtils.handleError builds.
     * Any exception thrown along the way, including from the view calls, is swallowed.
     */
    @Override
    public void showFlowRateError(Throwable e) {
        try {
            phoneNum = "";
            validRates.clear();
            flowRateAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.GONE);
            mDefaultRecyclerView.setVisibility(View.VISIBLE);
            showMessage(UiUtils.handleError(e));
        } catch (Exception e1) {
        }
    }

    /**
     * The payment screen gets the order number under the key PayOrderActivity defines, and it is
     * started through UiUtils.startActivityNeedLogin.
     */
    @Override
    public void showFlowRateOrder(FlowRateOrder flowRateOrder) {
        Intent intent = new Intent(getActivity(), PayOrderActivity.class);
        intent.putExtra(PayOrderActivity.Companion.getOrderNoKey(), flowRateOrder.getOrderNo());
        UiUtils.startActivityNeedLogin(intent);
    }

    @Override
    public void setData(Object object) {
    }

    /**
     * Lists the entries of one package group, one row each, with a price, a description, a
     * coverage label and a buy button.
     */
    private class RateDetailAdapter extends DefaultAdapter<FlowRate.DefinitionsBeanX.DefinitionsBean> {

        public RateDetailAdapter(List<FlowRate.DefinitionsBeanX.DefinitionsBean> infos) {
            super(infos);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_flow_rate;
        }

        @Override
        public void bindData(BaseHolder holder, int position, FlowRate.DefinitionsBeanX.DefinitionsBean data) {
            try {
                // The prices are divided by 100 before formatting. A sellPrice of 1990, for
                // example, becomes 19.9f, which MathUtils.getPointTwo formats and "元" follows. A
                // userArea equal to "98" shows "省内", and every other value shows "全国".
                holder.setText2(R.id.tv_price, MathUtils.getPointTwo(data.getSellPrice()/100f) + "元")
                        .setText2(R.id.tv_type, data.getFlowDesc())
                        .setText2(R.id.tv_area, DataHelper.isEqual(data.getUserArea(), "98") ? "省内" : "全国")
                        .setText2(R.id.tv_price2, "¥" + MathUtils.getPointTwo(data.getLevelPrice()/100f))
                ;
                // The buy button's listener is set again on every bind, so a reused row always
                // orders the entry it now shows.
                holder.getView(R.id.btn_buy_national).setOnClickListener(v -> onBuyClick(data, v));
                // The level price row appears only when a non-zero levelPrice is below sellPrice.
                // A levelPrice of 1800 against a sellPrice of 1990 shows it, while 0 or 1990 hides
                // it.
                if (data.getLevelPrice() < data.getSellPrice() && data.getLevelPrice() != 0) {
                    holder.getView(R.id.ll_price2).setVisibility(View.VISIBLE);
                    holder.setText2(R.id.tv_see_vip, String.format("LV%s尊享价", PreferenceUtils.getVipLevel2()));
                } else {
                    holder.getView(R.id.ll_price2).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // An exception in the middle of binding is only printed, which can leave the row
                // partly filled.
                e.printStackTrace();
            }
        }

        // 为当前手机号创建流量订单
        private void onBuyClick(FlowRate.DefinitionsBeanX.DefinitionsBean data, View v) {
            // phoneNum is read when the button is tapped, so after a reset it is passed as an
            // empty string.
            mPresenter.loadFlowRateOrder(phoneNum, data.getId());
        }
    }
}
