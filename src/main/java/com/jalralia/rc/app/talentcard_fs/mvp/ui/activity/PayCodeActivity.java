/*
 * Shows a payment-code screen. It draws a QR code once, then lets the user switch between the
 * talent card and another linked card. The field cardType and the visibility of three rows change
 * together: the bank-list dialog callback and switchTCard write both of them, while
 * switchOtherCard and switchCard read cardType or open the dialog. The presenter arrives through
 * the Dagger component built in setupActivityComponent. View fields and click methods are wired by
 * ButterKnife when onCreate binds the activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerPayCodeComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.PayCodeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayCodePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.NormalBankListDialog;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.utils.CodeUtils;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

/**
 * 支付码 界面
 */
public class PayCodeActivity extends StatusActivity<PayCodePresenter> implements PayCodeContract.View {

    @BindView(R.id.rl_switch_other_card)
    CustomRelativeLayout mRlSwitchOtherCard;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_switch_scan)
    CustomRelativeLayout mRlSwitchScan;
    @BindView(R.id.rl_card_switch)
    CustomRelativeLayout mRlCardSwitch;
    @BindView(R.id.rl_switch_talentcard_card)
    CustomRelativeLayout mRlSwitchTalentcardCard;
    private NormalBankListDialog bankListDialog;
    private int cardType = 0;//选中的卡的类型；0，其他的绑定的卡，1，人才卡

    /**
     * These are the dialog's entries. The listener below treats any entry whose text contains 人才卡
     * as the talent card and every other entry as a bank card.
     */
    private String[] cardNames = {
            "人才卡（8888）",
            "广发银行储蓄卡（0001）"
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with a module that holds this activity, then calling inject, is
        // what fills the presenter field through PayCodeActivity_MembersInjector.
        DaggerPayCodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .payCodeModule(new PayCodeModule(this))
                .build()
                .injectPayCodeActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("付款码");
        return R.layout.activity_pay_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Encodes a fixed string into a 400 by 400 pixel bitmap. This needs mIvQrCode to be bound
        // already, or setImageBitmap is called on null.
        Bitmap bitmap = CodeUtils.encodeQrCode("201206141433", 400, 400, null);
        mIvQrCode.setImageBitmap(bitmap);//生成二维码

        // The dialog is created once and reused; switchOtherCard and switchCard assume it is not
        // null, so neither may run before initData.
        bankListDialog = new NormalBankListDialog(this, cardNames);
        bankListDialog.setOnOpenBankItemClickL(new NormalBankListDialog.OnOpenBankItemClickL() {
            @Override
            public void onOpenBankItemClick(AdapterView<?> parent, View view, int position, long id, String bankname) {
                // For example, picking the first entry of cardNames matches this test. That sets
                // cardType to 1, hides the card-switch and talent-card rows, and shows only the
                // other-card row.
                if (bankname.contains("人才卡")) {
                    cardType = 1;
                    mRlCardSwitch.setVisibility(View.GONE);
                    mRlSwitchOtherCard.setVisibility(View.VISIBLE);
                    mRlSwitchTalentcardCard.setVisibility(View.GONE);
                } else {
                    mRlCardSwitch.setVisibility(View.VISIBLE);
                    mTvBankName.setText(bankname);
                    cardType = 0;
                    mRlCardSwitch.setVisibility(View.VISIBLE);
                    mRlSwitchTalentcardCard.setVisibility(View.VISIBLE);
                    mRlSwitchOtherCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOpenBankCancleClick() {

            }
        });

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected here before UiUtils tries to start it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here rather than inside the snackbar call.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding searches the window's decor view, so it must run after super.onCreate. Every
        // @BindView field stays null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.rl_switch_other_card)
    public void switchOtherCard() {
        // This row only opens the dialog while the talent card is selected. With cardType 0 the
        // row is hidden anyway, so the check also guards against a tap on a hidden row.
        if (cardType == 1) {
            bankListDialog.show();
        }
    }

    @OnClick(R.id.rl_card_switch)
    public void switchCard() {
        // Unlike switchOtherCard, this opens the list whatever card is currently selected.
        bankListDialog.show();
    }

    @OnClick(R.id.rl_switch_talentcard_card)
    public void switchTCard() {
        // Switching to the talent card here changes the rows in the same way the dialog does for
        // an entry containing 人才卡. Keep both places in step if the row layout changes.
        if (cardType == 0) {
            mRlCardSwitch.setVisibility(View.GONE);
            mRlSwitchOtherCard.setVisibility(View.VISIBLE);
            mRlSwitchTalentcardCard.setVisibility(View.GONE);
            cardType = 1;
        }
    }

    @OnClick(R.id.rl_switch_scan)
    public void switchToScan() {

    }
}
