package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BankBranchVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.BankBranchListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.BankBranchListAdapter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 选择经办网点: FoCardApplyActivity opens it with request code 99 and the chosen bank's id ("bankId"),
 * and reads the chosen branch from "openBankId" and "openBankName". The bank's branches come from the
 * card service's getBankCodeList.
 */
public class BankBranchListActivity extends StatusActivity<BankBranchListPresenter> implements BankBranchListContract.View, BankBranchListAdapter.OnItemClickListener {

    @BindView(R.id.et_search_bank)
    EditText et_search_bank;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rv_bank_list)
    RecyclerView mRvBankList;
    private BankBranchListAdapter branchListAdapter;
    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setTitle("选择网点");
        return R.layout.activity_bank_branch_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        branchListAdapter = new BankBranchListAdapter(this);
        branchListAdapter.setOnItemClickListener(this);
        mRvBankList.setLayoutManager(new LinearLayoutManager(this));
        mRvBankList.setAdapter(branchListAdapter);
        et_search_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                branchListAdapter.getFilter().filter(s.toString());
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("method", "getBankCodeList");
        map.put("bankId", getIntent().getStringExtra("bankId"));
        NetUtils.getRequestForT(appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, map, JSONObject.class)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<JSONObject>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(JSONObject reply) {
                        branchListAdapter.setBranches(FastJsonUtils.INSTANCE.parseList(reply.getString("dataList"), BankBranchVo.class));
                        branchListAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onBankSelected(int position, String bankCode, String bankName) {
        Intent intent = new Intent();
        intent.putExtra("openBankId", bankCode);
        intent.putExtra("openBankName", bankName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
