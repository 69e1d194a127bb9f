/*
 * Shows any layout resource as the dialog's content, placed by a gravity that defaults to the
 * bottom. The layout is inflated once in the constructor, and onCreateView returns it after
 * applying mGravity to both the top container and the window. setGravity only stores the value, so
 * it matters only if called before onCreateView runs. setUiBeforShow passes the inflated view to
 * the bind listener if one is set, and dismiss notifies the optional listener after the base
 * dismiss.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

/**
 * 最普通的弹窗样式
 */

public class NormalViewDialog extends BaseDialog<NormalViewDialog> {
    protected View mV;
    /**
     * Only one listener is kept; adding another one replaces the earlier one.
     */
    private OnNormalViewDialogClickListener mOnNormalViewDialogClickListener;
    private int mGravity = Gravity.BOTTOM;
    private float scale = 1.0f;

    public interface OnNormalViewDialogClickListener {
        void onDismiss();
    }

    public NormalViewDialog(Context context, int resId) {
        super(context);
        init();
        // With a null parent, LayoutInflater ignores the root view's layout_* attributes.
        mV = LayoutInflater.from(context).inflate(resId, null);
    }

    private void init(){
        widthScale(scale);
    }

    public void addNormalViewDialogClickListener(OnNormalViewDialogClickListener onNormalViewDialogClickListener){
        mOnNormalViewDialogClickListener = onNormalViewDialogClickListener;
    }

    @Override
    public View onCreateView() {
        mLlTop.setGravity(mGravity);
        getWindow().setGravity(mGravity);
        return mV;
    }

    public NormalViewDialog setGravity(int gravity){
        mGravity = gravity;
        return this;
    }

    /**
     * Stores the scale and applies it through widthScale straight away.
     */
    public void setScale(float scale){
        this.scale = scale;
        widthScale(scale);
    }

    @Override
    public void setUiBeforShow() {
        if(mOnBindViewListener != null) {
            mOnBindViewListener.onBindView(mV);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnNormalViewDialogClickListener != null) {
            mOnNormalViewDialogClickListener.onDismiss();
        }
    }
}
