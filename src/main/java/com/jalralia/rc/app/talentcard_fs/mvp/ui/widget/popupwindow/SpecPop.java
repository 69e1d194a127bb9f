/*
 * Popup on the goods confirmation screen where the buyer changes the purchase quantity and sees
 * the delivery address. It needs a GoodsConfirmActivity and the four-argument constructor, which
 * casts the context and runs initView. The click listener and the text watcher both read the
 * activity's goods info and current quantity. The plus and minus buttons post a GoodsCountEvent on
 * the EventBus and rewrite the amount field. Typing in the field instead calls the activity's
 * updateQuantity directly and clamps the value to the available stock.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail;
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.GoodsCountEvent;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.CustomButton;

import org.simple.eventbus.EventBus;

/**
 * 描述: 商品付款界面的规格选择
 */
public class SpecPop extends PopupWindowFactory {

    private EditText mPopEtAmount;
    private CustomButton mBtnDecrease, mBtnIncrease;
    private AutoRelativeLayout mLayoutConfirm;
    private AutoRelativeLayout mArlAll;
    //列表信息
    private ListPop mListPop;
    //所属的确认订单界面
    private GoodsConfirmActivity mActivity;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Every click is ignored until the activity has goods info loaded.
            if (null == mActivity.getGoodsInfo()) {
                return;
            }
            switch (v.getId()) {
                //减少
                case R.id.btn_decrease:
                    // Starts from the typed amount, or from the activity's current quantity when
                    // the field is empty. Integer.valueOf throws NumberFormatException on
                    // non-numeric text. For example, a field showing 3 gives 2, which is posted
                    // and written back. From 1 the result is 0 and is dropped, so the buttons
                    // never go below 1.
                    int decreaseAmount = (TextUtils.isEmpty(mPopEtAmount.getText())
                            ? mActivity.getCurrentQuantity()
                            : Integer.valueOf(mPopEtAmount.getText().toString())) - 1;
                    if (decreaseAmount > 0) {
                        EventBus.getDefault().post(new GoodsCountEvent(decreaseAmount));
                        mPopEtAmount.setText("" + decreaseAmount);
                    }
                    break;
                //增加
                case R.id.btn_increase:
                    int increaseAmout = (TextUtils.isEmpty(mPopEtAmount.getText())
                            ? mActivity.getCurrentQuantity()
                            : Integer.valueOf(mPopEtAmount.getText().toString())) + 1;
                    // Stock is the upper bound. With 5 in stock and 5 shown, 6 is rejected and a
                    // toast is shown instead.
                    if (increaseAmout <= mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount()) {
                        EventBus.getDefault().post(new GoodsCountEvent(increaseAmout));
                        mPopEtAmount.setText("" + increaseAmout);
                    } else {
                        UiUtils.makeText(mActivity, "已达库存上限");
                    }
                    break;
                //确认
                case R.id.layout_confirm:
                    // Confirm and the whole-area layout only close the popup, because each step
                    // has already pushed the quantity.
                    dismiss();
                    break;
                //全部
                case R.id.arl_all:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public SpecPop(Context context, View popView) {
        super(context, popView);
    }

    public SpecPop(Context context, View popView, int width, int height) {
        super(context, popView, width, height);
        // Any Context that is not a GoodsConfirmActivity fails this cast with ClassCastException.
        mActivity = (GoodsConfirmActivity) context;
        initView();
    }

    /**
     * 更新收货地址信息
     */
    public void updateAddress(GoodsDetail.AddressBean addressBean) {

        // Province, city, district and detail are joined with no separator into one line, and the
        // name gets a fixed label in front.
        mTvReceiveAddress.setText(addressBean.getProvince()
                + addressBean.getCity()
                + addressBean.getDistrict()
                + addressBean.getDetail());
        mTvReceiveName.setText("收货人" + addressBean.getPerson());
        mTvReceivePhone.setText(addressBean.getTelephone());
    }

    private TextView mTvReceiveAddress;
    private TextView mTvReceiveName;
    private TextView mTvReceivePhone;

    private void initView() {
        mBtnDecrease = (CustomButton) getView(R.id.btn_increase);
        mBtnIncrease = (CustomButton) getView(R.id.btn_decrease);
        mLayoutConfirm = (AutoRelativeLayout) getView(R.id.layout_confirm);
        mArlAll = (AutoRelativeLayout) getView(R.id.arl_all);
        mTvReceiveAddress = (TextView) getView(R.id.tv_receive_address);
        mTvReceiveName = (TextView) getView(R.id.tv_receive_name);
        mTvReceivePhone = (TextView) getView(R.id.tv_receive_phone);
        mBtnIncrease.setOnClickListener(mOnClickListener);
        mBtnDecrease.setOnClickListener(mOnClickListener);
        mLayoutConfirm.setOnClickListener(mOnClickListener);
        mArlAll.setOnClickListener(mOnClickListener);
        mPopEtAmount = (EditText) getView(R.id.et_amount);
        // The field is seeded before the watcher is added, so this first write does not call
        // updateQuantity.
        mPopEtAmount.setText("" + mActivity.getCurrentQuantity());
        mPopEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, zero and the activity's current quantity are ignored. A value above
                // stock is clamped: typing 12 with 8 in stock calls updateQuantity(8) and rewrites
                // the field to 8. Rewriting the field from inside the watcher calls onTextChanged
                // again with the new text.
                if (!TextUtils.isEmpty(s)) {
                    int quantity = Integer.valueOf(s.toString());
                    if (quantity != mActivity.getCurrentQuantity()
                            && quantity != 0) {
                        if (quantity > mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount()) {
                            mActivity.updateQuantity(mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount());
                            UiUtils.setText(mPopEtAmount, "" + mActivity.getGoodsInfo().getGoodsDetail().getAvailableStoreCount());
                        } else {
                            mActivity.updateQuantity(quantity);
                            UiUtils.setText(mPopEtAmount, String.valueOf(quantity));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
