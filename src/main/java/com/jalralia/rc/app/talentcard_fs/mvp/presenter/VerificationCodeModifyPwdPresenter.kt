/*
 * Drives two account requests for the password-reset screen: sending a verification code and
 * submitting a new password with that code. Both methods build a string map, wrap the signed POST
 * from NetUtils with sendAppMessageFour before it and sendAppMessageFive on completion or error,
 * and report errors through the injected RxErrorHandler. A successful reset clears all stored
 * preferences, posts a LogOutEvent and opens the login screen with the previous username. A
 * successful code request hands the VerifyCode to the view together with a message.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.content.Intent
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.utils.signutils.AESEncryptUtil
import com.trello.rxlifecycle2.android.ActivityEvent
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.QRUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.LogOutEvent
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import java.net.URLEncoder
import javax.inject.Inject

@ActivityScope
class VerificationCodeModifyPwdPresenter @Inject
constructor(model: VerificationCodeModifyPwdContract.Model, rootView: VerificationCodeModifyPwdContract.View) : BasePresenter<VerificationCodeModifyPwdContract.Model, VerificationCodeModifyPwdContract.View>(model, rootView) {
  // These are injected into fields after construction; reading any of these lateinit properties
  // before injection throws UninitializedPropertyAccessException.
  @Inject
  lateinit var mErrorHandler: RxErrorHandler
  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mImageLoader: ImageLoader
  @Inject
  lateinit var mAppManager: AppManager


  override fun onDestroy() {
    super.onDestroy()
  }

  fun forgetPassword(password: String, codeId: String, code: String) {
    // The username is read before the request because the success handler clears all preferences
    // but still needs the name for the LoginActivity extra.
    val username = PreferenceUtils.getUserName()

    // This call is paired with sendAppMessageFive in onComplete and in onError below, so a
    // finished request triggers the matching call whether it succeeds or fails.
    NetUtils.instance.sendAppMessageFour()

    val params = HashMap<String, String>()

    params.put("codeId", codeId)
    params.put("code", code)
    params.put("username", username)
    // The password passes through ArmsUtils.encodeToMD5, is AES-encrypted, then URL-encoded as UTF-8, so
    // reserved characters in the ciphertext survive as a form value.
    val content = AESEncryptUtil.encrypt(ArmsUtils.encodeToMD5(password), "AES_KEY_PLACEHOLDER")
    val encodedContent = URLEncoder.encode(content, "UTF-8")

    params.put("password", encodedContent)

    val mRepositoryManager = QRUtils.mRepositoryManager
    val url = ApiConfiguration.Method.NEW_RESET_MY_PSW
    // The subscription is bound to the view's lifecycle, and results arrive on the main thread;
    // the thread the request itself runs on is left to requestSignedPost.
    NetUtils.instance.requestSignedPost(mRepositoryManager, url,
        params, BaseJson::class.java).
        compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {

          override fun onNext(baseJson: BaseJson<*>) {
            // The order here is: wipe the stored session, clear push registration, post
            // LogOutEvent, start MainActivity, then start LoginActivity with the saved username in
            // the "username" extra.
            PreferenceUtils.clearAll()
            ActivityUtils.clearJpush()
            val event = LogOutEvent()
            EventBus.getDefault().post(event)
            UiUtils.startActivity(MainActivity::class.java)
            val activity = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), LoginActivity::class.java)
            activity.putExtra("username", username)
            UiUtils.startActivity(activity)
            ArmsUtils.snackbarText("密码修改成功")

          }

          override fun onComplete() {
            super.onComplete()
            NetUtils.instance.sendAppMessageFive()
          }

          override fun onError(e: Throwable) {
            super.onError(e)
            NetUtils.instance.sendAppMessageFive()
          }
        })
  }


  fun requestVerifyCode() {
    val params = HashMap<String, String>()
    val username = PreferenceUtils.getUserName()
    // The stored username is sent as the telephone number, together with type "1" and the device
    // IMEI from PhoneUtils.
    params.put("telephone", username)
    params.put("type", "1")
    val imei = PhoneUtils.getIMEI(BaseApplication.getInstance())
    params.put("imei", imei)

    // This call is matched by sendAppMessageFive in onComplete on success and in onError on
    // failure.
    NetUtils.instance.sendAppMessageFour()
    val mRepositoryManager = QRUtils.mRepositoryManager
    val url = ApiConfiguration.Method.NEW_GET_MSG_CODE_BY_TYPE
    // Unlike forgetPassword, this subscription lasts until the AppManager's current activity
    // reaches DESTROY. That activity must implement ActivityLifecycleable, or the cast throws
    // ClassCastException.
    NetUtils.instance.requestSignedPost(mRepositoryManager, url,
        params, VerifyCode::class.java).
        compose(RxLifecycleUtils.bindUntilEvent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity() as ActivityLifecycleable, ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ErrorHandleSubscriber<VerifyCode>(mErrorHandler) {

          override fun onNext(verifyCode: VerifyCode) {
            mRootView.showVerifyCode(verifyCode)
            mRootView.showMessage("发送成功")

          }

          override fun onComplete() {
            super.onComplete()
            NetUtils.instance.sendAppMessageFive()
          }

          override fun onError(e: Throwable) {
            super.onError(e)
            NetUtils.instance.sendAppMessageFive()
            // The handler's onError runs first, then the paired sendAppMessageFive. Only a
            // non-null message is shown, so showMessage never receives null.
            if (e.message != null) {
              mRootView.showMessage(e.message!!)
            }
          }
        })

  }
}
