/*
 * Runs a payment UI flow for one listener, using a PaymentDialogFragment built once in the
 * constructor, a progress dialog and a reused Toast. openPayment only saves the order and tells
 * the listener to make its network request; the listener then calls openPaymentDialog to show the
 * fragment. Fragment events (cancel, choosing another payment type, entering a password) are
 * passed on to the listener, with the order number and amount read back from the fragment.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.pay;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PaymentDialogFragment;

import me.jessyan.armscomponent.commonres.utils.DialogUtils;
import me.jessyan.armscomponent.commonres.view.dialog.NormalProgressDialog;

public class PaymentControlUtil {

    /**
     * Built on first show and cleared on hide, so the next show builds a new one.
     */
    private NormalProgressDialog mNormalProgressDialog;

    /**
     * One fragment instance is reused every time the dialog opens.
     */
    private PaymentDialogFragment mPaymentDialogFragment;

    private Toast mToast;

    /**
     * Every relay checks for null, so events that happen before a listener is set are dropped.
     */
    private OnPaymentControlClickListener mOnPaymentControlClickListener;

    private Context mContext;
    private FragmentManager mFragmentManager;


    private String mOrderNo;
    private String mAmount;

    public void checkOrderPay(Context context, String orderNo){
    }

    public void checkPaymentBalance(Context context){
    }

    public interface OnPaymentControlClickListener {
        void onOrderPaySuccess(String orderMsisdn,String orderTime);
        void onOrderPayError(String error);
        void onCancelPaymentDialog();

        void onNetworkRequest();
        void onShowPaymentDialog(String orderMsisdn,String miniosKey,String orderTime);
        void onPasswordInput(String orderNo);
        void onOtherPaymentType(int index,String orderNo,String amount);
    }

    public void setOnPaymentControlClickListener(OnPaymentControlClickListener onPaymentControlClickListener) {
        mOnPaymentControlClickListener = onPaymentControlClickListener;
    }

    /**
     * The anonymous listener reads mOnPaymentControlClickListener when each event fires, so a
     * listener set after construction still receives events.
     */
    public PaymentControlUtil(Context context, FragmentManager fm) {
        mContext = context;
        mFragmentManager=fm;
        mPaymentDialogFragment = new PaymentDialogFragment().heightScale(0.7f).setCanceledOnTouchOutsides(false)
                .setOnPaymentDialogFragmentListener(new PaymentDialogFragment.OnPaymentDialogFragmentListener() {
                    @Override
                    public void onCancelPayment() {
                        if(mOnPaymentControlClickListener!=null){
                            mOnPaymentControlClickListener.onCancelPaymentDialog();
                        }
                    }
                    @Override
                    public void onOtherPaymentType(int index) {
                        if(mOnPaymentControlClickListener!=null){
                            // Order number and amount are read from the fragment, not from
                            // mOrderNo and mAmount.
                            mOnPaymentControlClickListener.onOtherPaymentType(index,mPaymentDialogFragment.getOrderNo(),mPaymentDialogFragment.getAmount());
                        }
                    }

                    @Override
                    public void onPasswordInput(int orderType, String text) {
                        if(mOnPaymentControlClickListener!=null){
                            mOnPaymentControlClickListener.onPasswordInput(text);
                        }
                    }
                });
    }

    /**
     * If createProgressDialog returns null, nothing shows; an existing dialog keeps the context it
     * was built with and only gets the new message.
     */
    public void showProgressDialog(Context activity, String msg) {
        if (mNormalProgressDialog == null) {
            mNormalProgressDialog = DialogUtils.createProgressDialog(activity, msg);
        }
        if(mNormalProgressDialog!=null){
            mNormalProgressDialog.setMessage(msg);
            mNormalProgressDialog.show();
        }
    }

    /**
     * If dismiss throws, the error is logged and the reference is kept, because the null
     * assignment comes after dismiss.
     */
    public void hideProgressDialog() {
        if (mNormalProgressDialog != null) {
            try {
                mNormalProgressDialog.dismiss();
                mNormalProgressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only saves the order and asks the listener to request data; showing the dialog is left to
     * openPaymentDialog.
     */
    public void openPayment(String orderNo,String amount) {
        mOrderNo = orderNo;
        mAmount = amount;
        if(mOnPaymentControlClickListener!=null){
            mOnPaymentControlClickListener.onNetworkRequest();
        }
    }

    public void openPaymentDialog(String orderNo,String amount,String notes){
        if(mFragmentManager!=null&&mPaymentDialogFragment!=null){
            // Loads the order into the reused fragment and shows it under the tag
            // PaymentDialogFragment.
            mPaymentDialogFragment.setOrderMasg(0,orderNo,amount,notes);
            mPaymentDialogFragment.show(mFragmentManager,"PaymentDialogFragment");
        }
    }

    public void openPaymentQianbao(){
        if(mPaymentDialogFragment!=null){
            mPaymentDialogFragment.showPayMainToPayInput();
        }
    }
    /**
     * One Toast is reused, so a new message replaces the text of the one on screen instead of
     * queueing; the context from the first call is kept.
     */
    public void Toast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * With isCallback false, the dialog closes without firing onCancelPaymentDialog.
     */
    public void dismissPaymentDialog(boolean isCallback) {
        if (mPaymentDialogFragment != null) {
            mPaymentDialogFragment.dismiss();
        }
        if(isCallback){
            if(mOnPaymentControlClickListener!=null){
                mOnPaymentControlClickListener.onCancelPaymentDialog();
            }
        }
    }
}
