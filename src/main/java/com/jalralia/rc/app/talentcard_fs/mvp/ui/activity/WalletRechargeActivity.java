/*
 * Lets the user recharge a wallet with a whole-number amount through a chosen payment method. On
 * start the presenter loads pay info, and showPayInfo turns its pay ways into the list dialog that
 * the choose-card row opens; picking a row shows that pay way and stores payWayCode. The recharge
 * button checks the amount and asks the presenter to submit it, and the presenter answers through
 * showRechargeOrder with an order id. That order is then paid through a new UnionPayUtils with the
 * stored pay way, and its callback reports the outcome to the server before opening the result
 * page or closing this screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ImageLoadUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.pay.UnionPayUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerWalletRechargeComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.WalletRechargeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PayWay;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WalletRechargePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderPaySuccessActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.SetPayPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.NormalListDialog;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PaymentKeyboardDialogFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;

public class WalletRechargeActivity extends StatusActivity<WalletRechargePresenter> implements WalletRechargeContract.View {
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.iv_payway)
    ImageView mIvPayway;
    @BindView(R.id.tv_payway_name)
    TextView mTvPaywayName;
    @BindView(R.id.btn_withdraw)
    CustomButton mBtnWithdraw;
    /**
     * Code of the pay way picked in the dialog; it stays null until selectPayWay runs, and
     * showRechargeOrder will not pay while it is empty.
     */
    private String payWayCode;
    @BindView(R.id.rl_choose_card)
    CustomRelativeLayout mRlChooseCard;
    @BindView(R.id.toolbar_right_text)
    TextView mToolbarRightText;

    /**
     * Created only in showPayInfo, so a tap on the choose-card row before the pay info arrives
     * does nothing.
     */
    private NormalListDialog payWayDialog;
    /**
     * A new helper is made for each order in showRechargeOrder; onDestroy clears its callback so a
     * late result does not reach this finished screen.
     */
    UnionPayUtils unionPayUtils;
    private PaymentKeyboardDialogFragment paymentKeyboard;
    /**
     * Holds the subscription of the success report to the server, so onDestroy can stop its reply
     * from opening the success page after the screen is gone; the cancel report does not store its
     * subscription here.
     */
    private Disposable payCallBackDisposable;
    /**
     * The amount as typed, kept after the checks so the success page can show it; the value sent
     * to the presenter is this number times 100.
     */
    private int amount;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply arrives at showPayInfo, which builds the pay way dialog.
        mPresenter.loadPayInfo();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("充值");
        return R.layout.activity_wallet_recharge;
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UnionPayUtils' static handler after the base
        // class has seen it.
        UnionPayUtils.Companion.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding finds views from the window's decor view, so it runs after super.onCreate; it
        // throws if any bound id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a success report has been subscribed.
        if (payCallBackDisposable != null) {
            payCallBackDisposable.dispose();
        }
        // only created once a recharge order has been submitted
        if (unionPayUtils != null) {
            unionPayUtils.setPayResultCallBack(null);
        }
    }

    @OnClick({R.id.btn_withdraw, R.id.rl_choose_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                String strPrice = mEtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(strPrice)) {
                    showMessage("请输入充值金额");
                    return;
                }

                // Checks run in order: empty text, more than 5000, then zero. For example "50"
                // gives amount 50, which passes and is submitted as "5000"; "6000" stops at the
                // upper limit.
                amount = Integer.valueOf(strPrice);
                if (amount > 5000) {
                    showMessage("单次最多可充值5000元");
                    return;
                } else if (amount == 0) {
                    showMessage("不能充值0元");
                    return;
                }
                // amount * 100 is computed before the string join, so 50 becomes the int 5000 and
                // then "5000".
                mPresenter.submitRecharge(amount * 100 + "");
                break;
            case R.id.rl_choose_card:
                // The item listener is set again each time before showing; a dialog that is
                // already showing is left alone.
                if (payWayDialog != null && !payWayDialog.isShowing()) {
                    payWayDialog.setItemClickListener(this::selectPayWay);
                    payWayDialog.show();
                }
                break;
        }

    }

    /**
     * The pay way is shown before its code is stored, but showPayWayInfo catches its own failures,
     * so the code is stored and the dialog closed even if showing fails.
     */
    private void selectPayWay(DialogListItem item) {
        showPayWayInfo((PayWay) item.getData());
        payWayCode = ((PayWay) item.getData()).getCode();
        payWayDialog.dismiss();
    }

    private void showPayWayInfo(PayWay payWayInfo) {
        // Any failure loading the icon or setting the name is printed and ignored.
        try {
            ImageLoadUtils.imageLoad(this, payWayInfo.getIcon(), mIvPayway);
            mTvPaywayName.setText(payWayInfo.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletRechargeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .walletRechargeModule(new WalletRechargeModule(this))
                .build()
                .injectWalletRechargeActivity(this);
    }

    @Override
    public void showPayInfo(UserPayInfo info) {
        // One row per pay way, with an empty second line; the PayWay itself is attached as data so
        // selectPayWay can read it back.
        List<DialogListItem> list = new ArrayList<>();
        for (int i = 0; i < info.getPayWayList().size(); i++) {
            PayWay item = (PayWay) info.getPayWayList().get(i);
            DialogListItem dialogListItem = new DialogListItem(item.getName(), "", item.getIcon());
            dialogListItem.setData(item);
            list.add(dialogListItem);
        }

        // Replaces any earlier dialog; nothing is preselected, so payWayCode stays empty until the
        // user picks a row.
        payWayDialog = new NormalListDialog(this, list).title("选择支付方式");
    }


    @Override
    public void showRechargeOrder(String order) {
        // The password check comes before the pay way check, and both return without paying; after
        // setting a password the user must press the button again. When the stored pay status
        // equals "201", the positive button opens SetPayPasswordActivity with type 1 and the
        // negative one only closes the dialog.
        if (DataHelper.isEqual(PreferenceUtils.getCurrentUser().getPayStatus(), "201")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("您还没有设置支付密码，请先设置支付密码")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(WalletRechargeActivity.this, SetPayPasswordActivity.class);
                            intent.putExtra("type", 1);
                            UiUtils.startActivity(intent);
                        }
                    })
                    .setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.setCancelable(false); // 点击对话框以外的区域是否让对话框消失

            // 设置正反面按钮点击事件后，弹出一个相应的AlertDialog
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }
        if (TextUtils.isEmpty(payWayCode)) {
            showMessage("请选择支付方式");
            return;
        }
        // The callback is attached right after submitPayInfo on the same helper; all later results
        // for this order come through it.
        unionPayUtils = new UnionPayUtils(this);
        unionPayUtils.submitPayInfo(order, payWayCode, "0", "0", "");
        unionPayUtils.setPayResultCallBack(new UnionPayUtils.PayResultCallBack() {
            @Override
            public void success(String resultCode, String message) {
                // The order list refresh is posted at once, whatever the server report later
                // returns.
                EventBus.getDefault().post(new RefreshOrderListEvent());
                // Success is reported to the server. The success page opens only on its reply, and
                // an error only shows a success message on this screen.
                NetUtils.payCallBack(BaseApplication.getInstance().getAppComponent().repositoryManager(), order, "success").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can dispose it.
                        payCallBackDisposable = d;
                    }

                    @Override
                    public void onNext(BaseJson baseJson) {
                        Intent intent = new Intent(WalletRechargeActivity.this, OrderPaySuccessActivity.class);
                        // Shows the amount as typed, not the times-100 value sent to the server;
                        // dividing by 1.0f turns it into a float for the two-decimal format.
                        intent.putExtra("order_amount", MathUtils.getPointTwo(amount / 1.0f));
                        intent.putExtra("pay_result", OrderPaySuccessActivity.PayResult.SUCCESS);
                        intent.putExtra("title_name", "充值成功（到账时间可能有延迟）");

                        UiUtils.startActivity(intent);
                        // The screen finishes before the keyboard is dismissed; both are skipped
                        // if the server report fails.
                        finish();
                        if (paymentKeyboard != null) {
                            paymentKeyboard.dismiss();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("充值成功（到账时间可能有延迟）");
                    }
                });
            }

            @Override
            public void fail(String resultCode, String message) {
                // Three outcomes: "605" marks the password wrong and leaves this screen open;
                // "606" closes the keyboard and shows a dialog asking for another pay way; any
                // other code opens the result page as a failure and finishes.
                if (DataHelper.isEqual(resultCode, "605")) {
                    if (paymentKeyboard != null) {
                        paymentKeyboard.setFalsePsw();
                    }
                    /*如果是密码错误  不关闭当前界面*/
                } else if (DataHelper.isEqual(resultCode, "606")) {
                    //余额不足
                    try {
                        // Any exception from closing the keyboard or showing the dialog is
                        // swallowed by the catch below.
                        if (paymentKeyboard != null) {
                            paymentKeyboard.dismiss();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(WalletRechargeActivity.this);
                        builder.setTitle("提示")
                                .setMessage("钱包余额不足，请选择其他支付方式")
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    } catch (Exception e) {
                    }
                } else {
                    //跳转支付回调
                    Intent intent = new Intent(WalletRechargeActivity.this, OrderPaySuccessActivity.class);
                    intent.putExtra("pay_result", OrderPaySuccessActivity.PayResult.FAIL);
                    // An empty message falls back to the default failure title.
                    intent.putExtra("title_name", TextUtils.isEmpty(message) ? "充值失败" : message);
                    UiUtils.startActivity(intent);
                    finish();
                }
            }

            @Override
            public void cancel(String resultCode, String message) {
                // The message is shown at once, but the keyboard is closed and the screen finished
                // only when the server answers the "05" report; on error the screen stays open.
                UiUtils.snackbarText(message);
                NetUtils.payCallBack(BaseApplication.getInstance().getAppComponent().repositoryManager(), order, "05").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseJson baseJson) {
                        //调用取消接口关闭当前界面
                        try {
                            // Wrapped in try so that a failure here, including a null keyboard,
                            // still lets finish run.
                            paymentKeyboard.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }


        });
    }
}
