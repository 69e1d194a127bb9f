/*
 * Shows an order summary read from the launching Intent: title, phone, order number and amount. A
 * tap on the pay button forwards the order-detail string to PayOrderActivity. Dagger supplies the
 * PaymentPresenter in setupActivityComponent, and ButterKnife binds the annotated views. The
 * view-contract callbacks send messages to a snackbar and activity launches through UiUtils.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.pay.PayUtil;
import com.jalralia.rc.app.talentcard_fs.app.utils.pay.PaymentControlUtil;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerPaymentComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.PaymentModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PaymentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PaymentPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

public class PaymentActivity extends StatusActivity<PaymentPresenter> implements PaymentContract.View {


    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.tv_payment_phone)
    TextView tvPaymentPhone;
    @BindView(R.id.ll_payment_phone)
    AutoLinearLayout llPaymentPhone;
    @BindView(R.id.tv_payment_num)
    TextView tvPaymentNum;
    @BindView(R.id.tv_payment_momey)
    TextView tvPaymentMomey;
    @BindView(R.id.btn_payment_play)
    Button btnPaymentPlay;
    private Context context;

    private String title;
    private String phone;
    private String orderNo;
    private String amount;
    private int payType;
    private String payOrderData;
    @BindView(com.jalralia.rc.app.modulesupport.R.id.toolbar_title)
    TextView toolbarTitle;
    private PayUtil payUtil;
    private PaymentControlUtil paymentControlUtil;
    /**
     * Each extra is copied only when getSerializableExtra finds something under its key. A missing
     * key leaves the field at its default: null for the strings, 0 for payType.
     */
    private void readIntentExtras() {
        if(getIntent().getSerializableExtra("type")!=null)
        payType = getIntent().getIntExtra("type",-1);
        if(getIntent().getSerializableExtra("title")!=null)
        title = getIntent().getStringExtra("title");
        if(getIntent().getSerializableExtra("phone")!=null)
        phone = getIntent().getStringExtra("phone");
        if(getIntent().getSerializableExtra("orderNo")!=null)
        orderNo = getIntent().getStringExtra("orderNo");
        if(getIntent().getSerializableExtra("amount")!=null)
        amount = getIntent().getStringExtra("amount");
        // Unlike the others, this extra is read without a presence check, so it may stay null and
        // is passed on unchanged.
        payOrderData = getIntent().getStringExtra(PayOrderActivity.Companion.getOrderDetailKey());

        // If "type" is absent, payType stays 0 and the phone row is shown. With type 1 the row is
        // hidden. Any other value, such as 2, leaves the visibility as the layout defines it.
        if(payType ==0){
            llPaymentPhone.setVisibility(View.VISIBLE);
            }else if(payType == 1){
            llPaymentPhone.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras must be read first, because initView() copies those fields into the text
        // views.
        readIntentExtras();
        initView();
    }
    /**
     * Private overload, separate from initView(Bundle), which returns the layout id instead of
     * filling in text.
     */
    private void initView() {
        tvPaymentTitle.setText(title);
        tvPaymentNum.setText(orderNo);
        tvPaymentMomey.setText(amount);
        tvPaymentPhone.setText(phone);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("订单信息");

        return R.layout.activity_payment;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a per-activity component from the app-wide component plus a PaymentModule that
        // wraps this activity as the view, then injects this activity.
        DaggerPaymentComponent
            .builder()
            .appComponent(appComponent)
            .paymentModule(new PaymentModule(this))
            .build()
            .injectPaymentActivity(this);
    }

    /**
     * Both loading hooks are no-ops, so presenter calls to them show nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.btn_payment_play)
    public void onViewClicked() {
        // Only the order-detail string is passed on; title, phone, number and amount are not.
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra(PayOrderActivity.Companion.getOrderDetailKey(),payOrderData);
        // The launch goes through startActivityNeedLogin rather than the plain startActivity that
        // launchActivity uses.
        UiUtils.startActivityNeedLogin(intent);
    }

}
