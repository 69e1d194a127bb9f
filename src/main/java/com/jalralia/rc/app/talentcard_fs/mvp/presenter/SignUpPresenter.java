/*
 * Drives a sign-in screen: it reads the user's sign records, today's sign-date state and the
 * user's score from the talent domain, and it submits a sign-in. Each public load or submit method
 * first checks the stored login state. It then builds a string parameter map whose "method" entry
 * selects the server operation, runs the model call on an IO thread and delivers the result to the
 * view on the main thread. The boolean each method returns only says whether a request was
 * started. The errorHandler field is shared by all callbacks and is cleared in onDestroy, which is
 * why the callbacks check it for null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignUpBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SignUpPresenter extends BasePresenter<SignUpContract.Model, SignUpContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    /**
     * Receives the model and view for the base presenter plus the shared error handler and
     * app-wide objects, which stay in fields until onDestroy.
     */
    @Inject
    public SignUpPresenter(SignUpContract.Model model, SignUpContract.View rootView
                           ,RxErrorHandler handler
                           ,Application application
                           ,ImageLoader imageLoader
                           ,AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取签到记录
     */
    public boolean loadSignRecords() {
        // When no user is logged in, no request is sent and false tells the caller that nothing
        // was started.
        if(!PreferenceUtils.isLoggedIn())
            return false;
        Map<String,String> params = new HashMap<>();
        params.put("method","querySignRecordList");
        params.put("userId", PreferenceUtils.getUserId2());
        // Only the first page, with a page size of ten, is requested.
        params.put("pageNo","1");
        params.put("pageSize","10");
        mModel.getSignUpData(ApiConfiguration.Domain.TALENT_DOMAIN,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignUpBean.DataBean>() {
                    // The Disposable is not kept, so this presenter has no handle to cancel the
                    // request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SignUpBean.DataBean dataBean) {
                        DebugPrinter.print("the data bean is "+dataBean.toString());
                        // A non-empty list goes to handleSignRecords, and an empty list reports
                        // "can sign, zero records" directly. A null list matches neither branch,
                        // so the view is not updated.
                        if(dataBean.getList().getDataList()!=null&&dataBean.getList().getDataList().size()>0){
                            handleSignRecords(dataBean);
                        }
                        else if(dataBean.getList().getDataList()!=null&&dataBean.getList().getDataList().size()==0){
                            mRootView.onSignUpStatusChanged(true,0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // errorHandler is null after onDestroy, so an error arriving late is
                        // dropped instead of throwing.
                        if (errorHandler != null)
                            errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // True means the request was dispatched, not that it succeeded; results reach the view
        // later through the callbacks.
        return true;
    }

    /**
     * 用户签到
     */
    public boolean signIn(int signId){
        // A signId of -1 is rejected the same way as a logged-out user, and no request is made.
        if(!PreferenceUtils.isLoggedIn()||signId==-1)
            return false;
        Map<String,String> params = new HashMap<>();
        params.put("method","signInByUser");
        params.put("userId",PreferenceUtils.getUserId2());
        params.put("signId", String.valueOf(signId));
        mModel.submitSignUp(ApiConfiguration.Domain.TALENT_DOMAIN,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Any emitted BaseJson is reported as success with code 200, and its
                        // content is not inspected here. Failures are routed by
                        // ErrorHandleSubscriber to errorHandler.
                        mRootView.showGrade(200,"success",true);
                    }
                });
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the references lets the app objects be released with the screen; callbacks that
        // still run afterwards see a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 处理签到记录
     */
    public void handleSignRecords(SignUpBean.DataBean dataBean){
        // get(0) is read without a check, so callers must pass a non-empty list; loadSignRecords
        // only calls this after checking size. Only the first record's date decides the state.
        SignUpBean.DataBean.ListBean.DataListBean recordBean = dataBean.getList().getDataList().get(0);
        String signDate = recordBean.getSignDate();
        // Today is formatted in the device's default time zone as yyyyMMdd, which is the form
        // signDate must have for equals to match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Example: three records whose first signDate equals today's string give
        // onSignUpStatusChanged(false, 3), and a different first date gives (true, 3). The second
        // argument is always the number of records on the fetched page.
        if(sdf.format(new Date(System.currentTimeMillis())).equals(signDate)){
            mRootView.onSignUpStatusChanged(false,dataBean.getList().getDataList().size());
        }
        else {
            mRootView.onSignUpStatusChanged(true,dataBean.getList().getDataList().size());
        }

    }

    /**
     * 获取用户分数
     */
    public boolean loadUserScore() {
        if (!PreferenceUtils.isLoggedIn()){
            return false;
        }
        Map<String,String> params = new HashMap<>();
        params.put("method", "getUserInfo");
        // The score lookup is keyed by username, not by userId as in the other requests.
        params.put("username", PreferenceUtils.getUsername2());
        mModel.getGrades(ApiConfiguration.Domain.TALENT_DOMAIN,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignUpBean.GradesBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SignUpBean.GradesBean gradesBean) {
                        String score = gradesBean.getScore();
                        // The score string is handed unchanged to the view through
                        // showSignUpError.
                        mRootView.showSignUpError(score);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (errorHandler != null)
                            errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return true;

    }

    /**
     * 获取签到日期状态
     */
    public boolean loadSignDateState(){
        if (!PreferenceUtils.isLoggedIn())
            return false;
        Map<String,String> params = new HashMap<>();
        params.put("method","getSignDataByUserId");
        params.put("userId",PreferenceUtils.getUserId2());
        mModel.getSignUpDate(ApiConfiguration.Domain.TALENT_DOMAIN,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignUpBean.DateState>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SignUpBean.DateState state) {
                        // The date state object from the server goes to the view without any
                        // filtering.
                        mRootView.showSignUpDate(state);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (errorHandler != null)
                            errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return true;
    }
}
