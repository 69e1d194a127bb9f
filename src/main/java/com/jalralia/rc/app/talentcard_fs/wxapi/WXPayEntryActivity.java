/*
 * Receives WeChat Pay results and turns them into navigation and server reports for the order
 * saved under "currentOrderNo". onCreate and onNewIntent pass their intent to the WeChat API,
 * which delivers the result to onResp. onResp branches on the error code. On success it reports
 * "01" and waits up to 8 seconds before moving on. On cancel it reports "13". On a general error
 * it reports "08" and moves on once the server replies. The sticky subscriber can also finish the
 * screen early when a PaymentStatusEvent arrives for the same order, because it shares orderNo and
 * the timer with onResp.
 */
package com.jalralia.rc.app.talentcard_fs.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.PaymentStatusEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WXPayEntryActivity extends StatusActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI wxApi;
	@BindView(R.id.imageView)
	ImageView mImageView;
	@BindView(R.id.ll_success_layout)
	AutoLinearLayout mLlSuccessLayout;
	@BindView(R.id.tv_fail_title)
	TextView mTvFailTitle;
	@BindView(R.id.btn_retry)
	CustomButton mBtnRetry;
	@BindView(R.id.ll_fail_layout)
	AutoLinearLayout mLlFailLayout;
	@BindView(R.id.tv_amount)
	TextView mTvAmount;
	@BindView(com.jess.arms.R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.btn_go_home)
	CustomButton mBtnGoHome;
	/**
	 * Set only in onResp. Until then it is null, and the subscriber ignores every status event.
	 */
	private String orderNo;
	private CountDownTimer countDownTimer;
	private StateLayout stateLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);

		// The layout may not contain a StateLayout, so the progress message is shown only when one
		// is found.
		stateLayout = findViewById(R.id.stateLayout);
		if (null != stateLayout) {
			stateLayout.showProgressView("支付中，请稍后");
		}
		// A sticky registration also delivers a PaymentStatusEvent that was posted before this
		// activity existed.
		EventBus.getDefault().registerSticky(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending onFinish from navigating and finishing an activity that is
		// already destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		EventBus.getDefault().unregister(this);

	}

	@Subscriber
	public void onGetMSSPayStatus(PaymentStatusEvent event) {
		LoggerFactory.getTraceLogger().debug("ttttt", event.toString());
		// PayOrderActivity is closed before the order check, so this happens even for an event
		// about a different order.
		BaseApplication.getInstance().getAppComponent().appManager().killActivity(PayOrderActivity.class);
		JSONObject json = JSON.parseObject(event.getStatus());
		String mainOrderNo = json.getString("mainOrderNo");
		String payStatus = json.getString("payStatus");
		// Events without an order number, or for another order, are ignored. So is any event that
		// arrives before onResp has set orderNo.
		if (mainOrderNo == null || !mainOrderNo.equals(this.orderNo)) {
			return;
		}
		// Only "01" counts as success. Any other value, including a missing payStatus, leads to
		// status "08".
		if ("01".equals(payStatus)) {
			EventBus.getDefault().post(new RefreshOrderListEvent(orderNo));
			ARouter.getInstance().build("/app/PayStatusActivity")
					.withString("orderNo", orderNo)
					.withString("status", "01")
					.navigation();
			UiUtils.makeText(this,"订单支付成功");
			this.finish();
		} else {
			ARouter.getInstance().build("/app/PayStatusActivity")
					.withString("orderNo", orderNo)
					.withString("status", "08")
					.navigation();
			UiUtils.makeText(this,"订单支付异常");
			this.finish();
		}
		// Stops the 8-second timer so it does not show the status page a second time. For example,
		// if the event arrives after 3 seconds, only this branch navigates.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
    	// Replacing the stored intent makes getIntent return the newest WeChat result.
    	setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// The order number is read again from preferences on every response.
		orderNo = PreferenceUtils.getString3("currentOrderNo");
		Logger.e(FastJsonUtils.INSTANCE.toJsonString(resp));
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				/**
				 * 避免直接finish页面 尝试加延的关闭
				 */
				countDownTimer = new CountDownTimer(8000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						BaseApplication.getInstance().getAppComponent().appManager().killActivity(PayOrderActivity.class);
						EventBus.getDefault().post(new RefreshOrderListEvent(orderNo));
						ARouter.getInstance().build("/app/PayStatusActivity")
								.withString("orderNo", orderNo)
								.withString("status", "01")
								.navigation();
						UiUtils.makeText(WXPayEntryActivity.this,"支付成功");
						WXPayEntryActivity.this.finish();

					}
				}.start();
				if (!TextUtils.isEmpty(orderNo)) {
					// The success report is sent without waiting for it: the reply and any error
					// are ignored, and navigation depends only on the timer or a status event.
					NetUtils.payCallBack(BaseApplication.getInstance().getAppComponent().repositoryManager(), orderNo, "01").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(BaseJson o) {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});

				} else {
					// With no order number there is nothing to report or wait for, so the timer is
					// dropped and the user goes to MainActivity.
					countDownTimer.cancel();
					ArmsUtils.snackbarText("支付成功");
					UiUtils.startActivity(MainActivity.class);
				}


				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				BaseApplication.getInstance().getAppComponent().appManager().killActivity(PayOrderActivity.class);
				if (!TextUtils.isEmpty(orderNo)) {
					// Reports "13" without waiting for the reply. The order detail screen opens
					// right away.
					NetUtils.payCallBack(BaseApplication.getInstance().getAppComponent().repositoryManager(), orderNo, "13").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(BaseJson o) {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
					ARouter.getInstance().build("/app/NewOrderDetailActivity")
							.withString("orderNo",orderNo)
							.navigation();
					UiUtils.makeText(WXPayEntryActivity.this,"用户取消");
					this.finish();
				} else {
					// With no order number, the fail layout is shown and MainActivity is started,
					// but this activity is not finished here.
					mLlFailLayout.setVisibility(View.VISIBLE);
					mLlSuccessLayout.setVisibility(View.GONE);
					mTvFailTitle.setText("用户取消支付");
					ArmsUtils.snackbarText("用户取消支付");
					UiUtils.startActivity(MainActivity.class);
				}

				break;
			case BaseResp.ErrCode.ERR_COMM:
				mLlFailLayout.setVisibility(View.VISIBLE);
				mLlSuccessLayout.setVisibility(View.GONE);
				mTvFailTitle.setText("支付异常，请换其他付款方式或稍后再试");
				BaseApplication.getInstance().getAppComponent().appManager().killActivity(PayOrderActivity.class);

				if (!TextUtils.isEmpty(orderNo)) {
					// Here navigation waits for the server. Both onNext and onError open the
					// status page with "08", while onComplete does nothing, so a stream that
					// completes without emitting leaves this screen open.
					NetUtils.payCallBack(BaseApplication.getInstance().getAppComponent().repositoryManager(), orderNo, "08").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseJson>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(BaseJson o) {
							ARouter.getInstance().build("/app/PayStatusActivity")
									.withString("orderNo", orderNo)
									.withString("status", "08")
									.navigation();
							UiUtils.makeText(WXPayEntryActivity.this,"支付异常");
							WXPayEntryActivity.this.finish();
						}

						@Override
						public void onError(Throwable e) {
							ARouter.getInstance().build("/app/PayStatusActivity")
									.withString("orderNo", orderNo)
									.withString("status", "08")
									.navigation();
							UiUtils.makeText(WXPayEntryActivity.this,"支付异常");
							WXPayEntryActivity.this.finish();
						}

						@Override
						public void onComplete() {

						}
					});

				} else {
					mLlFailLayout.setVisibility(View.VISIBLE);
					mLlSuccessLayout.setVisibility(View.GONE);
					mTvFailTitle.setText("支付异常");
					ArmsUtils.snackbarText("支付异常");
					UiUtils.startActivity(MainActivity.class);
				}

				break;
			// Other error codes only show the fail layout: nothing is reported and nothing
			// navigates.
			default:
				mLlFailLayout.setVisibility(View.VISIBLE);
				mLlSuccessLayout.setVisibility(View.GONE);
				mTvFailTitle.setText("支付异常，请换其他付款方式或稍后再试");
				break;
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_pay_result;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}
}
