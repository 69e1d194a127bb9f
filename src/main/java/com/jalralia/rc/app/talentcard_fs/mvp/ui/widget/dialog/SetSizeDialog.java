/*
 * Edits the purchase quantity of the goods shown in GoodsConfirmActivity, keeping it between 1 and
 * the available store count. Before each showing, setUiBeforShow calls initView, which rebinds the
 * views, writes the activity's current quantity into the field and attaches a fresh TextWatcher.
 * Typed values reach the activity through updateQuantity. The plus and minus buttons post a
 * GoodsCountEvent on EventBus and rewrite the field, which fires the watcher again.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.GoodsCountEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow.ListPop;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 描    述：尺寸弹窗
 * ================================================
 */
public class SetSizeDialog extends NormalViewDialog {

    private GoodsConfirmActivity mActivity;
    private AutoRelativeLayout mArlAll;
    private EditText mPopEtAmount;
    private ListPop mListPop;
    private CustomButton mBtnDecrease;
    private CustomButton mBtnIncrease;

    private TextView mTvReceiveName;
    private TextView mTvReceivePhone;
    private TextView mTvReceiveAddress;
    private AutoRelativeLayout mLayoutConfirm;
    private TextWatcher mTextWatcher;


    public SetSizeDialog(Context context) {
        super(context, R.layout.dialog_size);

        // The cast requires the context to be a GoodsConfirmActivity; any other context throws
        // ClassCastException here.
        mActivity = (GoodsConfirmActivity) context;
    }

    private void initView() {

        mBtnDecrease =  (CustomButton)mV.findViewById(R.id.btn_decrease);
        mBtnIncrease =  (CustomButton)mV.findViewById(R.id.btn_increase);

        mLayoutConfirm =  (AutoRelativeLayout)mV.findViewById(R.id.layout_confirm);

        mBtnIncrease.setOnClickListener(mOnClickListener);
        mBtnDecrease.setOnClickListener(mOnClickListener);
        mLayoutConfirm.setOnClickListener(mOnClickListener);

        mPopEtAmount =  (EditText)mV.findViewById(R.id.pop_et_amount);
        // initView runs on every showing, so the old watcher is detached before the field is
        // reset. Otherwise writing the current quantity would go through it, and watchers would
        // pile up.
        if (mTextWatcher != null) {
            mPopEtAmount.removeTextChangedListener(mTextWatcher);
        }
        UiUtils.setText(mPopEtAmount, mActivity.getCurrentQuantity() + "");


        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)){
                    //有东西
                    int value = Integer.valueOf(s.toString());
                    // Returns on 0 and on the quantity already held. The setText calls below fire
                    // this watcher again with the written value, and this check ends that second
                    // pass once the activity holds it.
                    if (value == mActivity.getCurrentQuantity() || value == 0){
                        return;
                    }

                    // Values above stock are clamped: with 5 available, typing 8 sets the quantity
                    // to 5 and rewrites the field as "5".
                    if (value>mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount()){
                        //超出库存上线
                        mActivity.updateQuantity(mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount());
                        UiUtils.setText(mPopEtAmount, mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount() + "");
                    }else {
                        mActivity.updateQuantity(value);
                        UiUtils.setText(mPopEtAmount, String.valueOf(value));
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mPopEtAmount.addTextChangedListener(mTextWatcher);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // All button paths need the goods info, so clicks before it is loaded are ignored,
            // including confirm.
            if (mActivity.getGoodsInfo() == null){
                return;
            }
            switch (v.getId()) {

                case R.id.btn_decrease:
                    //减购买数量
                    if (TextUtils.isEmpty(mPopEtAmount.getText())) {
                        break;
                    }
                    // An empty field was skipped above. Here "1" gives 0, which fails the > 0
                    // test, so the quantity never drops below 1.
                    int countDe = Integer.valueOf(mPopEtAmount.getText().toString()) - 1;
                    if (countDe>0){
                        EventBus.getDefault().post(new GoodsCountEvent(countDe));
                        mPopEtAmount.setText(countDe + "");
                    }


                    break;
                case R.id.btn_increase://加购买数量
                    if (TextUtils.isEmpty(mPopEtAmount.getText())) {
                        break;
                    }
                    int countIn = Integer.valueOf(mPopEtAmount.getText().toString()) + 1;
                    // Increases only up to the available store count; at the limit a toast is
                    // shown and the field is left unchanged.
                    if (countIn<=mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount()){
                        EventBus.getDefault().post(new GoodsCountEvent(countIn));
                        mPopEtAmount.setText(countIn + "");
                    }else {
                        //已经达上限了
                        UiUtils.makeText(mActivity, "已达库存上限");
                    }


                    break;
                case R.id.layout_confirm://确定
                    dismiss();

                    break;
                case R.id.arl_all://关闭
                    dismiss();

                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void setUiBeforShow() {

        initView();

    }

}
