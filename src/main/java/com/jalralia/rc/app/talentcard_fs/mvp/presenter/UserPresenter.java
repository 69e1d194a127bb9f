/*
 * Loads a paged list of users into an adapter, for both pull-to-refresh and load-more. The adapter
 * is created once over this presenter's own users list, so later changes to that list appear after
 * the notify calls. Each load asks the model for the page after lastUserId and moves lastUserId to
 * the last item received. The request is wrapped in begin and finish callbacks that choose view
 * states by the pullToRefresh flag.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.User;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.UserAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    private DefaultAdapter adapter;
    /**
     * Size of users before the latest append; used as the insert position for load-more
     * notifications.
     */
    private int previousSize;
    /**
     * The adapter is built over this same list object, so it is mutated in place and never
     * replaced while the adapter is in use.
     */
    private List<User> users = new ArrayList<>();
    /**
     * Cursor for the next page; starts at 1 and is reset to 1 on every pull-to-refresh.
     */
    private int lastUserId = 1;
    /**
     * Stays true until the first pull-to-refresh, which is allowed to use cached data.
     */
    private boolean isFirstLoad = true;

    /**
     * Parameter order is app manager before application, and UserPresenter_Factory passes them in
     * that order.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView
            , RxErrorHandler handler,AppManager appManager,Application application) {
        super(model, rootView);
        this.application = application;
        this.errorHandler = handler;
        this.appManager  = appManager;
    }

    /**
     * 加载用户列表
     *
     * @param pullToRefresh 是否为下拉刷新
     */
    public void loadUsers(boolean pullToRefresh) {
        // Binds the adapter to users on the first call only; later calls reuse it.
        if (adapter == null) {
            UserAdapter userAdapter = new UserAdapter(users);
            adapter = userAdapter;
            mRootView.setAdapter(userAdapter);
        }

        // Storage permission is requested on every load. The success callback does nothing, and
        // only a failure reaches the view as a message. The page request below is issued without
        // waiting for the result.
        PermissionUtil.requestStoragePermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage("Request permissons failure");
            }
        },mRootView.getRxPermissions(),errorHandler);
        if (pullToRefresh) lastUserId = 1; //下拉刷新默认只请求第一页
        boolean isEvictCache = pullToRefresh;//是否驱逐缓存,为ture即不使用缓存,每次下拉刷新即需要最新数据,则不使用缓存
        // First pull-to-refresh gives isEvictCache false, so the cache is used, and clears
        // isFirstLoad; a second pull gives true, so fresh data is fetched; a load-more is always
        // false.
        if (pullToRefresh && isFirstLoad) {//默认在第一次下拉刷新时使用缓存
            isEvictCache = false;
            isFirstLoad = false;
        }
        // subscribeOn(io) places the request on an IO thread, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so the begin-loading view call, run on
        // the main thread. retryWhen retries a failed request up to 3 times, 2 seconds apart,
        // before the error reaches the subscriber. doAfterTerminate then runs finishLoadingState
        // on the main thread after either success or error.
        mModel.getUserList(lastUserId, isEvictCache)
                .subscribeOn(Schedulers.io())
                //失败后的 retry 配置
               .retryWhen(new RetryWithDelay(3,2))
                    .doOnSubscribe(disposable -> beginLoadingState(pullToRefresh, disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                     .doAfterTerminate(() -> {
                 finishLoadingState(pullToRefresh);
             } )
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                   @Override
                   public void onNext(List<User> stringBaseJson) {
                       // Takes the id of the last user in the page as the next cursor; an empty
                       // page makes get(-1) throw IndexOutOfBoundsException.
                       lastUserId = stringBaseJson.get(stringBaseJson.size() - 1).getId();//记录最后一个id,用于下一页

                       if (pullToRefresh)
                           users.clear();//如果是下拉刷新则清空列表
                       // Example: with 20 users shown, a load-more that returns 10 gives
                       // previousSize 20, and positions 20 to 29 are notified as inserted; a
                       // refresh clears the list first and redraws everything.
                       previousSize = users.size();//更新之前列表总长度,用于确定加载更多的起始位置
                       users.addAll(stringBaseJson);
                       if (pullToRefresh)
                           adapter.notifyDataSetChanged();
                       else
                           adapter.notifyItemRangeInserted(previousSize, stringBaseJson.size());
                   }
               });
    }


   /**
    * Runs after the load ends, whether it succeeded or failed; a refresh hides the progress
    * indicator, while a load-more calls showUserError in both cases.
    */
   private void finishLoadingState(boolean pullToRefresh) throws Exception {
       if (pullToRefresh) {
           //隐藏下拉刷新的进度条
           mRootView.hideLoading();
       }else{
            mRootView.showUserError();
       }
   }

    /**
     * 开始加载状态
     *
     * @throws Exception
     */
  private void beginLoadingState(boolean pullToRefresh, Disposable disposable) throws Exception {
      // A refresh shows the progress indicator, and a load-more shows the empty view instead.
      if (pullToRefresh) {
          //显示下拉刷新的进度条
          mRootView.showLoading();
      }else {
          mRootView.showEmptyView();
      }
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.adapter = null;
        this.users = null;
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;

    }
}
