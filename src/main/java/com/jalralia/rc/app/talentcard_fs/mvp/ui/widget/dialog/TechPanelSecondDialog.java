/*
 * Dialog showing the dialog_tech_panel2 layout that closes when either the close area or the close
 * view is tapped.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

public class TechPanelSecondDialog extends BaseDialog implements View.OnClickListener{
    private RelativeLayout close_rl;//关闭区域
    private View closeView;

    public TechPanelSecondDialog(Context context) {
        super(context);
    }

    /**
     * Ignores which view was clicked, so any view given this listener closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_tech_panel2, null);
        closeView = view.findViewById(R.id.talent_dialog2_close_view);
        close_rl = view.findViewById(R.id.offline_activity_close_rl);
        // 点击关闭
        close_rl.setOnClickListener(this);
        closeView.setOnClickListener(this);
        return view;
    }
    @Override
    public void setUiBeforShow() {

    }
}
