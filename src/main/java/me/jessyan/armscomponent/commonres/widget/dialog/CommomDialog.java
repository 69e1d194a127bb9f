/*
 * Notice dialog whose texts, button labels and callbacks are stored in fields by the setters and
 * pushed into the inflated layout in onStart. onCreate inflates the layout once and wires both
 * buttons. onStart runs on every show, so settings changed between shows appear the next time the
 * dialog opens. Changes made while it is open do not appear until then. Each button closes the
 * dialog before running its callback.
 */
package me.jessyan.armscomponent.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

/**
 * Common notice dialog: a title, a message (plain or, with isHtml, HTML), a cancel and a confirm
 * button. A button tap closes the dialog and then runs its callback. The cancel button can be
 * hidden with clearCancelListener(View.GONE).
 */
public class CommomDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;

    private String title_2 = "温馨提示";
    private String content_2 = "";
    private boolean isHtml;
    private String mCancelText = "取消";
    private String mConfirmText = "确定";
    private int mCancelVisibility = View.VISIBLE;
    private Runnable mConfirmCallback;
    private Runnable mCancelCallback;

    public CommomDialog(Context context) {
        super(context, R.style.public_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, because the platform refuses window features once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.public_dialog_commom);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets only the layout's own shape show, not the
            // window's default background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(v -> {
            // Dismissing first means the callback runs with this dialog already closed, so it may
            // show another dialog or this one again.
            dismiss();
            if (mCancelCallback != null) {
                mCancelCallback.run();
            }
        });
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            if (mConfirmCallback != null) {
                mConfirmCallback.run();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTvTitle.setText(title_2);
        // An empty or null title hides the title view rather than leaving a blank line.
        mTvTitle.setVisibility(TextUtils.isEmpty(title_2) ? View.GONE : View.VISIBLE);
        if (isHtml) {
            mTvContent.setText(Html.fromHtml(content_2));
            // Makes links in the HTML message respond to taps. This movement method is not reset
            // when a later show uses plain text.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTvContent.setText(content_2);
        }
        mBtnCancel.setText(mCancelText);
        mBtnCancel.setVisibility(mCancelVisibility);
        mBtnConfirm.setText(mConfirmText);
    }

    public String getTitle_2() {
        return title_2;
    }

    public void setTitle_2(String title) {
        this.title_2 = title;
    }

    /**
     * This String overload takes String arguments and stores them for the custom title view
     * instead of the window title. Other CharSequence arguments still reach Dialog.setTitle.
     */
    public void setTitle(String title) {
        setTitle_2(title);
    }

    public String getContent_2() {
        return content_2;
    }

    public void setContent_2(String content) {
        this.content_2 = content;
    }

    public void setContent(String content) {
        setContent_2(content);
    }

    public boolean isHtml() {
        return isHtml;
    }

    /** The message is HTML (e.g. with font colours and line breaks). */
    public void setHtml(boolean html) {
        isHtml = html;
    }

    public void setCancelText(String text) {
        mCancelText = text;
    }

    public void setConfirmText(String text) {
        mConfirmText = text;
    }

    /** Sets the cancel button's visibility (View.GONE hides it), dropping its callback. */
    public void clearCancelListener(int visibility) {
        // With the callback dropped, a tap on the cancel button only closes the dialog, if the
        // button stays visible.
        mCancelCallback = null;
        mCancelVisibility = visibility;
    }

    public void setConfirmCallback(Runnable callback) {
        mConfirmCallback = callback;
    }

    public void setCancelCallback(Runnable callback) {
        mCancelCallback = callback;
    }

    /** A confirm callback written as onClick(); usable wherever a Runnable is. */
    public interface OnCloseListener extends Runnable {
        void onClick();

        @Override
        default void run() {
            onClick();
        }
    }
}
