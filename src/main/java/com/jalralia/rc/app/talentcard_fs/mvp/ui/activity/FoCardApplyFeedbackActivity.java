/*
 * Shows the result of a card-appointment request: it reads the submitted application from the
 * launching intent, fills three text rows according to the request's status and handling mode, and
 * decides whether the next button is shown. The toolbar colour comes from the stored city code.
 * Tapping the button opens an H5 page through H5NebulaHelper.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CardApply;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CardApplyHistoryVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FoBankVo;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class FoCardApplyFeedbackActivity extends StatusActivity {
    @BindView(R.id.tv_feedback_2)
    TextView tv_feedback_2;
    @BindView(R.id.tv_feedback_3)
    TextView tv_feedback_3;
    @BindView(R.id.tv_feedback_4)
    TextView tv_feedback_4;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.btn_next)
    CustomButton btn_next;

    private CardApplyHistoryVo cardApply;
    private FoBankVo bankItem;
    private String channelCode = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getToolbarBg() {
        // The city is read again on each call and kept in channelCode; "FS" gives red, "NA" gives
        // blue, and any other value gives a transparent toolbar.
        channelCode = PreferenceUtils.getCity();
        if (channelCode.equals("FS")) {
            return R.color.colorHomeTabRed;
        }else if(channelCode.equals("NA")){
            return R.color.colorHomeBlue;
        }
        return R.color.transparent;
    }

    @Override
    public void initData(Bundle bundle) {
        // The "cardApplyHistoryVo" extra is cast to CardApply, and both the nested cardApply
        // record and its updateStatus are taken from it, so that extra must be present.
        cardApply = ((CardApply) getIntent().getSerializableExtra("cardApplyHistoryVo")).cardApply;
        bankItem = (FoBankVo) getIntent().getSerializableExtra("bankItem");
        String updateStatus = ((CardApply) getIntent().getSerializableExtra("cardApplyHistoryVo")).updateStatus;
        // Status 0 shows the expected time and the handling mode; any other status shows the
        // expected time and the processing time instead, and tv_feedback_4 keeps its layout text.
        if (cardApply.status == 0) {
            tv_feedback_2.setText("期望办理时间：" + cardApply.handleTimeStr);
            // handleType "0" means an outlet visit, so the outlet name fills the fourth row; any
            // other value clears that row.
            if (cardApply.handleType.equals("0")) {
                tv_feedback_3.setText("办理方式：网点办理");
                tv_feedback_4.setText("网点：" + cardApply.outlets);
            } else{
                tv_feedback_3.setText("办理方式：上门办理");
                tv_feedback_4.setText("");
            }
            ll_phone.setVisibility(View.VISIBLE);
        } else {
            tv_feedback_2.setText("期望办理时间：" + cardApply.handleTimeStr);
            tv_feedback_3.setText("处理时间：" + cardApply.updateTimeStr);
            ll_phone.setVisibility(View.VISIBLE);
        }

        // Writing "1".equals(...) means a null updateStatus does not throw and leaves the button
        // visible; only "1" hides it.
        if ("1".equals(updateStatus)) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("预约反馈");
        return R.layout.activity_fo_card_apply_feedback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Opens the bank-card page of the H5 app with this id and no extra parameters.
            H5NebulaHelper.INSTANCE.startApp("20200901", "/bankCard/bankCard.html", null);
        }
    }

}
