/*
 * Presenter for a household service form. It loads service details and talent info, reports
 * status, submit and cancel results to the view, and prepares image attachments for sending.
 * uploadServiceImages walks the attachment items one at a time using the shared uploadIndex field;
 * it uploads each item's local image files and stores the returned addresses in that item's list.
 * buildServiceJson reads those lists: it strips local paths from each item's url list, appends the
 * uploaded addresses, and serializes the form with Gson. Every network call is bound to the view's
 * lifecycle and delivers on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HouseholdServiceVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ImageUrlVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ServiceUpVo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HouseholdServicePresenter extends BasePresenter<HouseholdServiceContract.Model, HouseholdServiceContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public HouseholdServicePresenter(HouseholdServiceContract.Model model, HouseholdServiceContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }


    /**
     * Observable.create defers all work until subscription. Each subscription then edits
     * serviceList in place, emits a single JSON string, and completes.
     */
    @SuppressLint("CheckResult")
    public Observable<String> buildServiceJson(List<ServiceUpVo> serviceList, String policyType, String address, String areaCode, String areaName) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // 移除本地图片，只保留网络图片
                int dataSize = serviceList.size();
                for (int i = 0; i < dataSize; i++) {
                    // Walks backwards so that remove(j) only shifts entries already visited; a
                    // forward loop would skip the element that follows each removal.
                    for (int j = serviceList.get(i).url.size() - 1; j >= 0; j--) {
                        // Any address not starting with http is treated as a local file, the same
                        // test uploadServiceImages uses to choose which files to upload.
                        if (!serviceList.get(i).url.get(j).getUrl().startsWith("http")) {
                            serviceList.get(i).url.remove(j);
                        }
                    }
                }
                // 将已上传的图片地址加入
                for (int i = 0; i < dataSize; i++) {
                    // Example: an item whose url holds one local path and one http address, with
                    // one address in list, ends with the http address followed by the uploaded
                    // one.
                    for (int j = 0; j < serviceList.get(i).list.size(); j++) {
                        if (serviceList.get(i).list.size() > 0) {
                            serviceList.get(i).url.add(new ImageBean(serviceList.get(i).list.get(j)));
                        }
                    }
                }

                HouseholdServiceVo household = new HouseholdServiceVo();
                household.userId = PreferenceUtils.getUserId2();
                household.clientType = "2";
                household.policyType = policyType;
                household.address = address;
                household.areaCode = areaCode;
                household.areaName = areaName;
                // attachmentDataList
                if (serviceList.size() > 0) {
                    for (int i = 0; i < serviceList.size(); i++) {
                        ServiceUpVo hh = serviceList.get(i);
                        ImageUrlVo dataList = new ImageUrlVo();
                        dataList.processInstanceId = hh.processInstanceId;
                        dataList.attachmentTypeName = hh.attachmentTypeName;
                        dataList.id = hh.id;
                        dataList.policyApplyId = hh.policyApplyId;
                        dataList.userId = hh.userId;
                        // The first item is always sent as type 200 with an empty family member
                        // id. Later items keep their member id and take their type from
                        // policyType: 2003 gives 201, 2004 gives 205, and any other value leaves
                        // attachmentType unassigned here. With more than one item, a null
                        // policyType throws NullPointerException in the switch.
                        if (i == 0) {
                            dataList.talentFamilyMenberId = "";
                            dataList.attachmentType = "200";
                        } else {
                            dataList.talentFamilyMenberId = hh.talentFamilyMenberId;
                            switch (policyType) {
                                case "2003":
                                    dataList.attachmentType = "201";
                                    break;
                                case "2004":
                                    dataList.attachmentType = "205";
                                    break;
                            }
                        }
                        List<ImageBean> urls = hh.url;
                        List<String> urlStrs = new ArrayList<>();
                        // A null or empty url list produces an empty address list rather than
                        // null.
                        if (urls != null && urls.size() > 0) {
                            for (int j = 0; j < urls.size(); j++) {
                                urlStrs.add(urls.get(j).getUrl());
                            }
                        }
                        dataList.url = urlStrs;
                        household.attachmentDataList.add(dataList);
                    }
                }
                // Uses Gson's default field naming, so the field names of HouseholdServiceVo
                // become the JSON keys.
                String mHouseholdJson = new Gson().toJson(household);
                // 返回
                emitter.onNext(mHouseholdJson);
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * 获取服务详情
     *
     * @param id 服务id
     */
    public void loadServiceDetail(String id) {
        // Shows no loading indicator; failures go through the RxErrorHandler via the subscriber's
        // default onError.
        mModel.loadHouseholdService(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<HouseholdServiceVo>(errorHandler) {
                    @Override
                    public void onNext(HouseholdServiceVo data) {
                        mRootView.showHouseholdService(data);
                    }
                });
    }

    public void loadTalentInfo() {
        mModel.loadTalentInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TalentInfo>(errorHandler) {
                    @Override
                    public void onNext(TalentInfo data) {
                        mRootView.showTalentInfo(data);
                    }
                });
    }

    public void loadAndShowString(String id) {
        mModel.loadHouseholdStatus(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String s) {
                        mRootView.showHouseholdMessage(s);
                    }

                    // The empty override means a failed status request sends no message to the
                    // view and never reaches the RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void submitForm(String id, String body) {
        mModel.updateHouseholdInfo(id, body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        mRootView.showHouseholdSubmitResult(data);
                    }
                });
    }

    /**
     * Judged by its calls, this sends the model's cancelHouseholdRequest and reports through
     * showHouseholdUpdateResult.
     */
    public void submitService(String id) {
        mModel.cancelHouseholdRequest(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        mRootView.showHouseholdUpdateResult(data);
                    }
                });
    }

    /**
     * Judged by its calls, this sends the model's submitHouseholdRequest and reports through
     * showHouseholdCancelResult.
     */
    public void cancelService(String id) {
        mModel.submitHouseholdRequest(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        mRootView.showHouseholdCancelResult(data);
                    }
                });
    }

    /**
     * Index of the item uploadServiceImages is working on, shared across its chained calls. It is
     * reset to 0 only after the last item, so after a failed upload it stays on the failing item
     * and the next call resumes there.
     */
    int uploadIndex = 0;

    /**
     * 上传图片
     *
     * @param serviceList
     */
    public void uploadServiceImages(List<ServiceUpVo> serviceList) {
        // count is taken fresh on each call. serviceList must not be empty, because
        // get(uploadIndex) at index 0 throws on an empty list.
        int count = serviceList.size();
        // 获取本地文件列表
        List<File> imageFiles = new ArrayList<>();
        // Each call handles only the current item; the next item starts from onNext or from the
        // else branch below.
        List<ImageBean> mList = serviceList.get(uploadIndex).url;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getUrl().startsWith("http")) {
                imageFiles.add(new File(mList.get(i).getUrl()));
            }
        }

        // 判断本地存在文件则上传
        if (imageFiles.size() > 0) {
            mModel.uploadHouseholdImages(imageFiles)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                        @Override
                        public void onNext(List<String> s) {
                            // Replaces rather than appends, so a retried item does not keep
                            // addresses from an earlier attempt.
                            serviceList.get(uploadIndex).list.clear();
                            serviceList.get(uploadIndex).list.addAll(s);
                            // 当前项上传完毕
                            uploadIndex++;
                            // Example with three items where only the second has no local files:
                            // item 0 uploads and moves on to 1; item 1 clears its list and moves
                            // on to 2; item 2 uploads; uploadIndex reaches 3, equal to count, so
                            // it is reset to 0 and the view is notified.
                            if (uploadIndex < count) {
                                // 继续上传
                                uploadServiceImages(serviceList);
                            } else {
                                // 上传完毕
                                uploadIndex = 0;
                                // showHouseholdEmpty is the only signal the view gets that every
                                // item has been processed.
                                mRootView.showHouseholdEmpty();
                            }

                        }
                    });
        } else {
            // Clearing stops buildServiceJson from re-adding addresses left over from an earlier
            // run for an item that has nothing new to upload.
            serviceList.get(uploadIndex).list.clear();
            // 当前项无需上传
            uploadIndex++;
            // With no network call in between, this branch recurses straight away on the calling
            // thread, one stack frame per item that has no local files.
            if (uploadIndex < count) {
                // 继续上传
                uploadServiceImages(serviceList);
            } else {
                // 上传完毕
                uploadIndex = 0;
                mRootView.showHouseholdEmpty();
            }
        }
    }

    /**
     * Releases the injected references after the base presenter has torn down its own state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
