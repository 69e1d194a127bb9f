/*
 * Builds a dialog anchored to the bottom of the screen, holding a header bar above the subclass's
 * view, and routes the header's buttons to the onSubmit and onCancel hooks. show() calls build(),
 * which assembles the root layout from the fields set so far, asks the subclass for
 * makeCenterView() and wraps the result in a new Dialog. Setters must therefore run before show()
 * to take effect. setCancelable is the exception, since it also updates a dialog that already
 * exists. A custom header view replaces the built one and is taken out of its previous parent
 * before each show.
 */
package me.jessyan.armscomponent.commonres.view.wheelview.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of the pickers: a header (cancel, title, submit over a coloured line) above the
 * picker's own view. Submit closes it and calls onSubmit(); cancel closes it and calls onCancel().
 * The header can be replaced with setHeaderView.
 *
 * @param <V> type of the picker's own view
 */
public abstract class BasicPopup<V extends View> {
    protected final Activity activity;
    /**
     * Screen size is read once at construction. halfScreen uses this height, so a later rotation
     * is not reflected.
     */
    protected final int screenWidthPixels;
    protected final int screenHeightPixels;
    /**
     * Null until the first show(). Each show() that is not skipped replaces it with a fresh
     * Dialog.
     */
    private Dialog dialog;
    private boolean halfScreen;
    private boolean cancelable = true;
    private DialogInterface.OnDismissListener onDismissListener;

    private View headerView;
    private int topLineColor = 0xFFDDDDDD;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int titleTextColor = Color.BLACK;
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";
    private final CharSequence titleText = "";

    public BasicPopup(Activity activity) {
        this.activity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidthPixels = dm.widthPixels;
        screenHeightPixels = dm.heightPixels;
    }

    /** The picker's own view, built each time the popup is first shown. */
    protected abstract V makeCenterView();

    /** Called by the submit button, after the popup closed. */
    public void onSubmit() {
    }

    /** Called by the cancel button, after the popup closed. */
    public void onCancel() {
    }

    /**
     * Converts dp to pixels, rounded to nearest: with density 2.75, 1 dp gives 2.75 + 0.5 = 3.25,
     * cast to 3 pixels.
     */
    protected int dp2px(float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private View makeHeaderView() {
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerButton(cancelText, cancelTextColor);
        // The popup is closed before the hook runs, so the hook runs with the sheet already gone.
        // The picker's views are still held and can be read, as SinglePicker does with its wheel.
        cancel.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        TextView title = headerButton(titleText, titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = headerButton(submitText, submitTextColor);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(45)));
        // The title takes the leftover width (width 0, weight 1), which pushes cancel and submit
        // to the two edges.
        bar.addView(title, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(45)));
        header.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        header.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1)));
        return header;
    }

    private TextView headerButton(CharSequence text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp2px(15), 0, dp2px(15), 0);
        return tv;
    }

    private void build() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(headerView != null ? headerView : makeHeaderView());
        // With halfScreen the picker view is fixed to half the screen height, e.g. 960 px on a
        // screen 1920 px tall. Otherwise it keeps its own height.
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                halfScreen ? screenHeightPixels / 2 : ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        // Has to come before setContentView, because the platform rejects window features
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The wrapper reads the field at dismissal time, so setOnDismissListener also works after
        // build().
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(d);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width make the white root
            // appear as a sheet along the bottom edge of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds the sheet from the current settings and shows it. */
    public void show() {
        // Showing while already visible is ignored, so the view tree is not rebuilt under the open
        // dialog.
        if (isShowing()) {
            return;
        }
        // A view can have only one parent. The header from a previous show is still inside that
        // dialog's root, and adding it again without detaching it would throw.
        if (headerView != null && headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        // Rebuilding on each show calls makeCenterView again, so the picker's view reflects the
        // current settings.
        build();
        dialog.show();
    }

    public void showPopup() {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Applied to the existing dialog too, so it takes effect while shown. build() reapplies the
     * field for later shows.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** Takes half of the screen height instead of the picker's own height. */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    /** Replaces the header; its buttons must call dismiss() and onSubmit()/onCancel() themselves. */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }
}
