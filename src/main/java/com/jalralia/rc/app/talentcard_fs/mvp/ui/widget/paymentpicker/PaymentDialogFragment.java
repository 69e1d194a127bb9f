/*
 * Shows a bottom-anchored payment dialog that moves between four panels in one window: order
 * details, a payment-method picker, a password keypad, and a paying/result view. The host sets it
 * up through the chained setters before showing it. onCreateView reads the cancel flags and wires
 * the click, keypad and password listeners, and onStart sizes the window from the stored scales
 * and fills in the order text. The shared click listener switches between details and picker,
 * while the public show methods, called by the host, move on to password, loading, and success or
 * error. User actions reach the host through OnPaymentDialogFragmentListener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.widget.OneDrawable;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;
import me.jessyan.armscomponent.commonres.view.dialog.utils.StatusBarUtils;
import me.jessyan.armscomponent.commonres.view.progress.LoadingErrorTickView;
import me.jessyan.armscomponent.commonres.view.progress.LoadingProgressView;
import me.jessyan.armscomponent.commonres.view.progress.LoadingSuccessTickView;

/**
 * One instance holds one order; every panel lives in the same inflated layout and only their
 * visibility and animations change.
 */
public class PaymentDialogFragment extends DialogFragment {

    /**
     * ButterKnife fills these views in onCreateView and unbinds them in onDestroyView. Any method
     * that touches them, including the public show methods, is only valid between those two calls.
     */
    @BindView(R.id.iv_pay_back)
    ImageView mIvPayBack;
    @BindView(R.id.tv_pay_title)
    TextView mTvPayTitle;
    @BindView(R.id.iv_pay_cancel)
    ImageView mIvPayCancel;
    @BindView(R.id.tv_pay_typename)
    TextView mTvPayTypename;
    @BindView(R.id.tv_pay_ordermoney)
    TextView mTvPayOrdermoney;
    @BindView(R.id.tv_pay_ordernum)
    TextView mTvPayOrdernum;
    @BindView(R.id.tv_pay_havemoney)
    TextView mTvPayHavemoney;
    @BindView(R.id.btn_pay_money)
    Button mBtnPayMoney;
    @BindView(R.id.iv_pay_type_qianbao)
    ImageView mIvPayTypeQianbao;
    @BindView(R.id.tv_pay_type_qianbao)
    TextView mTvPayTypeQianbao;
    @BindView(R.id.tv_pay_type_qianbao_msg)
    TextView mTvPayTypeQianbaoMsg;
    @BindView(R.id.rl_pay_type_qianbao)
    RelativeLayout mRlPayTypeQianbao;
    @BindView(R.id.iv_pay_type_shouyintai)
    ImageView mIvPayTypeShouyintai;
    @BindView(R.id.tv_pay_type_shouyintai)
    TextView mTvPayTypeShouyintai;
    @BindView(R.id.tv_pay_type_shouyintai_msg)
    TextView mTvPayTypeShouyintaiMsg;
    @BindView(R.id.rl_pay_type_shouyintai)
    RelativeLayout mRlPayTypeShouyintai;
    @BindView(R.id.iv_pay_type_rencaika)
    ImageView mIvPayTypeRencaika;
    @BindView(R.id.tv_pay_type_rencaika)
    TextView mTvPayTypeRencaika;
    @BindView(R.id.tv_pay_type_rencaika_msg)
    TextView mTvPayTypeRencaikaMsg;
    @BindView(R.id.rl_pay_type_rencaika)
    AutoRelativeLayout mRlPayTypeRencaika;
    @BindView(R.id.sv_pay_type)
    ScrollView mSvPayType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout mRlPayType;
    /**
     * The password display, fed key by key from the keyboard view below and reporting its content
     * through mResultListener.
     */
    @BindView(R.id.piv_pay_input_text)
    PasswordInputView mPivPayInputText;
    @BindView(R.id.piv_pay_input_keyboard)
    PasswordKeyboardView mPivPayInputKeyboard;
    @BindView(R.id.rl_pay_input)
    RelativeLayout mRlPayInput;
    @BindView(R.id.ll_pay_main)
    LinearLayout mLlPayMain;
    @BindView(R.id.rl_pay_loading)
    RelativeLayout mRlPayLoading;
    @BindView(R.id.tv_pay_loading_msg)
    TextView mTvPayLoadingMsg;
    @BindView(R.id.lpv_pay_loading_loading)
    LoadingProgressView mLpvPayLoadingLoading;
    @BindView(R.id.lst_pay_loading_success)
    LoadingSuccessTickView mLstPayLoadingSuccess;
    @BindView(R.id.lst_pay_loading_error)
    LoadingErrorTickView mLstPayLoadingError;

