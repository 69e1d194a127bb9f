/*
 * Asks for the status of the "WY101" package instance for this user and answers with a two-button
 * dialog. Status "01" offers a trial: confirming calls updateProbationStatus, and its success
 * opens the demand dialog. Statuses "02" and "04" go straight to the demand dialog. Any other
 * status shows the server text with a single acknowledge button. The demand dialog sends a demand
 * request and shows the server's reply text in a new dialog. Every request goes to the shared
 * method API with a "method" parameter, is bound to the current activity's lifecycle, and sends
 * errors to rxErrorHandler.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context

import com.jess.arms.http.BaseJson
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SecretaryStatus

import io.reactivex.android.schedulers.AndroidSchedulers

import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class SecretaryProxy(context: Context) : BaseProxy(context) {
    /**
     * The status dialog is built once and reused on later execute calls, so its title and button
     * actions are set again on each response.
     */
    var dialog:TwoBtnDialog? = null
    override fun execute() {
        NetUtils.showLoading()
        val params = mutableMapOf<String, String>()
        params["userId"] = PreferenceUtils.getUserId()
        params["method"] = "queryPackageInstanceStatus"
        params["businessCode"] = "WY101"
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.METHOD_API, params, SecretaryStatus::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(appManager.getCurrentActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<SecretaryStatus>(rxErrorHandler) {
                    override fun onNext(t: SecretaryStatus) {
                        if (dialog == null) {
                            dialog = TwoBtnDialog(context, R.layout.dialog_secretary)
                        }
                        // The title comes from the response content for every status, including
                        // the branch that returns early.
                        dialog?.title(t.content)
                        when(t.status){
                            "01"->{
                                // Confirming does not dismiss the status dialog, so it stays open
                                // beneath the probation request and the demand dialog.
                                dialog?.confirmAction("立即尊享") {
                                    updateProbationStatus()
                                }
                                dialog?.cancelAction("取消"){
                                    dialog?.dismiss()
                                }
                            }
                            "02","04"->{
                                // The return skips the show call below, so the reused status
                                // dialog stays hidden for these statuses.
                                showDemandDialog()
                                return
                            }
                            else->{
                                dialog?.confirmAction("好吧"){
                                    dialog?.dismiss()
                                }
                            }
                        }
                        dialog?.show()
                    }
                })
    }

     fun showDemandDialog() {
         // This local dialog hides the dialog field, and a new one is built on every call, apart
         // from the reused status dialog.
         val dialog = TwoBtnDialog(context, R.layout.dialog_secretary)

        dialog.title("提交需求后，人才小秘将会电话联系您，\n请确定是否体验人才小秘专属服务？")
        // The demand request is sent only when the user confirms; it carries both the user id and
        // the user name.
        dialog.confirmAction("提交") {
            NetUtils.showLoading()
            val params = mutableMapOf<String, String>()
            params["userId"] = PreferenceUtils.getUserId()
            params["method"] = "vipDemandSaveV2"
            params["username"] = PreferenceUtils.getUserName()
            NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.METHOD_API, params, String::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(appManager.getCurrentActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<String>(rxErrorHandler) {
                    // The response body is read as plain text and shown directly as the title of a
                    // new acknowledgement dialog.
                    override fun onNext(t: String) {
                        val secDialog = TwoBtnDialog(context, R.layout.dialog_secretary)
                        secDialog.title(t)
                        secDialog.confirmAction("好的") {
                            secDialog.dismiss()
                        }
                        secDialog.show()
                    }
                })
        }
        dialog.cancelAction("取消") {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Marks the package instance's probation status on the server; the response body is ignored,
     * and any successful emission opens the demand dialog.
     */
    fun updateProbationStatus() {
        NetUtils.showLoading()
        val params = mutableMapOf<String, String>()
        params["userId"] = PreferenceUtils.getUserId()
        params["method"] = "updatePackageInstanceProbationStatus"
        params["businessCode"] = "WY101"
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.METHOD_API, params, BaseJson::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(appManager.getCurrentActivity()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseJson<*>>(rxErrorHandler){
                override fun onNext(t: BaseJson<*>) {
                    showDemandDialog()
                }
            })
    }

}
