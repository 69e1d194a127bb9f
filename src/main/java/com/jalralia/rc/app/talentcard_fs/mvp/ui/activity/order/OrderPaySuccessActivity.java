/*
 * Shows the result of a payment, success or failure, from the intent extras, and closes along with
 * the recharge screen when the user taps the button. setupActivityComponent keeps the AppManager
 * and onCreate binds the views. initData reads the title, order number, amount and result, then
 * chooses which layout is visible and where the title goes. goHome posts a refresh event if the
 * "isFromWebView" extra was true, finishes this activity and asks the AppManager to close
 * RechargeActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshWebViewEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;

import org.simple.eventbus.EventBus;

/**
 * 支付结果页面
 */
public class OrderPaySuccessActivity extends StatusActivity {

  @BindView(R.id.ll_success_layout)
  AutoLinearLayout mLlSuccessLayout;
  @BindView(R.id.ll_fail_layout)
  AutoLinearLayout mLlFailLayout;
  @BindView(R.id.tv_amount)
  TextView mTvAmount;
  @BindView(R.id.tv_fail_title)
  TextView mTvFailTitle;
  @BindView(com.jess.arms.R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.btn_goHome)
  CustomButton mBtnGoHome;
  /** 订单支付结果*/
  public enum PayResult {
    SUCCESS,
    FAIL
  }

  public static final String EXTRA_TITLE_NAME = "title_name";
  public static final String EXTRA_ORDER_NO = "order_no";
  public static final String EXTRA_ORDER_AMOUNT = "order_amount";
  /**
   * The value must be stored as a PayResult, since initData casts the extra directly to that type.
   */
  public static final String EXTRA_PAY_RESULT = "pay_result";

  private PayResult payResult;
  private String titleName, orderNo, orderAmount;
  private AppManager appManager;
  /**
   * Set at the end of initData from the "isFromWebView" extra and read only in goHome.
   */
  public boolean fromWebView = false;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Kept so that goHome can close RechargeActivity later through this manager.
    appManager = appComponent.appManager();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
  @Override
  public void initData(Bundle savedInstanceState) {
    titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
    orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
    payResult = (PayResult)getIntent().getExtras().get(EXTRA_PAY_RESULT);
    orderAmount = getIntent().getStringExtra(EXTRA_ORDER_AMOUNT);
    // The amount is shown as given after the yuan sign and a space; for example, "12.50" shows as
    // "¥ 12.50". An empty amount leaves the layout's own text.
    if (!TextUtils.isEmpty(orderAmount)) {
      mTvAmount.setText("¥ " + orderAmount);
    }

    // Only FAIL selects the failure layout. Every other value, SUCCESS included, takes the else
    // branch, which changes no visibility and keeps the layout's defaults.
    if (DataHelper.isEqual(payResult, PayResult.FAIL)) {//支付失败
      mLlFailLayout.setVisibility(View.VISIBLE);
      mLlSuccessLayout.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(titleName)) {
        mTvFailTitle.setText(titleName);
      }
    }
    else {//支付成功
      if (!TextUtils.isEmpty(titleName)) {
        // On success the title goes to the toolbar title view bound from the base library's ids,
        // not to a view inside the success layout.
        mTvTitle.setText(titleName);
      }
    }
    mBtnGoHome.setText("返回");
    // The click handler reads fromWebView when it runs, so the value set on the next line is
    // already in place by the time of any tap.
    mBtnGoHome.setOnClickListener(view -> goHome(view));
    //是否从 WebView 跳转过来
    fromWebView = getIntent().getBooleanExtra("isFromWebView", false);
  }

  private void goHome(View view) {
    if (fromWebView) {
      //返回时刷新一次 WebView
      EventBus.getDefault().post(new RefreshWebViewEvent());
    }
    finish();
    // Both calls act on the AppManager's activity records; this activity finishes first, then the
    // recharge screen is closed as well.
    appManager.killActivity(RechargeActivity.class);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    setTitle("付款");
    return R.layout.activity_pay_result;
  }
}
