/*
 * Shows phone-recharge options in a two-column grid and turns a tapped option into an order that
 * opens the payment screen. A ChargeEvent carrying the typed phone number drives the flow. An
 * 11-character number that passes CheckFormatUtils.isMobilePhone is kept in phoneNum and sent to
 * the presenter, whose showPhoneCharge callback fills phoneChargeList and swaps the live grid in
 * for a fixed default grid. Any other input, or a failed load, clears the live list and brings the
 * default grid back. Tapping a live option calls the presenter's recharge, and showRechargeOrder
 * then starts PayOrderActivity with the returned order number. The host activity must be a
 * RechargeActivity, because several paths cast getActivity() to it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerRechargeBillComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeBillModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ChargeEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargeBillPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.PhoneRechargeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.Subscriber;

public class RechargeBillFragment extends BaseFragment<RechargeBillPresenter> implements RechargeBillContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_recyclerView)
    RecyclerView mDefaultRecyclerView;
    private PhoneRechargeAdapter rechargeAdapter;
    private PhoneRechargeAdapter defaultAdapter;
    /**
     * Backing list for rechargeAdapter. It is always cleared and refilled in place rather than
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<PhoneCharge.DataBean.DefinitionsBean> phoneChargeList = new ArrayList<>();
    /**
     * Fallback options shown in mDefaultRecyclerView while no valid number is set or the live list
     * failed to load. initDefaultDefinitions fills it once.
     */
    private List<PhoneCharge.DataBean.DefinitionsBean> defaultChargeList = new ArrayList<>();
    /**
     * Last accepted phone number. It starts as null and becomes empty once a short or malformed
     * number arrives. TextUtils.isEmpty treats both null and empty as empty, so onItemClick places
     * no order in either state.
     */
    private String phoneNum;

    /**
     * Only the item's id is used here. The recharge request pairs it with the stored user id and
     * phoneNum, and it is skipped while no valid number has been accepted.
     */
    private void onItemClick(View view, int childPosition, PhoneCharge.DataBean.DefinitionsBean item, int id) {
        if (!TextUtils.isEmpty(phoneNum)) {
            mPresenter.recharge(PreferenceUtils.getUserId2(), phoneNum , item.getId());
        }
    }

    public static RechargeBillFragment newInstance() {
        return new RechargeBillFragment();
    }

    /**
     * 初始化默认列表
     */
    private void initDefaultDefinitions() {
        // Six entries in ascending order of amount, each carrying the unit string "元".
        defaultChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(3000, "元"));
        defaultChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(5000, "元"));
        defaultChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(10000, "元"));
        defaultChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(20000, "元"));
        defaultChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(30000, "元"));
        defaultChargeList.add(new PhoneCharge.DataBean.DefinitionsBean(50000, "元"));
    }

    /**
     * Both grids get the same two-column layout, animator and spacing. Only rechargeAdapter
     * receives a click listener, so a tap on a default-grid entry reaches no handler in this
     * class.
     */
    private void initRecyclerView() {
        rechargeAdapter = new PhoneRechargeAdapter(phoneChargeList, mRecyclerView);
        defaultAdapter = new PhoneRechargeAdapter(defaultChargeList, mRecyclerView);
        //控制recyclerView的列数
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //动画效果
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置recyclerView的adapter
        mRecyclerView.setAdapter(rechargeAdapter);

        //控制recyclerView的列数
        mDefaultRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //动画效果
        mDefaultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置recyclerView的adapter
        mDefaultRecyclerView.setAdapter(defaultAdapter);

        //添加条目间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 10dp below it and 6dp on each side, converted to pixels on every
                // layout pass. One decoration object serves both grids.
                outRect.bottom = (int) DeviceUtils.dpToPixel(getActivity(),10);
                outRect.right = (int) DeviceUtils.dpToPixel(getActivity(),6);
                outRect.left = (int) DeviceUtils.dpToPixel(getActivity(),6);
            }
        };
        //添加条目间距
        mRecyclerView.addItemDecoration(itemDecoration);
        mDefaultRecyclerView.addItemDecoration(itemDecoration);

        rechargeAdapter.setOnItemClickListener((view, childPosition, item, id) -> {
            onItemClick(view, childPosition, item, id);
        });
    }

    /**
     * 加载失败
     *
     * @param throwable 错误异常
     */
    @Override
    public void showBillError(Throwable throwable) {
        // A failed load clears the live list and falls back to the default grid, so options from
        // an earlier number cannot stay visible. Empty strings reset the province and operator
        // shown by the host activity.
        mDefaultRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        phoneChargeList.clear();
        rechargeAdapter.notifyDataSetChanged();
        ((RechargeActivity)getActivity()).showRechargeContent("","");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        return view;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState data
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecyclerView must run first, because it creates the adapters that every later notify
        // call uses. The default entries are appended afterwards to the same list object the
        // default adapter was given.
        initRecyclerView();
        initDefaultDefinitions();
    }

    @Override
    public void showPhoneCharge(PhoneCharge.DataBean bean) {
        // The new definitions replace the previous number's options entirely rather than being
        // appended. The province and operator from the same response are then passed to the host
        // activity.
        phoneChargeList.clear();
        phoneChargeList.addAll(bean.getDefinitions());
        rechargeAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        mDefaultRecyclerView.setVisibility(View.GONE);

        ((RechargeActivity)getActivity()).showRechargeContent(bean.getProvince(),bean.getOperator());
    }

    @Override
    public void showRechargeOrder(PhoneOrderRecharge.DataBean bean) {
        // PayOrderActivity reads the order number under the key returned by
        // Companion.getOrderNoKey().
        Intent intent = new Intent(getActivity(), PayOrderActivity.class);
        intent.putExtra(PayOrderActivity.Companion.getOrderNoKey(), bean.getOrderNo());
        getActivity().startActivity(intent);
    }

    @Subscriber
    public void getPhoneNum(ChargeEvent event) {
        String phone = event.getChargeInfo();
        if (phone.length() == 11) {
            if (CheckFormatUtils.isMobilePhone(phone)) {
                phoneNum = phone;
                mPresenter.loadRechargeList(phone,"00");
            } else {
                // An 11-character entry that fails the mobile-number check resets the screen
                // exactly as a short entry does: phoneNum is emptied, the live list is cleared and
                // the default grid is shown.
                phoneNum = "";
                phoneChargeList.clear();
                rechargeAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.GONE);
                mDefaultRecyclerView.setVisibility(View.VISIBLE);
                ((RechargeActivity)getActivity()).showRechargeContent("","");
            }
        } else {
            phoneNum = "";
            phoneChargeList.clear();
            rechargeAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.GONE);
            mDefaultRecyclerView.setVisibility(View.VISIBLE);
            ((RechargeActivity)getActivity()).showRechargeContent("","");
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds this fragment's component, with the fragment passed to RechargeBillModule as the
        // view, and injects it.
        DaggerRechargeBillComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rechargeBillModule(new RechargeBillModule(this))
                .build()
                .injectRechargeBillFragment(this);
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void setData(Object beans) {}

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, which sets mRecyclerView and
        // mDefaultRecyclerView and stores the Unbinder used in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /**
         * 这里是绑定View本身
         * 第一个参数是绑定的Fragment，第二个参数是需要绑定的View
         */
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 这里是解绑View本身
         */
        try {
            // Clears the bound view fields once the view is destroyed. Any exception is swallowed,
            // including the IllegalStateException the binding throws when it was already cleared.
            this.unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Set in onCreateView and read in onDestroyView. If it is still null there, the resulting
     * exception is absorbed by the catch.
     */
    Unbinder unbinder;
}
