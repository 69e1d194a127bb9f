/*
 * Shows a vertical list of sign-card rows. initView sets the toolbar title and returns the shared
 * list layout, then initData fills the RecyclerView with nine default SignCard entries through an
 * adapter that inflates item_sign_card for each row and binds nothing into it. initData relies on
 * mRecyclerView already being bound by ButterKnife.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignCard;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

public class SignCardActivity extends StatusActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("补签卡");
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UiUtils.setViewMargin(mRecyclerView, true, 0, 0, 10, 0);

        // Nine default-constructed SignCard objects give the list exactly nine rows. Their
        // contents are never read, because bindData is empty.
        List<SignCard> signCards = new ArrayList<>();
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());
        signCards.add(new SignCard());

        // DefaultAdapter takes the list and asks getLayoutId for each row's layout; viewType is
        // ignored, so every row uses item_sign_card.
        DefaultAdapter signCardAdapter = new DefaultAdapter<SignCard>(signCards) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_sign_card;
            }

            @Override
            public void bindData(BaseHolder holder, int position, SignCard data) {

            }
        };

        // The LinearLayoutManager stacks the rows in a single vertical column and is set before
        // the adapter is attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(signCardAdapter);
    }

}
