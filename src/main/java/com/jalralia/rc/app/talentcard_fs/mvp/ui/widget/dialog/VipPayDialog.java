/*
 * A confirmation dialog with a width scale of 0.8 that inflates the dialog_vip_pay layout and
 * wires its three clickable views: each closes the dialog, and the pay button also shows a
 * snackbar message.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

public class VipPayDialog extends BaseDialog<VipPayDialog> {
    /**
     * Kept so onCreateView can inflate the layout with this dialog's context.
     */
    private Context mContext;

    public VipPayDialog(Context context) {
        super(context);
        widthScale(0.8f);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        // Inflated without a parent, so the returned root is handed to the base dialog as its
        // whole content view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_pay, null);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Handlers are attached here because this runs on the view that onCreateView returned.
        view.findViewById(R.id.cbtn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the snackbar appears after the dialog has closed.
                dismiss();
                UiUtils.snackbarText("支付");
            }
        });
        view.findViewById(R.id.cbtn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.v_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
