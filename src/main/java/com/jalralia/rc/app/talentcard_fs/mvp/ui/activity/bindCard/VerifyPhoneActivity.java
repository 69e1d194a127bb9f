/*
 * Shows the activity_bind_card_phone layout under the title 绑定银行卡, and on a tap of btn_bind_card
 * opens SuccessActivity with a content_name extra. It builds no Dagger component and loads no
 * initial data.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SuccessActivity;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

public class VerifyPhoneActivity extends StatusActivity {
    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("绑定银行卡");
        return R.layout.activity_bind_card_phone;
    }

    /**
     * Left empty, so no component is built and no presenter is injected into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
    @OnClick(R.id.btn_bind_card)
    public void bindCard(){
        Intent intent = new Intent(this, SuccessActivity.class);
        // The message 绑定成功 travels to the next screen under the key content_name.
        intent.putExtra("content_name","绑定成功");
        startActivity(intent);
    }
}
