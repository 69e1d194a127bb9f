/*
 * Dialog showing the dialog_famous_coming layout, which closes when its famous_coming_cl_rl area
 * is tapped; nothing needs preparing before it shows.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

public class FamousComingDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout relativeLayout;

    public FamousComingDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_famous_coming, null);
        // The dialog itself is the click listener, and onClick dismisses without checking which
        // view was tapped.
        relativeLayout = view.findViewById(R.id.famous_coming_cl_rl);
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
