/*
 * Pays by passing a JSON request to a separate payment app with startActivityForResult, and turns
 * the reply into callbacks and, if enabled, a result dialog. payOrder builds the request and asks
 * PluginPayAssistEx to launch the app. If the app is missing or outdated, it offers to install the
 * bundled copy once storage write permission is granted. The host Activity must forward its
 * onActivityResult here, where request code 1000 marks the reply.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {


    /**
     * Used both for startPay and for the check in onActivityResult, so another request in the same
     * Activity that uses 1000 would be read as a payment reply.
     */
    private final int REQUESTCODE = 1000;

    private Context context;

    public static final String RESULT_SUCCESS = "";
    public static final String RESULT_FAIL = "";
    public static final String RESULT_CANCEL = "";

    private PayResultCallBack mPayResultCallBack;

    /**
     * When true, onActivityResult shows its own result dialog after the callback has run.
     */
    private boolean isDefault=true;

    /**
     * payOrder casts context to Activity, so it must be one before paying; a context that
     * implements PayResultCallBack is wired up automatically, and setPayResultCallBack can replace
     * it.
     */
    public PayUtil(Context context,boolean isDefault){
        this.context = context;
        this.isDefault = isDefault;
        if(context instanceof PayResultCallBack){
            mPayResultCallBack = (PayResultCallBack)context;
        }

    }

    /**
     * 支付结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns here, with no callback and no dialog.
        if (data == null) {
            return;
        }
        if (requestCode == REQUESTCODE) {
            String payResult = data.getExtras().getString("pay_result");
            String message = "";
            // pay_result is compared case-insensitively with success, fail and cancel; any other
            // value fires no callback and leaves message empty, while the default dialog still
            // opens.
            if (payResult.equalsIgnoreCase("success")) {
                message = "支付成功!";
                if(mPayResultCallBack != null)
                mPayResultCallBack.success(payResult,message);
            } else if (payResult.equalsIgnoreCase("fail")) {
                message = "支付失败!";
                if(mPayResultCallBack != null)
                    mPayResultCallBack.fail(payResult,message);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                message = "您已经取消了支付!";
                if(mPayResultCallBack != null)
                    mPayResultCallBack.cancel(payResult,message);
            }
            if(isDefault){
                AlertDialog.Builder ad=new AlertDialog.Builder(context);
                ad.setTitle("支付结果通知");
                ad.setMessage(message);
                ad.setInverseBackgroundForced(true);
                ad.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                ad.create().show();
            }
        }
    }

    /***
     * 去支付，并设置服务端的url
     */
    public void payOrder(String cancelOrder,String amount) {

        // The request carries the server URL, mode 1, and the caller's cancelOrder and amount
        // strings; a JSONException is only logged, so any later keys stay unset.
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("reqUrl", "http://pay-test.example/pay/orderPay");
            jsonobj.put("mode", 1);
            jsonobj.put("cancelOrder", cancelOrder);
            jsonobj.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // startPay checks installation and version before it launches; the payment result arrives
        // later through onActivityResult.
        PluginPayAssistEx.SDKResult  result  = PluginPayAssistEx.startPay((Activity) context, REQUESTCODE, jsonobj.toString());

        // Only the missing and outdated cases prompt the user; Result_Erro and Result_OK return
        // with no message.
        if(result.equals(PluginPayAssistEx.SDKResult.Result_UnInstall) || result.equals(PluginPayAssistEx.SDKResult.Result_NeedUpdate)){
                Log.e("rrrrrr", " plugin not found or need upgrade!!!");

            String hint  = result.equals(PluginPayAssistEx.SDKResult.Result_NeedUpdate) ? "支付控件需要更新，是否更新？" : "您暂未安装支付控件，是否安装？" ;

                AlertDialog.Builder ad=new AlertDialog.Builder(context);
                ad.setTitle("提示");
                ad.setMessage(hint);
                // The confirm label is bound to the negative button slot, and the cancel label to
                // the positive one.
                ad.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions rxPermission = new RxPermissions((Activity) context);
                        // Write permission is requested because installApk copies the APK to
                        // external storage; if it is denied, nothing is installed.
                        rxPermission.request(  Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(@NonNull Boolean granted) throws Exception {
                                        if (granted) {
                                            PluginPayAssistEx.installApk((Activity) context);
                                        }
                                    }
                                });

                        // The dialog closes at once and does not wait for the permission answer,
                        // which arrives asynchronously.
                        dialog.dismiss();
                    }
                });

            ad.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

                ad.create().show();
            }
    }


    /**
     * Each method receives the raw pay_result value and the display message chosen for it.
     */
    public interface PayResultCallBack{

        void success(String payResult,String message);

        void cancel(String payResult,String message);

        void fail(String payResult,String message);
    }

    public void setPayResultCallBack(PayResultCallBack payResultCallBack) {
        this.mPayResultCallBack = payResultCallBack;
    }
}