    /**
     * Read only in onCreateView, so changing it after the dialog is shown has no effect.
     */
    private boolean mCancel = true;
    private boolean mCancelBack = true; // back键能否关闭对话框
    /**
     * 0 means WRAP_CONTENT in onStart; the default 1 gives the full screen width.
     */
    private float mWidthScale = 1f;
    /**
     * Defaults to 0, which leaves the window height at WRAP_CONTENT unless heightScale is called.
     */
    private float mHeightScale;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Screen height minus the status bar, set in onCreateView; onStart scales from this value.
     */
    private float mMaxHeight;
    private Unbinder unbinder;
    /**
     * The four animations are loaded once and each is shared by several panels, so a "right to
     * left out" plays on whichever panel is leaving.
     */
    private Animation mAnimLeftToRightIn;
    private Animation mAnimLeftToRightOut;
    private Animation mAnimRightToLeftIn;
    private Animation mAnimRightToLeftOut;
    private String mOrderNo;
    private String mAmount;
    private String mBalanceStr;
    /**
     * Type code shared by initData, the picker clicks and onOtherPaymentType: 0 shows "钱包支付", 1
     * "人才卡支付", 2 "银行卡支付".
     */
    private int mPayType = 0;
    private String mTag = getClass().getSimpleName();


    /**
     * May stay null; every call site checks for null before reporting.
     */
    private OnPaymentDialogFragmentListener mOnPaymentDialogFragmentListener;

    /**
     * The framework uses this no-arg constructor when it recreates the fragment. Settings from the
     * chained setters live only in fields and are not saved to a Bundle, so they are not restored.
     */
    @SuppressLint("ValidFragment")
    public PaymentDialogFragment() {
    }

    /**
     * Runs from onStart, so it rewrites the title and type label each time the dialog starts,
     * whatever panel is showing.
     */
    private void initData() {
        mTvPayTitle.setText("订单详情");
        // Type codes outside 0–2 leave the label text from the layout unchanged.
        if (mPayType == 0) {
            mTvPayTypename.setText("钱包支付");
        } else if (mPayType == 1) {
            mTvPayTypename.setText("人才卡支付");
        } else if (mPayType == 2) {
            mTvPayTypename.setText("银行卡支付");
        }
        if (!TextUtils.isEmpty(mOrderNo))
            mTvPayOrdernum.setText(mOrderNo);
        // Null or empty values are skipped, so the views keep their layout text. The same amount
        // goes into both the order total and the amount-to-pay view.
        if (!TextUtils.isEmpty(mAmount)) {
            mTvPayOrdermoney.setText("¥ " + mAmount);
            mTvPayHavemoney.setText("¥ " + mAmount);
        }
        // The balance only changes the row with id rl_pay_type_qianbao; it is not compared with
        // the amount.
        if (!TextUtils.isEmpty(mBalanceStr)) {
            mTvPayTypeQianbao.setText("钱包支付");
            mTvPayTypeQianbaoMsg.setText("¥ " + mBalanceStr);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, dp 20 at density
     * 2.75 gives 55.5, which casts to 55.
     */
    public int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getAmount() {
        return mAmount;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    // 设置高度比例
    public PaymentDialogFragment heightScale(float heightScale) {
        // 0 keeps WRAP_CONTENT, 1 uses all of mMaxHeight, and any other value multiplies
        // mMaxHeight in onStart.
        this.mHeightScale = heightScale;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before onStart, because it sets mDisplayMetrics and mMaxHeight, which onStart
     * reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉窗口标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置背景昏暗度
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setDimAmount(0.4f);
        // 弹出动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnim_OnBottom;
        // 设置返回键和点击外部是否可以关闭对话框
        getDialog().setCancelable(mCancelBack);
        // Both cancel flags are applied here, so setCancelables and setCanceledOnTouchOutsides
        // must be called before show. A touch-outside cancel does not go through onCancelPayment.
        getDialog().setCanceledOnTouchOutside(mCancel);

        // 重写 back键 拦截事件
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // This listener runs before the dialog's own back handling, so back dismisses here and
            // reports a cancel only while setCancelables has not turned it off.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 返回键抬起时交给系统处理，首次按下时关闭对话框并回调取消支付
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Returning false on key-up leaves the release to the dialog. The dismiss
                    // below runs only on the first key-down.
                    return false;
                } else if (mCancelBack && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    dismiss();
                    if (mOnPaymentDialogFragmentListener != null)
                        mOnPaymentDialogFragmentListener.onCancelPayment();
                    return true;
                } else { // 放行事件
                    return false;
                }
            }
        });

