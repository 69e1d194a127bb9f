/*
 * Connects CustomerServiceActivity to its layout for ButterKnife, the one Unbinder here. The
 * constructor finds each required view by id under the source view and assigns it to the matching
 * activity field; a missing view or a view of the wrong type makes the lookup fail. It also wires
 * three clickable views to activity methods through debouncing listeners and keeps those three
 * views so unbind can detach them later. unbind clears every field and listener and may be called
 * only once per binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks a binding that has
     * already been released.
     */
    private CustomerServiceActivity target;

    private View viewServiceType;
    private View viewReasonType;
    private View viewSubmit;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.mTvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mTvGoodsAmount'", TextView.class);
        target.mTvGoodsChoiceReason = Utils.findRequiredViewAsType(source, R.id.tv_goods_choice_reason, "field 'mTvGoodsChoiceReason'", TextView.class);
        target.mItPickerView = Utils.findRequiredViewAsType(source, R.id.it_pickerView, "field 'mItPickerView'", ImageShowPickerView.class);
        target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        target.mTvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'mTvGoodsSpec'", TextView.class);
        target.mTvGoodsPayamount = Utils.findRequiredViewAsType(source, R.id.tv_goods_payamount, "field 'mTvGoodsPayamount'", TextView.class);
        target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
        target.mEtReturnPrice = Utils.findRequiredViewAsType(source, R.id.et_return_price, "field 'mEtReturnPrice'", EditText.class);
        target.mTvMoreReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_more_return_amount, "field 'mTvMoreReturnAmount'", TextView.class);
        // This id comes from the modulesupport R class, unlike the other fields, so the layout
        // must include that module's et_content view.
        target.mEtContent = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvGoodsChoiceService = Utils.findRequiredViewAsType(source, R.id.tv_goods_choice_service, "field 'mTvGoodsChoiceService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.arl_service_type, "method 'onViewClicked'");
        viewServiceType = view;
        // The debouncing listener ignores a rapid second tap, which keeps a double tap from
        // opening a dialog twice or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_reason_type, "method 'onViewReasonTypeClick'");
        viewReasonType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewReasonTypeClick();
            }
        });
        // The submit button is wired to onPickerViewClicked, which runs the validation and the
        // presenter call.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onPickerViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickerViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A second unbind throws instead of silently running again on fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoodsAmount = null;
        target.mTvGoodsChoiceReason = null;
        target.mItPickerView = null;
        target.mIvGoodsImg = null;
        target.mTvGoodsTitle = null;
        target.mTvGoodsSpec = null;
        target.mTvGoodsPayamount = null;
        target.mTvGoodsCount = null;
        target.mEtReturnPrice = null;
        target.mTvMoreReturnAmount = null;
        target.mEtContent = null;
        target.mTvGoodsChoiceService = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewServiceType.setOnClickListener(null);
        viewServiceType = null;
        viewReasonType.setOnClickListener(null);
        viewReasonType = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;


    }
}
