/*
 * Dialog showing the dialog_no_welfare layout, which closes when its no_welfare_close_rl area is
 * tapped; setUiBeforShow has nothing to prepare.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

public class NoWelfareDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout relativeLayout;

    public NoWelfareDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_no_welfare, null);
        // Registering the dialog as the listener routes this tap to onClick, which dismisses
        // without checking which view was tapped.
        relativeLayout = view.findViewById(R.id.no_welfare_close_rl);
        relativeLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }


    @Override
    public void onClick(View v) {
        dismiss();
    }
}
