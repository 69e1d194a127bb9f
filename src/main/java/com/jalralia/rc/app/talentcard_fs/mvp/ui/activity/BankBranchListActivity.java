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

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.BankBranchListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.BankBranchListAdapter;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

/**
 * 选择经办网点: FoCardApplyActivity opens it with request code 99 and reads the chosen branch from
 * "openBankId" and "openBankName".
 */
public class BankBranchListActivity extends StatusActivity<BankBranchListPresenter> implements BankBranchListContract.View, BankBranchListAdapter.OnItemClickListener {

    @BindView(R.id.et_search_bank)
    EditText et_search_bank;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rv_bank_list)
    RecyclerView mRvBankList;
    private BankBranchListAdapter branchListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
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
