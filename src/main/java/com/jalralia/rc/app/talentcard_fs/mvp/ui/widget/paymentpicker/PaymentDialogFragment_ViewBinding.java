/*
 * Wires 31 views of one payment dialog layout into PaymentDialogFragment's fields, and later
 * clears them. The constructor looks up each view by resource id in the given root, checks it
 * against its expected type, and stores it straight into the target's field. unbind drops the
 * target reference and nulls those same fields. The constructor must run against an inflated
 * layout before the fragment touches any of these fields. unbind may run only once per binding,
 * because a second call throws.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.progress.LoadingErrorTickView;
import me.jessyan.armscomponent.commonres.view.progress.LoadingProgressView;
import me.jessyan.armscomponent.commonres.view.progress.LoadingSuccessTickView;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; null here means the bindings were
     * already cleared.
     */
    private PaymentDialogFragment target;

    /**
     * Must run on the UI thread, with source being the inflated root that holds every id below.
     * Each lookup fails with an error naming the field in its description string if the id is
     * absent or the view has another type, so a layout change that drops or retypes any of these
     * views breaks construction.
     */
    @UiThread
    public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {
        this.target = target;

        // Each lookup is independent of the others, so their order does not matter; adding a field
        // means adding a lookup here and a matching null in unbind.
        target.mIvPayBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_back, "field 'mIvPayBack'", ImageView.class);
        target.mTvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mTvPayTitle'", TextView.class);
        target.mIvPayCancel = Utils.findRequiredViewAsType(source, R.id.iv_pay_cancel, "field 'mIvPayCancel'", ImageView.class);
        target.mTvPayTypename = Utils.findRequiredViewAsType(source, R.id.tv_pay_typename, "field 'mTvPayTypename'", TextView.class);
        target.mRlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'mRlPayType'", RelativeLayout.class);
        target.mTvPayOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_pay_ordernum, "field 'mTvPayOrdernum'", TextView.class);
        target.mTvPayOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_ordermoney, "field 'mTvPayOrdermoney'", TextView.class);
        target.mTvPayHavemoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_havemoney, "field 'mTvPayHavemoney'", TextView.class);
        target.mBtnPayMoney = Utils.findRequiredViewAsType(source, R.id.btn_pay_money, "field 'mBtnPayMoney'", Button.class);
        target.mLlPayMain = Utils.findRequiredViewAsType(source, R.id.ll_pay_main, "field 'mLlPayMain'", LinearLayout.class);
        target.mIvPayTypeQianbao = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_qianbao, "field 'mIvPayTypeQianbao'", ImageView.class);
        target.mTvPayTypeQianbao = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_qianbao, "field 'mTvPayTypeQianbao'", TextView.class);
        target.mTvPayTypeQianbaoMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_qianbao_msg, "field 'mTvPayTypeQianbaoMsg'", TextView.class);
        target.mRlPayTypeQianbao = Utils.findRequiredViewAsType(source, R.id.rl_pay_type_qianbao, "field 'mRlPayTypeQianbao'", RelativeLayout.class);
        target.mIvPayTypeShouyintai = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_shouyintai, "field 'mIvPayTypeShouyintai'", ImageView.class);
        target.mTvPayTypeShouyintai = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_shouyintai, "field 'mTvPayTypeShouyintai'", TextView.class);
        target.mTvPayTypeShouyintaiMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_shouyintai_msg, "field 'mTvPayTypeShouyintaiMsg'", TextView.class);
        target.mRlPayTypeShouyintai = Utils.findRequiredViewAsType(source, R.id.rl_pay_type_shouyintai, "field 'mRlPayTypeShouyintai'", RelativeLayout.class);
        target.mSvPayType = Utils.findRequiredViewAsType(source, R.id.sv_pay_type, "field 'mSvPayType'", ScrollView.class);
        // The two password views are typed as PasswordInputView and PasswordKeyboardView from this
        // package, so the layout must use those classes for these ids.
        target.mPivPayInputText = Utils.findRequiredViewAsType(source, R.id.piv_pay_input_text, "field 'mPivPayInputText'", PasswordInputView.class);
        target.mPivPayInputKeyboard = Utils.findRequiredViewAsType(source, R.id.piv_pay_input_keyboard, "field 'mPivPayInputKeyboard'", PasswordKeyboardView.class);
        target.mRlPayInput = Utils.findRequiredViewAsType(source, R.id.rl_pay_input, "field 'mRlPayInput'", RelativeLayout.class);
        // The loading, success and error indicators come from the shared commonres module and are
        // checked against their exact classes, not a plain View.
        target.mLpvPayLoadingLoading = Utils.findRequiredViewAsType(source, R.id.lpv_pay_loading_loading, "field 'mLpvPayLoadingLoading'", LoadingProgressView.class);
        target.mLstPayLoadingSuccess = Utils.findRequiredViewAsType(source, R.id.lst_pay_loading_success, "field 'mLstPayLoadingSuccess'", LoadingSuccessTickView.class);
        target.mLstPayLoadingError = Utils.findRequiredViewAsType(source, R.id.lst_pay_loading_error, "field 'mLstPayLoadingError'", LoadingErrorTickView.class);
        target.mTvPayLoadingMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_loading_msg, "field 'mTvPayLoadingMsg'", TextView.class);
        target.mRlPayLoading = Utils.findRequiredViewAsType(source, R.id.rl_pay_loading, "field 'mRlPayLoading'", RelativeLayout.class);
        target.mIvPayTypeRencaika = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_rencaika, "field 'mIvPayTypeRencaika'", ImageView.class);
        target.mTvPayTypeRencaika = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_rencaika, "field 'mTvPayTypeRencaika'", TextView.class);
        target.mTvPayTypeRencaikaMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_rencaika_msg, "field 'mTvPayTypeRencaikaMsg'", TextView.class);
        // Unlike the other RelativeLayout fields, this container is checked as an
        // AutoRelativeLayout, so the layout element for this id must be that class or a subclass.
        target.mRlPayTypeRencaika = Utils.findRequiredViewAsType(source, R.id.rl_pay_type_rencaika, "field 'mRlPayTypeRencaika'", AutoRelativeLayout.class);
    }

    /**
     * Subclasses that override unbind must call through to this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copies the target into a local so the field can be cleared before the fragment's fields
        // are nulled.
        PaymentDialogFragment target = this.target;
        // A second unbind finds the reference already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment stops holding the
        // destroyed views.
        target.mIvPayBack = null;
        target.mTvPayTitle = null;
        target.mIvPayCancel = null;
        target.mTvPayTypename = null;
        target.mRlPayType = null;
        target.mTvPayOrdernum = null;
        target.mTvPayOrdermoney = null;
        target.mTvPayHavemoney = null;
        target.mBtnPayMoney = null;
        target.mLlPayMain = null;
        target.mIvPayTypeQianbao = null;
        target.mTvPayTypeQianbao = null;
        target.mTvPayTypeQianbaoMsg = null;
        target.mRlPayTypeQianbao = null;
        target.mIvPayTypeShouyintai = null;
        target.mTvPayTypeShouyintai = null;
        target.mTvPayTypeShouyintaiMsg = null;
        target.mRlPayTypeShouyintai = null;
        target.mSvPayType = null;
        target.mPivPayInputText = null;
        target.mPivPayInputKeyboard = null;
        target.mRlPayInput = null;
        target.mLpvPayLoadingLoading = null;
        target.mLstPayLoadingSuccess = null;
        target.mLstPayLoadingError = null;
        target.mTvPayLoadingMsg = null;
        target.mRlPayLoading = null;
        target.mIvPayTypeRencaika = null;
        target.mTvPayTypeRencaika = null;
        target.mTvPayTypeRencaikaMsg = null;
        target.mRlPayTypeRencaika = null;
    }
}
