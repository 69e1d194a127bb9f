/*
 * Connects a SetPayPasswordActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the matching activity field, and wires four buttons to the
 * activity's handlers; unbind reverses all of this. The activity and the four clickable views are
 * kept in fields only so that unbind can clear them. The binding must be created after the layout
 * is in place, and unbind may be called only once, because a second call throws. Both
 * verification-code buttons share onVerifyCode, and both confirm buttons share onComfirmClicked.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here marks the binding as already
     * cleared.
     */
    private SetPayPasswordActivity activity;
    /**
     * The clickable views are kept so unbind can detach each listener before dropping the
     * reference.
     */
    private View getVerifyCodeView;
    private View changeGetVerifyCodeView;
    private View changeConfirmView;
    private View confirmView;

    /**
     * Binds against the window's decor view, so it finds views only once the activity's content
     * view has been set.
     */
    @UiThread
    public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity activity, View view) {
        this.activity = activity;
        // Each findRequiredViewAsType call throws an exception naming the field if the id is
        // missing from the layout or the view has a different type. A layout change that drops or
        // retypes a view therefore fails here, at bind time.
        activity.mEtUserName = Utils.findRequiredViewAsType(view, R.id.et_userName, "field 'mEtUserName'", TextView.class);
        // These ids are referenced through another module's R class, so renaming them in that
        // module breaks this lookup.
        activity.mEtVerifyCode = Utils.findRequiredViewAsType(view, com.jalralia.rc.app.modulesupport.R.id.et_verify_code, "field 'mEtVerifyCode'", TextInputEditText.class);
        // The view is found as a plain View first because it is needed both as the typed field and
        // as the stored click target.
        View getVerifyCodeView = Utils.findRequiredView(view, com.jalralia.rc.app.modulesupport.R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode' and method 'onVerifyCode'");
        activity.mBtnGetVerifyCode = Utils.castView(getVerifyCodeView, com.jalralia.rc.app.modulesupport.R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", CustomButton.class);
        this.getVerifyCodeView = getVerifyCodeView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onVerifyCode
        // once. The clicked view is passed on, so the shared handler can tell this button from the
        // change-password one.
        getVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onVerifyCode(p0);
            }
        });
        activity.mEtPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'mEtPassword'", TextInputEditText.class);
        activity.mCbPassword = Utils.findRequiredViewAsType(view, R.id.cb_password, "field 'mCbPassword'", CheckBox.class);
        activity.mEtVerifyPassword = Utils.findRequiredViewAsType(view, R.id.et_verify_password, "field 'mEtVerifyPassword'", TextInputEditText.class);
        activity.mCbVerifyPassword = Utils.findRequiredViewAsType(view, R.id.cb_comfirm_password, "field 'mCbVerifyPassword'", CheckBox.class);
        activity.mToolbarTitle = Utils.findRequiredViewAsType(view, com.jalralia.rc.app.modulesupport.R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        activity.mEtChangeVerifyCode = Utils.findRequiredViewAsType(view, R.id.et_change_verify_code, "field 'mEtChangeVerifyCode'", TextInputEditText.class);
        activity.mEtChangePassword = Utils.findRequiredViewAsType(view, R.id.et_change_password, "field 'mEtChangePassword'", TextInputEditText.class);
        activity.mCbChangePassword = Utils.findRequiredViewAsType(view, R.id.cb_change_password, "field 'mCbChangePassword'", CheckBox.class);
        activity.mEtChangeNewPassword = Utils.findRequiredViewAsType(view, R.id.et_change_new_password, "field 'mEtChangeNewPassword'", TextInputEditText.class);
        activity.mCbChangeNewPassword = Utils.findRequiredViewAsType(view, R.id.cb_change_new_password, "field 'mCbChangeNewPassword'", CheckBox.class);
        activity.mEtChangeVerifyPassword = Utils.findRequiredViewAsType(view, R.id.et_change_verify_password, "field 'mEtChangeVerifyPassword'", TextInputEditText.class);
        activity.mCbChangeComfirmPassword = Utils.findRequiredViewAsType(view, R.id.cb_change_comfirm_password, "field 'mCbChangeComfirmPassword'", CheckBox.class);
        activity.mLlChangePassword = Utils.findRequiredViewAsType(view, R.id.ll_change_password, "field 'mLlChangePassword'", AutoLinearLayout.class);
        activity.mEtChangeUserName = Utils.findRequiredViewAsType(view, R.id.et_change_userName, "field 'mEtChangeUserName'", TextView.class);
        // The change-password section has its own get-code button, but it routes to the same
        // onVerifyCode handler as the set-password one.
        View changeGetVerifyCodeView = Utils.findRequiredView(view, R.id.btn_change_getVerifyCode, "field 'mBtnChangeGetVerifyCode' and method 'onVerifyCode'");
        activity.mBtnChangeGetVerifyCode = Utils.castView(changeGetVerifyCodeView, R.id.btn_change_getVerifyCode, "field 'mBtnChangeGetVerifyCode'", CustomButton.class);
        this.changeGetVerifyCodeView = changeGetVerifyCodeView;
        changeGetVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onVerifyCode(p0);
            }
        });
        activity.mLlSetPassword = Utils.findRequiredViewAsType(view, R.id.ll_set_password, "field 'mLlSetPassword'", AutoLinearLayout.class);
        // This button is only a click target: no activity field receives it, which is why unbind
        // clears nothing on the activity for it.
        View changeConfirmView = Utils.findRequiredView(view, R.id.btn_change_confirm, "method 'onComfirmClicked'");
        this.changeConfirmView = changeConfirmView;
        changeConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onComfirmClicked(p0);
            }
        });
        // This id comes from the arms library's R class; the button shares onComfirmClicked with
        // the change-password confirm button.
        View confirmView = Utils.findRequiredView(view, com.jess.arms.R.id.btn_confirm, "method 'onComfirmClicked'");
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onComfirmClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity reference is read and nulled before anything else, so a repeated unbind
        // hits the IllegalStateException instead of clearing twice.
        SetPayPasswordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Once unbind has run, any code that touches these activity fields sees null.
        activity.mEtUserName = null;
        activity.mEtVerifyCode = null;
        activity.mBtnGetVerifyCode = null;
        activity.mEtPassword = null;
        activity.mCbPassword = null;
        activity.mEtVerifyPassword = null;
        activity.mCbVerifyPassword = null;
        activity.mToolbarTitle = null;
        activity.mEtChangeVerifyCode = null;
        activity.mEtChangePassword = null;
        activity.mCbChangePassword = null;
        activity.mEtChangeNewPassword = null;
        activity.mCbChangeNewPassword = null;
        activity.mEtChangeVerifyPassword = null;
        activity.mCbChangeComfirmPassword = null;
        activity.mLlChangePassword = null;
        activity.mEtChangeUserName = null;
        activity.mBtnChangeGetVerifyCode = null;
        activity.mLlSetPassword = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        changeGetVerifyCodeView.setOnClickListener(null);
        changeGetVerifyCodeView = null;
        changeConfirmView.setOnClickListener(null);
        changeConfirmView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
