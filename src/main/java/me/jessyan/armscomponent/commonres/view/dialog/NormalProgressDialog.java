/*
 * Builds a progress dialog whose content is a 40x40 progress view stacked above a text view inside
 * the inherited container. The constructor sets the content text's color and size, and
 * onCreateView only adds the two views to the container and returns it. setUiBeforShow starts the
 * progress animation and gives the container a rounded background in mBgColor.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseProgressDialog;
import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

public class NormalProgressDialog extends BaseProgressDialog<NormalProgressDialog> {

    public NormalProgressDialog(Context context) {
        super(context);
        // Assigned after super(context), so these values replace whatever the base constructor
        // set.
        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17;
    }

    @Override
    public View onCreateView() {

        LinearLayout.LayoutParams progParms = new LinearLayout.LayoutParams(dp2px
                (40), dp2px
                (40));
        progParms
                .setMargins(0, dp2px
                        (15), 0, dp2px
                        (15));
        mProgressView.setLayoutParams(progParms);
        // The progress view is added before the text, which puts the spinner above the message.
        mLlContainer.addView(mProgressView);
        LinearLayout.LayoutParams texparms = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        texparms.setMargins(dp2px
                (30), 0, dp2px
                (30), dp2px
                (15));
        mTvContent.setLayoutParams(texparms);
        mLlContainer.addView(mTvContent);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mProgressView.startAnimation();
        // mCornerRadius goes through dp2px before use as the corner radius.
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
    }

}
