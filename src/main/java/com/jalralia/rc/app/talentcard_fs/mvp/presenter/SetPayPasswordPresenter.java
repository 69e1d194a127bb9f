/*
 * Presenter for a pay-password and bank-card screen: each public method sends one request through
 * the contract Model and forwards the outcome to a View callback. Every request is composed with
 * RxLifecycleUtils.bindToLifecycle(mRootView) so it is tied to the view's lifecycle, and results
 * are observed on the Android main thread before the View is touched. Five of the seven methods
 * call NetUtils.showLoading first, and all but checkPayPassword subscribe with
 * ErrorHandleSubscriber so failures go to the injected RxErrorHandler. checkPayPassword uses a
 * plain Observer and maps success and error to two different view calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordContract.Model, SetPayPasswordContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SetPayPasswordPresenter(SetPayPasswordContract.Model model, SetPayPasswordContract.View rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Fetches the bank card list; key is not sent to the model and is only passed back to
     * showBankCards together with the list.
     */
    public void loadBankCards(final String key) {
        NetUtils.showLoading();
        mModel.getBankCardList()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<BankCardListVo>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<BankCardListVo> list) {
                        mRootView.showBankCards(list,key);
                    }
                });
    }

    /**
     * The two password values are not compared here; both go to requestPasswordCode exactly as
     * given.
     */
    public void setPayPassword(final String payPassword, final String confirmPassword) {
        NetUtils.showLoading();
        mModel.requestPasswordCode(payPassword,confirmPassword)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Only a successful emission reaches the view; on failure
                        // ErrorHandleSubscriber passes the error to rxErrorHandler and
                        // onSetPasswordSuccess is not called.
                        mRootView.onSetPasswordSuccess();
                    }

                });
    }

    /**
     * Checks a password through the model and handles both outcomes itself instead of going
     * through rxErrorHandler.
     */
    public void checkPayPassword(final String password) {
        NetUtils.showLoading();
        mModel.checkPayPasswordSet(password)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>() {
                    // The Disposable is not kept; disposal is left to the lifecycle binding
                    // composed above.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseJson baseJson) {
                        // A successful response leads to showErrorMessage with the password that
                        // was checked, while an error leads to finishActivity; neither outcome
                        // reaches rxErrorHandler.
                        mRootView.showErrorMessage(password);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.finishActivity();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the two password values followed by realName and idNumber, in that order; success is
     * reported through the same onSetPasswordSuccess callback as setPayPassword.
     */
    public void resetPayPassword(final String newPassword,final String confirmPassword,final String realName,final String idNumber) {
        NetUtils.showLoading();
        mModel.resetPayPassword(newPassword,confirmPassword,realName,idNumber)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.onSetPasswordSuccess();
                    }
                });
    }

    /**
     * Requests a verification code for userId and type without showing a loading indicator; the
     * returned VerifyCode goes to showVerifyCode as received.
     */
    public void requestVerifyCode(final String userId, final String type) {
        mModel.getVerifyCode(userId, type)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VerifyCode>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull VerifyCode code) {
                        mRootView.showVerifyCode(code);
                    }
                });
    }

    /**
     * Passes all five values to the model's setPayPassword in the parameter order shown; success
     * again ends in onSetPasswordSuccess.
     */
    public void submitPayPasswordSetting(final String newPassword,
                                         final String confirmPassword,
                                         final String userId,
                                         final String nameOnCard,
                                         final String cardNumber) {
        NetUtils.showLoading();
        mModel.setPayPassword(newPassword,confirmPassword,userId,nameOnCard,cardNumber)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.onSetPasswordSuccess();
                    }
                });
    }

    /**
     * No loading indicator is shown here; bankCardType is both sent to the model and used after
     * success to pick the view callback.
     */
    public void submitBankCardChange(final String bankCardType, String newBankCard, String verifyCode, String userId,String password,String nameOnCard) {
        mModel.bindBankCard(bankCardType, newBankCard, verifyCode, userId,password,nameOnCard)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        // the first argument selects which view callback reports the result
                        switch (bankCardType){

                            // For example "1" leads to showPasswordError and "2" to
                            // onSetPasswordSuccess; with no default branch, any other string gets
                            // no view update, and a null type throws NullPointerException at the
                            // switch.
                            case "1":
                                mRootView.showPasswordError();
                                break;
                            case "2":
                                mRootView.onSetPasswordSuccess();
                                break;
                        }


                    }
                });
    }

    
    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are dropped; in-flight requests are
        // covered only by the lifecycle binding on each stream.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
