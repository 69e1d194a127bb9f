/*
 * Shows a list of banks fetched from the server in a RecyclerView and sends a tapped bank either
 * to a web page or to an apply screen. initData builds the adapter over the shared bankList,
 * registers this activity as its click listener and then calls loadBankList, whose response
 * replaces the contents of bankList. Both network calls here end at the activity's DESTROY event
 * and deliver results on the main thread. Each shows a loading indicator on subscribe and hides it
 * on error or completion. startBankApply queries a card-apply history for one bank and branches on
 * whether a record comes back or the server answers 400.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.HttpException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFoBankListComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.FoBankListModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CardApplyHistoryVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FoBankVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoBankListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.BankListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * Registers this screen under a route path so it can be opened by path instead of by class.
 */
@Route(path = "/app/FoBankListActivity")
public class FoBankListActivity extends StatusActivity<FoBankListPresenter> implements FoBankListContract.View, BankListAdapter.OnItemClickListener {

    @BindView(R.id.rv_bank_list)
    RecyclerView mRvBankList;
    private BankListAdapter bankListAdapter;
    /**
     * Mutated in place and never reassigned; each change is followed by notifyDataSetChanged, and
     * onItemClick indexes into it by adapter position.
     */
    private List<FoBankVo> bankList = new ArrayList<>();

    @Inject
    IRepositoryManager repositoryManager;
    /**
     * Refreshed from the stored city each time getToolbarBg runs and read only there.
     */
    private String channelCode = "";



    /**
     * Chooses the toolbar color from the stored city code: "FS" gives the red resource, "NA" the
     * blue one, and any other code, such as "GZ", falls through to transparent.
     */
    @Override
    public int getToolbarBg() {

        channelCode = PreferenceUtils.getCity();
        if( channelCode.equals("FS")){
            return R.color.colorHomeTabRed;
        }else if( channelCode.equals("NA")){
            return R.color.colorHomeBlue;
        }else{
            return R.color.transparent;
        }

    }

    /**
     * Builds the component with a module bound to this view and injects the presenter and
     * repositoryManager, which both requests below depend on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFoBankListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .foBankListModule(new FoBankListModule(this))
                .build()
                .injectFoBankListActivity(this);
    }

    /**
     * Sets the title and returns the layout resource that the base activity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setTitle("优粤佛山卡预约申请");
        return R.layout.activity_fo_bank_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before loadBankList runs, because onNext notifies it.
        bankListAdapter = new BankListAdapter( bankList );
        bankListAdapter.setOnItemClickListener(this);
        mRvBankList.setAdapter( bankListAdapter );
        mRvBankList.setLayoutManager(new LinearLayoutManager(this));
        loadBankList();
    }

    private void loadBankList(){

        // TreeMap keeps the request parameters ordered by key name rather than by insertion order.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("talentCardFlag", "1");
        params.put("enableFlag", "1" );
        // Expects a list body deserialized into FoBankVo items.
        NetUtils.getRequestForTListSpring( repositoryManager, ApiConfiguration.Method.FO_BANK_LIST, params, FoBankVo.class )
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FoBankVo>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        NetUtils.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull List<FoBankVo> foBankVos) {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them; an empty response leaves an empty list.
                        bankList.clear();
                        bankList.addAll( foBankVos);
                        bankListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The indicator is hidden before the error message is shown, so a failed
                        // load does not leave the spinner up.
                        NetUtils.hideLoading();
                        Toast.makeText(FoBankListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        NetUtils.hideLoading();
                    }
                });
    }

    /**
     * 查询申请历史：有记录则进入申请反馈界面，返回 400 时进入申请界面，其他错误则提示信息
     */
    private void startBankApply(FoBankVo bankItem ){
        // The history lookup is keyed by the current user and the tapped bank's code.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("bankCode", bankItem.bankCode );
        NetUtils.getRequestForTSpring( repositoryManager, ApiConfiguration.Method.CARD_APPLY_HISTORY, params, CardApplyHistoryVo.class )
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardApplyHistoryVo>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        NetUtils.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CardApplyHistoryVo cardApplyHistoryVo) {
                        // A returned history record means an application exists, so the feedback
                        // screen gets both the record and the bank item as extras.
                        Intent intent = new Intent(FoBankListActivity.this, FoCardApplyFeedbackActivity.class);
                        intent.putExtra("cardApplyHistoryVo", cardApplyHistoryVo );
                        intent.putExtra("bankItem", bankItem );
                        UiUtils.startActivity(intent);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        NetUtils.hideLoading();
                        // Only status 400 is treated as no prior application; the next screen is
                        // then chosen by clickType exactly as in onItemClick, and every other
                        // error is shown as a toast.
                        if( ((HttpException)e).getCode() == 400 ){
                            Intent intent;
                            if( bankItem.clickType.equals("1") ) {
                                intent = new Intent(FoBankListActivity.this, WebViewActivity.class);
                                intent.putExtra("url", bankItem.clickAims );
                            }else{
                                intent = new Intent(FoBankListActivity.this, FoCardApplyActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bankItem", bankItem);
                                intent.putExtras( bundle );
                            }
                            UiUtils.startActivity(intent);
                        }else{
                            Toast.makeText(FoBankListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onComplete() {
                        NetUtils.hideLoading();
                    }
                });
    }


    /**
     * Left empty; the requests in this class drive the loading indicator through NetUtils instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message before showing it as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * Lets the presenter close this screen.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Opens the tapped bank directly: clickType "1" loads clickAims in WebViewActivity, while any
     * other value, such as "0", opens FoCardApplyActivity with the bank item passed as a
     * Serializable in a Bundle.
     */
    @Override
    public void onItemClick(int position) {
        FoBankVo bankItem = bankList.get( position );
        Intent intent;
        if( bankItem.clickType.equals("1") ) {
            intent = new Intent(FoBankListActivity.this, WebViewActivity.class);
            intent.putExtra("url", bankItem.clickAims );
        }else{
            intent = new Intent(FoBankListActivity.this, FoCardApplyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bankItem", bankItem);
            intent.putExtras( bundle );
        }
        UiUtils.startActivity(intent);
    }
}
