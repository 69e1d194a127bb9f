/*
 * Shows a bottom-anchored dialog where the user types a payment password on a custom keypad, with
 * an optional title and amount. Callers configure it through chainable setters: cancel flags take
 * effect only before onCreateView, while title, amount and size scales take effect at onStart.
 * Keypad taps go through mOnPasswordKeyboardItemClickListener into the PasswordInputView, whose
 * results pass via mResultListener to the caller's onPasswordInput. Closing by the cancel icon or
 * the back key dismisses and then calls onCancelDialogFragment. After a rejected password, the
 * caller invokes setFalsePsw while the views are still bound.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomLinearLayout;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;
import me.jessyan.armscomponent.commonres.view.dialog.utils.StatusBarUtils;

public class PaymentKeyboardDialogFragment extends DialogFragment {

    //标题
    private String mTitle;

    //钱
    private String mMoney;

    //dialogfragment的tag
    private String mTag;

    @BindView(R.id.iv_pay_back)
    ImageView mIvPayBack;
    @BindView(R.id.tv_pay_title)
    TextView mTvPayTitle;
    @BindView(R.id.iv_pay_cancel)
    ImageView mIvPayCancel;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.piv_pay_input_text)
    PasswordInputView mPivPayInputText;
    @BindView(R.id.piv_pay_input_keyboard)
    PasswordKeyboardView mPivPayInputKeyboard;
    @BindView(R.id.rl_pay_input)
    RelativeLayout mRlPayInput;
    private Unbinder unbinder;
    @BindView(R.id.ll_psw_layout)
    CustomLinearLayout mLlPswLayout;

    @BindView(R.id.rl_forget_tips)
    CustomRelativeLayout mRlForgetTips;

    /**
     * 构造方法
     */
    @SuppressLint("ValidFragment")
    public PaymentKeyboardDialogFragment( ) {
        // The tag is the simple class name, "PaymentKeyboardDialogFragment".
        mTag = getClass().getSimpleName();
    }

    /**
     * Both cancel flags default to true and are read only in onCreateView, so changing them
     * afterwards has no effect on the dialog.
     */
    private boolean mCancel = true;
    private boolean mCancelBack = true;

    /**
     * Height scale 0 (the default) wraps content, 1 uses the full usable height, and any other
     * value is a fraction of it; width scale 0 wraps content, while the default 1.0 spans the
     * screen.
     */
    private float mHeightScale;
    private float mWidthScale = 1.0f;

    /**
     * 监听接口
     */
    private OnPaymentKeyboardDialogFragmentListener mOnPaymentKeyboardDialogFragmentListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog exists but is not yet shown, so window setup happens here. The background
        // becomes fully transparent, the area behind is dimmed to 40 percent, and the
        // DialogAnim_OnBottom style is used for the window animations.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //添加window背景色的透明度
        getDialog().getWindow().setDimAmount(0.4f);  //背景色深浅
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnim_OnBottom;  //动画

        // 系统回退按钮是否可以关闭
        getDialog().setCancelable(mCancelBack);

        // 外部是否可以点击关闭
        getDialog().setCanceledOnTouchOutside(mCancel);
        // The back key is handled here because only this path notifies the listener; plain
        // cancelling would not call onCancelDialogFragment.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key-up passes through unhandled. Only the first key-down (repeat count 0)
                // acts, so holding the key does not dismiss twice, and nothing happens when
                // mCancelBack is false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    //返回按钮-松开事件，不处理
                    return false;
                }else if (mCancelBack && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    //返回按钮-按下事件：关闭dialog并回调取消
                    PaymentKeyboardDialogFragment.this.dismiss();
                    if (mOnPaymentKeyboardDialogFragmentListener != null) {
                        mOnPaymentKeyboardDialogFragmentListener.onCancelDialogFragment();
                    }
                    // Returning true consumes the key-down, so the dialog's default back handling
                    // does not also run.
                    return true;
                }
                return false;
            }

        });

        // Every @BindView field stays null until ButterKnife.bind returns.
        View mView = inflater.inflate(R.layout.dialogfragment_payment_keyboard, container);
        unbinder = ButterKnife.bind(this, mView);


        mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
        // The usable height is the screen height minus the status bar, e.g. 1920 px minus a 60 px
        // bar gives 1860; onStart scales this value.
        mMaxHeight = mDisplayMetrics.heightPixels- StatusBarUtils.getStatusBarHeight(getActivity());

                //点击侦听
                mIvPayCancel.setOnClickListener(mListener);


                //布局参数
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mTvPayMoney
                        .getLayoutParams();
                LinearLayout.LayoutParams mPivPayInputTextLP = (LinearLayout.LayoutParams) mPivPayInputText
                        .getLayoutParams();

                //边框宽度
                mPivPayInputText.setThickness(dp2px(1));

                //点击侦听
                mPivPayInputText.setOnResultListener(mResultListener);
                // The cancel icon was given mListener above; keypad taps feed the input view,
                // whose results reach mResultListener.
                mPivPayInputKeyboard.setOnPasswordKeyboardItemClickListener(mOnPasswordKeyboardItemClickListener);



        return mView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Exceptions from unbind, including the IllegalStateException thrown when the bindings
            // are already cleared, are swallowed.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on every start and relies on mDisplayMetrics and mMaxHeight, which onCreateView sets
     * earlier in the fragment lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();

        int screenWidth = 0;
        // Exactly 0 selects WRAP_CONTENT; otherwise width is the screen width times the scale,
        // e.g. 1080 px × 1.0 = 1080.
        if (mWidthScale == 0) {
            screenWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            screenWidth = (int) (mDisplayMetrics.widthPixels * mWidthScale);
        }


        int screenHeight = 0;
        // With a usable height of 1860, scale 1 gives 1860 and 0.5 gives 930 px; the cast
        // truncates any fraction.
        if (mHeightScale == 0) {
            screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            if (mHeightScale == 1) {
                screenHeight = (int) mMaxHeight;
            } else {
                screenHeight = (int) (mMaxHeight * mHeightScale);
            }
        }

        attr.width = screenWidth;
        attr.height = screenHeight;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);


        // Called here rather than in onCreateView, so a title or amount set before start still
        // shows.
        initData();

    }


    /**
     * dp转px
     *
     * @param value
     * @return
     */
    public int dp2px(float value) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, e.g. 1 dp at density 3.0 gives 3.5,
        // which becomes 3 px.
        return (int) (value * scale + 0.5f);
    }

    /**
     * 显示高度占总屏幕高度比例
     *
     * @param mHeightScale
     * @return
     */
    public PaymentKeyboardDialogFragment heightScale(float mHeightScale) {
        // Takes effect at the next onStart; returns this for chaining.
        this.mHeightScale = mHeightScale;
        return this;
    }

    /**
     * 显示宽度占总屏幕宽度比例
     *
     * @param mWidthScale
     * @return
     */
    public PaymentKeyboardDialogFragment widthScale(float mWidthScale) {
        this.mWidthScale = mWidthScale;
        return this;
    }


    /**
     * 点击侦听
     */
    View.OnClickListener mListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Dismisses first, then tells the caller.
                case R.id.iv_pay_cancel://取消
                    PaymentKeyboardDialogFragment.this.dismiss();
                    if (mOnPaymentKeyboardDialogFragmentListener != null) {
                        mOnPaymentKeyboardDialogFragmentListener.onCancelDialogFragment();
                    }
                    break;
            }
        }
    };

    /**
     * 系统回退按钮是否可以关闭
     *
     * @param mCancelBack
     * @return
     */
    public PaymentKeyboardDialogFragment setCancelables(boolean mCancelBack) {
        // Read in onCreateView both for setCancelable and for the custom back-key handling.
        this.mCancelBack = mCancelBack;
        return this;
    }

    /**
     * 外部是否可以点击关闭
     *
     * @param mCancel
     * @return
     */
    public PaymentKeyboardDialogFragment setCanceledOnTouchOutsides(boolean mCancel) {
        // A cancel by outside touch does not call onCancelDialogFragment.
        this.mCancel = mCancel;
        return this;
    }


    /**
     * 初始化
     */
    private void initData() {
        mTvPayTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        // A null or empty amount hides the amount view; otherwise it is prefixed, e.g. "12.50"
        // shows as "¥ 12.50".
        if (TextUtils.isEmpty(mMoney)) {
            mTvPayMoney.setVisibility(View.GONE);
        } else {
            mTvPayMoney.setVisibility(View.VISIBLE);
            mTvPayMoney.setText("¥ " + mMoney);
        }
    }


    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public PaymentKeyboardDialogFragment setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * 设置钱
     *
     * @param money
     * @return
     */
    public PaymentKeyboardDialogFragment setMoney(String money) {
        this.mMoney = money;
        return this;
    }

    /**
     * 密码错误
     */
    public void setFalsePsw(){
        // Needs bound views, so it must be called between onCreateView and onDestroyView. It
        // reveals the forgot-password tip, calls clearResult on the input view, and shakes the
        // password row.
        mRlForgetTips.setVisibility(View.VISIBLE);
        mPivPayInputText.clearResult();
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake); //加载动画资源文件
        mLlPswLayout.startAnimation(shake); //给组件播放动画效果

    }

    /**
     * 设置接口
     *
     * @param paysheetDialogFragmentListener
     * @return
     */
    public PaymentKeyboardDialogFragment setOnPaymentKeyboardDialogFragmentListener(OnPaymentKeyboardDialogFragmentListener paysheetDialogFragmentListener) {
        this.mOnPaymentKeyboardDialogFragmentListener = paysheetDialogFragmentListener;

        return this;
    }

    /**
     * onPasswordInput receives the length and text reported by the input view;
     * onCancelDialogFragment follows a dismiss by the cancel icon or the back key.
     */
    public interface OnPaymentKeyboardDialogFragmentListener {

        // 输入的字符串
        void onPasswordInput(int pos, String str);

        //取消按钮
        void onCancelDialogFragment();

    }

    /**
     *  屏幕显示信息
     */
    private DisplayMetrics mDisplayMetrics;

    /**
     *  最大高度
     */
    private float mMaxHeight;

    /**
     * 输入框监听
     */
    PasswordInputView.OnResultListener mResultListener = new PasswordInputView.OnResultListener() {
        @Override
        public void onResultStr(int length, String str) {
            if (mOnPaymentKeyboardDialogFragmentListener!=null){
                mOnPaymentKeyboardDialogFragmentListener.onPasswordInput(length, str);
            }
        }
    };

    /**
     * 键盘监听
     */
    PasswordKeyboardView.OnPasswordKeyboardItemClickListener mOnPasswordKeyboardItemClickListener = new PasswordKeyboardView.OnPasswordKeyboardItemClickListener() {
        @Override
        public void OnPasswordKeyboardItemClick(AdapterView<?> parent, View view, int position, long id, String key) {
            // The "." key is ignored, "C" goes to removeResult, and every other key goes to
            // addResult.
            if (".".equals(key)) {
            } else if ("C".equals(key)) {
                mPivPayInputText.removeResult();
            } else {
                mPivPayInputText.addResult(key);
            }
        }
    };

}
