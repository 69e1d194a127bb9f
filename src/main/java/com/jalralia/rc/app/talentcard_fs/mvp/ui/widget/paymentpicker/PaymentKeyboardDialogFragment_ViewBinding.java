/*
 * Binds nine views of the payment keyboard layout into PaymentKeyboardDialogFragment and clears
 * them again. ButterKnife.bind in that fragment's onCreateView reaches this constructor, and its
 * onDestroyView calls unbind, which throws if it runs twice.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomLinearLayout;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class PaymentKeyboardDialogFragment_ViewBinding implements Unbinder {
    private PaymentKeyboardDialogFragment target;

    @UiThread
    public PaymentKeyboardDialogFragment_ViewBinding(PaymentKeyboardDialogFragment target, View source) {
        this.target = target;

        // Each view is looked up by id in source and type-checked; a missing or wrongly typed view
        // fails construction with an error naming the field.
        target.mIvPayBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_back, "field 'mIvPayBack'", ImageView.class);
        target.mTvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mTvPayTitle'", TextView.class);
        target.mIvPayCancel = Utils.findRequiredViewAsType(source, R.id.iv_pay_cancel, "field 'mIvPayCancel'", ImageView.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mPivPayInputText = Utils.findRequiredViewAsType(source, R.id.piv_pay_input_text, "field 'mPivPayInputText'", PasswordInputView.class);
        target.mPivPayInputKeyboard = Utils.findRequiredViewAsType(source, R.id.piv_pay_input_keyboard, "field 'mPivPayInputKeyboard'", PasswordKeyboardView.class);
        target.mRlPayInput = Utils.findRequiredViewAsType(source, R.id.rl_pay_input, "field 'mRlPayInput'", RelativeLayout.class);
        // These are the two containers that setFalsePsw shakes and reveals after a rejected
        // password.
        target.mLlPswLayout = Utils.findRequiredViewAsType(source, R.id.ll_psw_layout, "field 'mLlPswLayout'", CustomLinearLayout.class);
        target.mRlForgetTips = Utils.findRequiredViewAsType(source, R.id.rl_forget_tips, "field 'mRlForgetTips'", CustomRelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentKeyboardDialogFragment target = this.target;
        // A null target means unbind already ran, so the repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Any field added to the constructor needs clearing here too, or the fragment keeps
        // holding that destroyed view.
        target.mIvPayBack = null;
        target.mTvPayTitle = null;
        target.mIvPayCancel = null;
        target.mTvPayMoney = null;
        target.mPivPayInputText = null;
        target.mPivPayInputKeyboard = null;
        target.mRlPayInput = null;
        target.mLlPswLayout = null;
        target.mRlForgetTips = null;
    }
}
