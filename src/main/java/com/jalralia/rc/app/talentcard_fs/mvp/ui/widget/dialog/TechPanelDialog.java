/*
 * Panel dialog whose icons report choices to a TalentControlListener as integer codes and show a
 * fading notice image. onCreateView inflates the layout, wires the clickable views to onClick and
 * builds a 5-second alpha fade. The seat, house and assistant icons, drawn at half opacity, only
 * make the waiting image visible and replay that fade. The back icon, the close area and the back
 * key send LION, the card auth icon sends TALENTAUTH, and onStart hides the waiting image so each
 * showing begins without it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.listener.TalentControlListener;

public class TechPanelDialog  extends BaseDialog  implements View.OnClickListener  {
    /**
     * Codes handed to TalentControlListener.onControlClick.
     */
    public static final int TALENTCARD = 0;
    public static final int LION = 1;
    public static final int TALENTAUTH = 2;
    private RelativeLayout relativeLayout;
    private ImageView iconTalentBackIv;
    private ImageView iconTalentSeatIv;//私卡座
    private ImageView iconTalentHouseIv;
    private ImageView iconTalentAssistantIv;
    private ImageView iconTalentWaitingIv;//工单消息
    private ImageView mIvTalentCardAuth;
    private TalentControlListener listener;
    private AutoRelativeLayout talentSpaceRl;

    private AlphaAnimation animation;




    public TechPanelDialog(Context context) {
        super(context);
    }



    @Override
    public void onBackPressed() {
        // After the default back handling, LION is still reported, the same code the back icon and
        // the close area send.
        super.onBackPressed();

        if (listener != null){
            listener.onControlClick(LION);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.icon_talent_seat_iv:
                iconTalentWaitingIv.setVisibility(View.VISIBLE);
                iconTalentWaitingIv.startAnimation(animation);
                break;
            case R.id.icon_talent_house_iv:
                iconTalentWaitingIv.setVisibility(View.VISIBLE);
                iconTalentWaitingIv.startAnimation(animation);
                break;
            case R.id.icon_talent_assistant_iv:
                iconTalentWaitingIv.setVisibility(View.VISIBLE);
                iconTalentWaitingIv.startAnimation(animation);
                break;
            // The back icon dismisses before notifying; the close area below notifies before
            // dismissing.
            case R.id.icon_talent_back_iv:
                dismiss();
                if (listener != null){
                    listener.onControlClick(LION);
                }
                break;
            case R.id.view_talent_close:
                if (listener != null){
                    listener.onControlClick(LION);
                }
                dismiss();
                break;

            case R.id.icon_talent_card_auth:
                if (listener != null){
                    listener.onControlClick(TALENTAUTH);
                }
                break;

        }
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_tech_panel, null);
        relativeLayout = view.findViewById(R.id.view_talent_close);
        relativeLayout.setOnClickListener(this);
        iconTalentBackIv = view.findViewById(R.id.icon_talent_back_iv);
        iconTalentBackIv.setOnClickListener(this);

        iconTalentSeatIv = view.findViewById(R.id.icon_talent_seat_iv);
        iconTalentHouseIv = view.findViewById(R.id.icon_talent_house_iv);
        iconTalentAssistantIv = view.findViewById(R.id.icon_talent_assistant_iv);
        iconTalentWaitingIv = view.findViewById(R.id.icon_talent_waiting_iv);
        iconTalentSeatIv.setAlpha(0.5f);
        iconTalentHouseIv.setAlpha(0.5f);
        iconTalentAssistantIv.setAlpha(0.5f);
        iconTalentSeatIv.setOnClickListener(this);
        iconTalentHouseIv.setOnClickListener(this);
        iconTalentAssistantIv.setOnClickListener(this);

        mIvTalentCardAuth = view.findViewById(R.id.icon_talent_card_auth);
        iconTalentSeatIv.setOnClickListener(this);
        mIvTalentCardAuth.setOnClickListener(this);
        iconTalentWaitingIv.setAlpha(1.0f);

        // Fades from fully opaque to transparent over 5000 ms. setFillAfter keeps the last frame,
        // so the image stays transparent while still VISIBLE until onStart hides it.
        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(5000);
        animation.setFillAfter(true);

        iconTalentWaitingIv.setVisibility(View.INVISIBLE);

        return view;
    }
    @Override
    public void setUiBeforShow() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on onCreateView having assigned iconTalentWaitingIv before onStart runs.
        iconTalentWaitingIv.setVisibility(View.INVISIBLE);
    }

    public void setOnClickListener(TalentControlListener listener){
        this.listener = listener;
    }
}
