/*
 * Shows a numbered list of card benefits. The user can go on to ApplyCardActivity only after
 * ticking the agreement box. On create, a nonzero stored apply status sends the user to the card
 * web page and finishes this screen. setupActivityComponent is empty, so nothing is injected.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * @Desc 申请人才卡
 */
public class ApplyConfirmActivity extends StatusActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_confirm)
    SmoothCheckBox mCbConfirm;

    /**
     * If the box is not ticked, a prompt is shown and the user stays on this screen.
     */
    @OnClick(R.id.apply_card)
    public void applyCard() {
        if(mCbConfirm.isChecked()){
            UiUtils.startActivity(ApplyCardActivity.class);
        }else{
            UiUtils.snackbarText("请先勾选同意服务协议");
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The five benefit strings are fixed in code.
        List<String> list = new ArrayList<>();
        list.add("人才补贴直接到账号");
        list.add("机场、高铁贵宾礼遇");
        list.add("高尔夫球场、五星级酒店顶级优惠，尽显奢华");
        list.add("流量、话费充值低至6折");
        list.add("金融高新区内免费上网");
        DefaultAdapter<String> mAdapter = new DefaultAdapter<String>(list) {

            @Override
            public void bindData(BaseHolder holder, int position, String item) {
                // Positions start at 0, so the first row reads 1.人才补贴直接到账号.
                holder.setText2(R.id.textView, (position + 1) + "." + item);
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_textview_introduction;
            }

        };
        // Uses a vertical linear layout that is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same redirect rule as ApplyCardActivity: any nonzero status opens WEB_BASE_URL followed
        // by card.
        int applyCardStatus = PreferenceUtils.getApplyCardStatus();
        if(applyCardStatus!=0){
            Intent intent = new Intent(ApplyConfirmActivity.this, WebViewActivity.class);
            intent.putExtra("url", ApiConfiguration.Domain.WEB_BASE_URL+"card");
            startActivity(intent);
            this.finish();
        }
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_apply_card_confirm;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
