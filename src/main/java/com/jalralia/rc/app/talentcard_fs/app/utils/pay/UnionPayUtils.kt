/*
 * Starts payment of an order through a server request, then hands the server's data to one
 * channel: the bank-card page, the UnionPay plugin, WeChat, Alipay or the wallet. Each outcome
 * goes to one PayResultCallBack. A caller gets an instance for its activity from getInstance,
 * registers the callback, then calls submitPayInfo. Results come back by different routes: the
 * UnionPay plugin through the companion's onActivityResult, Alipay through AliPayHandler on the
 * main thread, and wallet payment as soon as the server answers. The callback, managers and
 * instance live in the companion, so every instance shares them.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.utils.signutils.RSATool
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PayResult
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CloseInputEvent

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.SoftReference
import java.util.TreeMap

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import org.simple.eventbus.EventBus

class UnionPayUtils(context: Activity) {

    private val TAG = UnionPayUtils::class.java.simpleName

    /**
     * The activity is held softly, so the static instance does not keep a finished activity
     * reachable. Every get() here may return null once it has been collected.
     */
    private val activitySoftReference: SoftReference<Activity> = SoftReference(context)

    companion object {
        // Volatile so the double-checked lock in getInstance sees a fully built instance from
        // another thread.
        @Volatile
        var instance: UnionPayUtils? = null

        // Shared by all instances and by AliPayHandler. Only the last callback set receives
        // results.
        private var mPayResultCallBack: PayResultCallBack? = null

        // "01" selects the UnionPay test environment, "00" production
        private val mMode: String = if (ApiConfiguration.RunnModel.IS_TEST_MODE) "01" else "00"
        private val TN_URL: String = "http://api.pay.example/pay/gettn"

        private val SDK_PAY_FLAG = 1
        private val SDK_AUTH_FLAG = 2

        // Both managers are read from the application component once, when the companion is first
        // used, so the application must already be initialised by then.
        private var mRepositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        private var mAppManager: AppManager = BaseApplication.getInstance().appComponent.appManager()

        // Builds a new instance when there is none, when the cached one wraps a different
        // activity, or when its activity has been collected. The check is repeated inside the lock
        // so two threads do not both replace it.
        fun getInstance(activity: Activity): UnionPayUtils {
            if (instance?.activitySoftReference?.get() !== activity) {
                synchronized(UnionPayUtils::class) {
                    if (instance?.activitySoftReference?.get() !== activity) {
                        instance = UnionPayUtils(activity)
                    }
                }
            }
            return instance!!
        }

        // Reads the plugin result from the "pay_result" extra and maps "success", "fail" and
        // "cancel" (any case) to the matching callback and dialog text. For any other value no
        // callback fires and the dialog shows an empty message.
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (data == null) {
                return
            }

            var str = ""
            try {
                // If the extras or the extra are missing, the non-null assertion throws. The catch
                // below swallows it, so no dialog is shown.
                val payResult = data.extras!!.getString("pay_result")
                if (payResult!!.equals("success", ignoreCase = true)) {
                    str = "支付成功!"
                    if (mPayResultCallBack != null) {
                        mPayResultCallBack?.success(payResult, "支付成功!")
                    }
                } else if (payResult.equals("fail", ignoreCase = true)) {
                    str = "支付失败!"
                    if (mPayResultCallBack != null) {
                        mPayResultCallBack?.fail(payResult, "支付失败!")
                    }
                } else if (payResult.equals("cancel", ignoreCase = true)) {
                    str = "您已经取消了支付!"
                    if (mPayResultCallBack != null) {
                        mPayResultCallBack?.cancel(payResult, "您已经取消了支付!")
                    }
                }
                // The dialog is built on whichever activity is current at the time, not on the one
                // this helper was created with.
                val builder = AlertDialog.Builder(mAppManager.currentActivity)
                builder.setTitle("支付结果通知")
                builder.setMessage(str)
                builder.setInverseBackgroundForced(true)
                builder.setNegativeButton("确定") { dialog, which -> dialog.dismiss() }
                builder.create().show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 设置支付回调接口
     */
    fun setPayResultCallBack(payResultCallBack: PayResultCallBack?) {
        // Written to the companion field, so it replaces the callback for every instance, not only
        // this one.
        mPayResultCallBack = payResultCallBack
    }

    /**
     * Created only in onNext for Alipay, just before doAliPay runs, so it is null for the other
     * channels.
     */
    private var mHandler: AliPayHandler? = null

    /**
     * 提交支付请求
     *
     * @param orderNo 订单编号
     * @param payWay  现金支付方式
     */
    fun submitPayInfo(orderNo: String, payWay: String, couponIds: String,
                      score: String, payPsw: String) {
        // Bank-card payment makes no request here. It only opens the card page with the order
        // number and returns.
        if ("UPMPPAY" == payWay) {
            //银行卡支付
            ARouter.getInstance().build("/app/PayCardActivity").withString("orderNo", orderNo).navigation()
            return
        }

        NetUtils.showLoading()
        // TreeMap keeps the keys in sorted order: mainOrderNo, payTerminal, payType.
        val params = TreeMap<String, String>()

        val asString = "ANDROID"
        params["payTerminal"] = asString
        params["payType"] = payWay
        params["mainOrderNo"] = orderNo

        // Results are observed on the main thread. This lets onNext create AliPayHandler on the
        // main looper and touch the UI.
        NetUtils.getRequestForTSpringPost(mRepositoryManager, ApiConfiguration.Method.ORDER_PAY, params, BaseJson::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseJson<*>) {
                        // Posted before dispatching on the channel, for every payment way,
                        // including ones no branch below handles.
                        EventBus.getDefault().post(CloseInputEvent())
                        LogUtils.e(TAG, t.toString())
                        if ("UPMPPAY".equals(payWay)) {
                            LogUtils.e(TAG, "unionPay")
                            doStartUnionPayPlugin(t.data.toString(), mMode)
                        } else if ("WECHATPAY".equals(payWay)) {
                            LogUtils.e(TAG, "wxPay")
                            doWxPay(t.data, orderNo)
                        } else if ("ALIPAY".equals(payWay)) {
                            LogUtils.e(TAG, "aliPay")
                            // Must run before doAliPay, whose worker thread sends its result
                            // through this handler.
                            mHandler = AliPayHandler(mAppManager.currentActivity)
                            doAliPay(t.data.toString())
                        } else if ("WALLETPAY".equals(payWay) && mPayResultCallBack != null) {
                            mPayResultCallBack?.success("success", "支付成功!")
                        }
                    }

                    // The loading indicator is hidden here as well as in onComplete, because an
                    // error ends the stream without onComplete.
                    override fun onError(e: Throwable) {
                        try {
                            NetUtils.hideLoading()
                            UiUtils.snackbarText(e.message)
                            if (mPayResultCallBack != null) {
                                if (e is HttpException) {
                                    // An HttpException is reported as a failure with its numeric
                                    // code as text, for example "500". Any other error is reported
                                    // as a cancel with the text from handleError. The catch guards
                                    // the non-null assertion on the message.
                                    mPayResultCallBack?.fail(e.code.toString() + "", e.message!!)

                                } else {
                                    mPayResultCallBack?.cancel("", UiUtils.handleError(e))
                                }
                            }
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }

                    override fun onComplete() {
                        NetUtils.hideLoading()
                    }
                })
    }

    /**
     * Exceptions from hashing or encrypting the password propagate to the caller before any
     * request is made. The loading indicator shown on the next line then stays up.
     */
    @Throws(Exception::class)
    fun updateMixedPayAmountDetail(mainOrderNo: String, walletPayAmount: String, payPsw: String,
                                   mPayResultCallBack: PayResultCallBack) {

        NetUtils.showLoading()
        val params = TreeMap<String, String>()
        params["method"] = "updateMixedPayAmountDetail"
        params["userId"] = PreferenceUtils.getUserId()
        var publickey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB"
        // The password is first MD5-encoded by UiUtils, and that digest is RSA-encrypted with the
        // key above, so the plain password is never put into params.
        val payPwdRSA = RSATool.encrypt(UiUtils.encodeToMD5(payPsw), publickey)
        params["payPsw"] = payPwdRSA
        params["mainOrderNo"] = mainOrderNo
        params["walletPayAmount"] = walletPayAmount

        NetUtils.getRequestForT<BaseJson<*>>(mRepositoryManager, ApiConfiguration.Domain.PAY, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(activitySoftReference.get()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseJson<*>) {
                        EventBus.getDefault().post(CloseInputEvent())
                        LogUtils.e(TAG, t.toString())
                        // Uses the callback passed to this method, which shadows the shared
                        // companion field, so setPayResultCallBack has no effect here.
                        mPayResultCallBack?.success("success", "支付成功!")

                    }

                    override fun onError(e: Throwable) {
                        try {
                            NetUtils.hideLoading()
                            UiUtils.snackbarText(e.message)
                            if (mPayResultCallBack != null) {
                                if (e is HttpException) {
                                    mPayResultCallBack?.fail(e.code.toString() + "", e.message!!)

                                } else {
                                    mPayResultCallBack?.cancel("", UiUtils.handleError(e))
                                }
                            }
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }

                    override fun onComplete() {
                        NetUtils.hideLoading()
                    }
                })
    }

    /**
     * 支付接口异步请求回调接口
     */
    interface PayResultCallBack {
        /**
         * 支付成功回调接口
         *
         * @param payResult 支付接口返回参数
         * @param payMsg    支付文字提示信息
         */
        fun success(payResult: String, payMsg: String)

        /**
         * 支付失败回调接口
         *
         * @param payResult 支付接口返回参数
         * @param payMsg    支付文字提示信息
         */
        fun fail(payResult: String, payMsg: String)

        /**
         * 取消支付回调
         *
         * @param payResult 支付接口返回参数
         * @param payMsg    支付文字提示信息
         */
        fun cancel(payResult: String, payMsg: String)
    }


    /**
     * call alipay sdk pay. 调用SDK支付
     * 获取订单后，将订单的数据和rsa签名, 上送给支付宝，调用支付宝SDK支付服务
     */
    private fun doAliPay(orderInfo: String) {
        // payV2 is run on a new thread and its result map is passed back to the main thread
        // through mHandler, since the handler's looper is the main one.
        val payRunnable = Runnable {
            val alipay = PayTask(mAppManager.currentActivity)
            val result = alipay.payV2(orderInfo, true)
            result.toString()
            val msg = Message()
            // 1 equals SDK_PAY_FLAG, the only what value AliPayHandler acts on. Any other value
            // would be ignored.
            msg.what = 1
            msg.obj = result
            mHandler?.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }


    private fun doWxPay(data: Any, orderNo: String) {
        // The order number is saved in preferences before the request is sent, because the WeChat
        // result does not come back through this class.
        PreferenceUtils.putString2("currentOrderNo", orderNo)
        val appId = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(activitySoftReference.get(), appId)

        // If WeChat is not installed, only a toast is shown and no callback fires.
        val isPaySupported = api.isWXAppInstalled
        if (isPaySupported) {
            try {
                // The server data is parsed straight into a PayReq. A parse or send failure shows
                // a snackbar and also leaves the callback untouched.
                val info: PayReq = FastJsonUtils.instance.parseObject2(data.toString(), PayReq().javaClass)
                info.packageValue = "Sign=WXPay"

                api.sendReq(info)
            } catch (e: Exception) {
                Logger.e(e, "")
                UiUtils.snackbarText("微信支付异常，请使用其他支付方式")
            }
        } else {
            Toast.makeText(activitySoftReference.get(), "请安装最新版微信", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * 调起支付控件, 结果经 onActivityResult 的 pay_result 返回; 控件未安装或需更新时按取消回调
     */
    private fun doStartUnionPayPlugin(tn: String, mode: String) {
        // The plugin receives a JSON string with the transaction number and the mode chosen in the
        // companion ("01" test or "00" production).
        val data = com.alibaba.fastjson.JSONObject()
        data["tn"] = tn
        data["mode"] = mode
        // 1000 is the request code the plugin result comes back with to the activity.
        val result = PluginPayAssistEx.startPay(activitySoftReference.get(), 1000, data.toJSONString())
        if (result != PluginPayAssistEx.SDKResult.Result_OK) {
            // Any result other than Result_OK is reported as a cancel. The enum name, for example
            // "Result_NeedUpdate", is passed as payResult. The message is the update text for
            // Result_NeedUpdate, and the not-installed text for every other result.
            mPayResultCallBack?.cancel(result.name, if (result == PluginPayAssistEx.SDKResult.Result_NeedUpdate) "支付控件需要更新" else "您暂未安装支付控件")
        }
    }


    @SuppressLint("HandlerLeak")
    private class AliPayHandler : Handler {

        private val activitySoftReference: SoftReference<Activity>

        /**
         * The no-argument Handler constructor binds to the calling thread's looper. That is why it
         * is created inside onNext, which runs on the main thread.
         */
        constructor(activity: Activity) : super() {
            activitySoftReference = SoftReference(activity)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val activity = activitySoftReference.get()
                    // The unchecked cast relies on doAliPay putting the map returned by payV2 into
                    // msg.obj.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (mPayResultCallBack != null) {
                            mPayResultCallBack?.success("支付成功", "支付成功!")
                        }
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show()
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 代表用户取消支付
                        if (mPayResultCallBack != null) {
                            mPayResultCallBack?.cancel("支付取消", "支付取消!")
                        }
                        Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show()
                    } else {
                        // 其他状态值则为支付失败
                        if (mPayResultCallBack != null) {
                            mPayResultCallBack?.fail("支付失败", "支付失败!")
                        }
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
        }
    }
}