        View view = inflater.inflate(R.layout.dialogfragment_payment, container);
        unbinder = ButterKnife.bind(this, view);

        // 设置高度时使用
        mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
        // Example: heightPixels 2000 and a 60-pixel status bar give mMaxHeight 1940.
        mMaxHeight = mDisplayMetrics.heightPixels - StatusBarUtils.getStatusBarHeight(getActivity()); // 规定对话框不能超过这个高度

        // 设置点击事件
        // 回退
        mIvPayBack.setOnClickListener(mListener);
        // 关闭
        mIvPayCancel.setOnClickListener(mListener);
        // 设置密码输入框边距
        ((RelativeLayout.LayoutParams) mPivPayInputText.getLayoutParams()).setMargins(dp2px(20), dp2px(20), dp2px(20), dp2px(20));

        // 支付方式
        mRlPayType.setBackgroundDrawable(CornerUtils.whiteCornerSelector(getActivity(), 8));
        // Tapping the method row on the details panel opens the picker; the listener below handles
        // the switch.
        mRlPayType.setOnClickListener(mListener);

        // 支付
        mBtnPayMoney.setOnClickListener(mListener);
        // 初始化动画
        mAnimLeftToRightIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_left_in);
        // Left-in/out play when returning to the details panel, and right-in/out when moving
        // forward to the picker, password or loading panel.
        mAnimLeftToRightOut = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_left_out);
        mAnimRightToLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.public_anim_right_in);
        mAnimRightToLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.public_anim_right_out);

        mRlPayTypeQianbao.setBackgroundDrawable(OneDrawable.createBgDrawableWithDarkMode(getActivity(), R.color.colorWhite));
        mRlPayTypeQianbao.setOnClickListener(mListener);
        mRlPayTypeShouyintai.setBackgroundDrawable(OneDrawable.createBgDrawableWithDarkMode(getActivity(), R.color.colorWhite));
        mRlPayTypeShouyintai.setOnClickListener(mListener);
        mRlPayTypeRencaika.setBackgroundDrawable(OneDrawable.createBgDrawableWithDarkMode(getActivity(), R.color.colorWhite));
        mRlPayTypeRencaika.setOnClickListener(mListener);

        // 初始化密码输入框
        mPivPayInputText.setThickness(dp2px(1));
        // Password changes reach the host through mResultListener; this class never checks the
        // password itself.
        mPivPayInputText.setOnResultListener(mResultListener);
        // 设置软键盘监听
        mPivPayInputKeyboard.setOnPasswordKeyboardItemClickListener(mOnPasswordKeyboardItemClickListener);

        // 设置加载视图的大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px(80), dp2px(80));
        // One LayoutParams object is shared by all three progress views, so all get the same 80 dp
        // square.
        mLpvPayLoadingLoading.setLayoutParams(params);
        mLpvPayLoadingLoading.setThickness(dp2px(4));
        mLstPayLoadingSuccess.setLayoutParams(params);
        mLstPayLoadingSuccess.setThickness(dp2px(4));
        mLstPayLoadingError.setLayoutParams(params);
        mLstPayLoadingError.setThickness(dp2px(4));

        // Starts on the details panel with the other three hidden; every later switch keeps
        // exactly one panel visible.
        mLlPayMain.setVisibility(View.VISIBLE);
        mSvPayType.setVisibility(View.GONE);
        mRlPayInput.setVisibility(View.GONE);
        mRlPayLoading.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unbinding clears the bound view fields, after which the show methods can no longer
            // be used.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * 按比例设置对话框宽高，并贴底显示
     */
    @Override
    public void onStart() {
        super.onStart();

        // getDialog is non-null here because onCreateView already used it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        int width, height;
        // With the default scale of 1, the width equals widthPixels.
        if (mWidthScale == 0)
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        else
            width = (int) (mDisplayMetrics.widthPixels * mWidthScale);
        // With the mMaxHeight example of 1940, a scale of 0.6 gives (int) 1164.0 = 1164 pixels; a
        // scale of 0 keeps WRAP_CONTENT.
        if (mHeightScale == 0)
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        else
            height = (int) (mHeightScale != 1 ? mMaxHeight * mHeightScale : mMaxHeight);

        layoutParams.width = width;
        layoutParams.height = height;
        // Anchors the window to the screen bottom, matching the DialogAnim_OnBottom entry
        // animation set in onCreateView.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // 初始化一开始的数据
        initData();
    }

    /**
     * Also decides whether the custom key listener dismisses on back and reports onCancelPayment.
     */
    public PaymentDialogFragment setCancelables(boolean cancel) {
        this.mCancelBack = cancel; // 设置back键能否关闭对话框
        return this;
    }

    /**
     * 设置点击外部是否可以关闭对话框
     */
    public PaymentDialogFragment setCanceledOnTouchOutsides(boolean cancel) {
        // Controls only touch-outside dismissal, which never calls the listener.
        this.mCancel = cancel;
        return this;
    }

    /**
     * Store before show; events fired while it is null are dropped.
     */
    public PaymentDialogFragment setOnPaymentDialogFragmentListener(OnPaymentDialogFragmentListener onPaymentDialogFragmentListener) {
        this.mOnPaymentDialogFragmentListener = onPaymentDialogFragmentListener;
        return this;
    }

    /**
     * 设置宽度比例
     */
    public PaymentDialogFragment widthScale(float widthScale) {
        // Pass 0 for WRAP_CONTENT; the value is read only in onStart.
        this.mWidthScale = widthScale;
        return this;
    }

    /**
     * 设置订单信息
     */
    public PaymentDialogFragment setOrderMasg(int payType, String orderNo, String amount, String balanceStr) {
        // Stored only. The text reaches the views when onStart calls initData, so calling this
        // after show takes effect on the next onStart.
        this.mPayType = payType;
        this.mOrderNo = orderNo;
        this.mAmount = amount;
        this.mBalanceStr = balanceStr;
        return this;
    }

    /**
     * 从支付页面 => 密码输入
     */
    public void showPayMainToPayInput() {
        // Called by the host, for example after onOtherPaymentType. The details panel slides out
        // left and the password panel slides in from the right.
        mLlPayMain.startAnimation(mAnimRightToLeftOut);
        mLlPayMain.setVisibility(View.GONE);
        mRlPayInput.startAnimation(mAnimRightToLeftIn);
        mRlPayInput.setVisibility(View.VISIBLE);
        mTvPayTitle.setText("请输入密码");
    }

    /**
     * 从加载动画 => 密码输入
     */
    public void showPayLoadingToPayInput() {
        // The entry is cleared first, so a retry after a failed payment starts with an empty
        // password.
        mPivPayInputText.clearResult();
        mRlPayLoading.startAnimation(mAnimLeftToRightOut);
        mRlPayLoading.setVisibility(View.GONE);
        mRlPayInput.startAnimation(mAnimLeftToRightIn);
        mRlPayInput.setVisibility(View.VISIBLE);
        mTvPayTitle.setText("请输入密码");
    }

    /**
     * 加载动画
     */
    public void showPayLoading() {
        // Resets the result views so only the spinner shows, even when an earlier attempt ended in
        // success or error.
        mRlPayInput.startAnimation(mAnimRightToLeftOut);
        mRlPayInput.setVisibility(View.GONE);
        mRlPayLoading.startAnimation(mAnimRightToLeftIn);
        mRlPayLoading.setVisibility(View.VISIBLE);

        mLpvPayLoadingLoading.setVisibility(View.VISIBLE);
        mLstPayLoadingSuccess.setVisibility(View.GONE);
        mLstPayLoadingError.setVisibility(View.GONE);

        mLpvPayLoadingLoading.setIndeterminate(true);
        mLpvPayLoadingLoading.startAnimation();

        mTvPayTitle.setText("支付中");
        mTvPayLoadingMsg.setText("正在支付，请稍候");
    }

    /**
     * 显示支付失败
     */
    public void showPayError(String msg) {
        // Stops the indeterminate spin before hiding the spinner, then plays the error tick with
        // the host's message.
        mLpvPayLoadingLoading.setIndeterminate(false);
        mLpvPayLoadingLoading.startAnimation();
        mLpvPayLoadingLoading.setVisibility(View.GONE);
        mLstPayLoadingSuccess.setVisibility(View.GONE);
        mLstPayLoadingError.setVisibility(View.VISIBLE);
        mLstPayLoadingError.startAnimation();

        mTvPayLoadingMsg.setText(msg);
    }

    /**
     * 显示支付成功
     */
    public void showPaySuccess(String msg) {
        // Mirrors showPayError but shows the success tick. The dialog stays open until the host or
        // the user closes it.
        mLpvPayLoadingLoading.setIndeterminate(false);
        mLpvPayLoadingLoading.startAnimation();
        mLpvPayLoadingLoading.setVisibility(View.GONE);
        mLstPayLoadingSuccess.setVisibility(View.VISIBLE);
        mLstPayLoadingError.setVisibility(View.GONE);
        mLstPayLoadingSuccess.startAnimation();

        mTvPayLoadingMsg.setText(msg);
    }

    /**
     * Maps keyboard keys onto the password view.
     */
    PasswordKeyboardView.OnPasswordKeyboardItemClickListener mOnPasswordKeyboardItemClickListener = new PasswordKeyboardView.OnPasswordKeyboardItemClickListener() {
        @Override
        public void OnPasswordKeyboardItemClick(AdapterView<?> parent, View view, int position, long id, String key) {
            // The "." key is ignored, "C" calls removeResult, and any other key string is passed
            // to addResult as it is.
            if (".".equals(key))
                return;
            if ("C".equals(key)) {
                mPivPayInputText.removeResult();
            } else
                mPivPayInputText.addResult(key);
        }
    };

    /**
     * 密码输入监听
     */
    PasswordInputView.OnResultListener mResultListener = new PasswordInputView.OnResultListener() {

        // Forwards every result the password view reports, with its count, to the host; deciding
        // when to submit is left to the host.
        @Override
        public void onResultStr(int count, String password) {
            if (mOnPaymentDialogFragmentListener != null)
                mOnPaymentDialogFragmentListener.onPasswordInput(count, password);
        }

    };

    /**
     * 事件监听
     */
    View.OnClickListener mListener = new View.OnClickListener() {

        // Every view wired in onCreateView routes here, dispatched by view id.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_pay_type_qianbao:
                    // Each picker row sets the type code, updates the label, and slides back to
                    // the details panel, hiding the back icon again.
                    mPayType = 0;
                    mTvPayTypename.setText("钱包支付");
                    // 从选择支付渠道 => 支付主页面
                    mIvPayBack.setVisibility(View.GONE);
                    mSvPayType.startAnimation(mAnimLeftToRightOut);
                    mSvPayType.setVisibility(View.GONE);
                    mLlPayMain.startAnimation(mAnimLeftToRightIn);
                    mLlPayMain.setVisibility(View.VISIBLE);
                    mTvPayTitle.setText("订单详情");
                    break;
                case R.id.rl_pay_type_shouyintai:
                    mPayType = 2;
                    mTvPayTypename.setText("银行卡支付");
                    // 从选择支付渠道 => 支付主页面
                    mIvPayBack.setVisibility(View.GONE);
                    mSvPayType.startAnimation(mAnimLeftToRightOut);
                    mSvPayType.setVisibility(View.GONE);
                    mLlPayMain.startAnimation(mAnimLeftToRightIn);
                    mLlPayMain.setVisibility(View.VISIBLE);
                    mTvPayTitle.setText("订单详情");
                    break;
                case R.id.rl_pay_type_rencaika:
                    mPayType = 1;
                    mTvPayTypename.setText("人才卡支付");
                    // 从选择支付渠道 => 支付主页面
                    mIvPayBack.setVisibility(View.GONE);
                    mSvPayType.startAnimation(mAnimLeftToRightOut);
                    mSvPayType.setVisibility(View.GONE);
                    mLlPayMain.startAnimation(mAnimLeftToRightIn);
                    mLlPayMain.setVisibility(View.VISIBLE);
                    mTvPayTitle.setText("订单详情");
                    break;
                case R.id.btn_pay_money:
                    // Only reports the current type code; it does not change panels, so the host
                    // must call showPayMainToPayInput or another show method.
                    if (mOnPaymentDialogFragmentListener != null) {
                        mOnPaymentDialogFragmentListener.onOtherPaymentType(mPayType);
                    }
                    break;
                // The back icon is visible only while the picker is open, so this always returns
                // from the picker to the details panel.
                case R.id.iv_pay_back:
                    /**
                     * 回退
                     */
                    mIvPayBack.setVisibility(View.GONE);
                    // 从选择支付渠道 => 支付主页面
                    mSvPayType.startAnimation(mAnimLeftToRightOut);
                    mSvPayType.setVisibility(View.GONE);
                    mLlPayMain.startAnimation(mAnimLeftToRightIn);
                    mLlPayMain.setVisibility(View.VISIBLE);
                    mTvPayTitle.setText("订单详情");
                    break;
                case R.id.iv_pay_cancel:
                    /**
                     * 关闭
                     */
                    dismiss();
                    // Dismisses first, then reports the cancel, the same order the back key uses.
                    if (mOnPaymentDialogFragmentListener != null) {
                        mOnPaymentDialogFragmentListener.onCancelPayment();
                    }
                    break;
                // Shows the back icon so the user can leave the picker without changing the type.
                case R.id.rl_pay_type:
                    /**
                     * 修改支付方式
                     */
                    mIvPayBack.setVisibility(View.VISIBLE);
                    // 从支付主页面 => 选择支付渠道
                    mLlPayMain.startAnimation(mAnimRightToLeftOut);
                    mLlPayMain.setVisibility(View.GONE);
                    mSvPayType.startAnimation(mAnimRightToLeftIn);
                    mSvPayType.setVisibility(View.VISIBLE);
                    mTvPayTitle.setText("请选择支付方式");
                    break;
            }
        }
    };

    // 支付对话框回调
    public interface OnPaymentDialogFragmentListener {
        // 密码输入回调
        void onPasswordInput(int count, String passwordStr);

        // 点击支付按钮回调，传入当前支付方式
        void onOtherPaymentType(int type);

        // 取消支付回调
        void onCancelPayment();
    }
}
