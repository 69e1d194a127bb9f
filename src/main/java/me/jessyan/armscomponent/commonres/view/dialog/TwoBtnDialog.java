package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox;

/**
 * Confirm dialog with a title, an optional message and up to two buttons. A button shows only once
 * its action is set; a tap closes the dialog and then runs the action. It can also carry a text
 * field (setIsEdit: the confirm tap hands the text to the EditListener) and a "don't show again"
 * check box, a clickable part of the message (targetClickText) and a text-only action under it
 * (onClickText). As a PermissionX RationaleDialog its buttons are the confirm and cancel buttons.
 * <p>
 * A custom layout must hold the views R.id.tv_title, R.id.btn_confirm and R.id.btn_cancel; it may
 * hold R.id.tv_title_2, R.id.tv_content, R.id.et_content, R.id.ll_no_more and R.id.cb_no_more.
 */
public class TwoBtnDialog extends RationaleDialog {
    private final int mLayoutId;
    private TextView mTvTitle2;
    private TextView mTvTitle;
    private TextView mTvContent;
    private EditText mEtContent;
    private View mLlNoMore;
    private SmoothCheckBox mCbNoMore;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;

    private String mTitle2;
    private String mTitle;
    private CharSequence mContent;
    private String mConfirmText;
    private View.OnClickListener mConfirmListener;
    private String mCancelText;
    private View.OnClickListener mCancelListener;
    private boolean mIsEdit;
    private EditListener mEditListener;
    private boolean mShowNoMore;
    private SmoothCheckBox.OnCheckedChangeListener mNoMoreListener;
    private int mConfirmColorRes;
    private String mTargetText;
    private View.OnClickListener mTargetListener;
    private String mClickText;
    private View.OnClickListener mClickTextListener;
    private TextView mTvClickText;
    private final List<String> mPermissions = new ArrayList<>();

    public TwoBtnDialog(Context context) {
        this(context, R.layout.public_dialog_two_btn);
    }

    public TwoBtnDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.public_dialog);
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mLayoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mTvTitle2 = findViewById(R.id.tv_title_2);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mEtContent = findViewById(R.id.et_content);
        mLlNoMore = findViewById(R.id.ll_no_more);
        mCbNoMore = findViewById(R.id.cb_no_more);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            if (mIsEdit && mEditListener != null && mEtContent != null) {
                mEditListener.onEdit(mEtContent.getText().toString());
            }
            if (mConfirmListener != null) {
                mConfirmListener.onClick(v);
            }
        });
        mBtnCancel.setOnClickListener(v -> {
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.onClick(v);
            }
        });
        if (mCbNoMore != null) {
            mCbNoMore.setOnCheckedChangeListener((checkBox, isChecked) -> {
                if (mNoMoreListener != null) {
                    mNoMoreListener.onCheckedChanged(checkBox, isChecked);
                }
            });
        }
        if (mLlNoMore != null && mCbNoMore != null) {
            mLlNoMore.setOnClickListener(v -> mCbNoMore.setChecked(!mCbNoMore.isChecked(), true));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        bind(mTvTitle2, mTitle2);
        bind(mTvTitle, mTitle);
        bind(mTvContent, mContent);
        int target = mTvContent == null || mContent == null || mTargetText == null ? -1 : mContent.toString().indexOf(mTargetText);
        if (target >= 0) {
            SpannableString text = new SpannableString(mContent);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mTargetListener != null) {
                        mTargetListener.onClick(widget);
                    }
                }
            }, target, target + mTargetText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContent.setText(text);
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (mClickText != null && mTvClickText == null) {
            View anchor = mTvContent != null ? mTvContent : mTvTitle;
            ViewGroup parent = (ViewGroup) anchor.getParent();
            mTvClickText = new TextView(getContext());
            mTvClickText.setGravity(Gravity.CENTER);
            mTvClickText.setPadding(0, anchor.getPaddingTop(), 0, 0);
            mTvClickText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvClickText.setTextColor(mBtnConfirm.getCurrentTextColor());
            mTvClickText.setText(mClickText);
            mTvClickText.setOnClickListener(v -> {
                dismiss();
                if (mClickTextListener != null) {
                    mClickTextListener.onClick(v);
                }
            });
            parent.addView(mTvClickText, parent.indexOfChild(anchor) + 1);
        }
        if (mEtContent != null) {
            mEtContent.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        }
        if (mLlNoMore != null) {
            mLlNoMore.setVisibility(mShowNoMore ? View.VISIBLE : View.GONE);
        }
        mBtnConfirm.setVisibility(mConfirmText == null ? View.GONE : View.VISIBLE);
        mBtnConfirm.setText(mConfirmText);
        if (mConfirmColorRes != 0) {
            mBtnConfirm.setTextColor(getContext().getResources().getColor(mConfirmColorRes));
        }
        mBtnCancel.setVisibility(mCancelText == null ? View.GONE : View.VISIBLE);
        mBtnCancel.setText(mCancelText);
    }

    private static void bind(TextView view, CharSequence text) {
        if (view != null) {
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            view.setText(text);
        }
    }

    public TwoBtnDialog title(String title) {
        mTitle = title;
        if (mTvTitle != null) {
            bind(mTvTitle, title);
        }
        return this;
    }

    public TwoBtnDialog setTitle_2(String title2) {
        mTitle2 = title2;
        if (mTvTitle2 != null) {
            bind(mTvTitle2, title2);
        }
        return this;
    }

    public TwoBtnDialog content(CharSequence content) {
        mContent = content;
        if (mTvContent != null) {
            bind(mTvContent, content);
        }
        return this;
    }

    /** The colour (a colour resource) of the confirm button's text, e.g. the city's theme colour. */
    public TwoBtnDialog color(@ColorRes int colorRes) {
        mConfirmColorRes = colorRes;
        return this;
    }

    /** Shows the confirm button with this text; listener may be null. */
    public TwoBtnDialog confirmAction(String text, View.OnClickListener listener) {
        mConfirmText = text;
        mConfirmListener = listener;
        return this;
    }

    /** Shows the cancel button with this text; listener may be null. */
    public TwoBtnDialog cancelAction(String text, View.OnClickListener listener) {
        mCancelText = text;
        mCancelListener = listener;
        return this;
    }

    /** Makes text, where the message holds it, a link that runs listener. */
    public TwoBtnDialog targetClickText(String text, View.OnClickListener listener) {
        mTargetText = text;
        mTargetListener = listener;
        return this;
    }

    /** A text-only action under the message: a tap closes the dialog and runs listener. */
    public TwoBtnDialog onClickText(String text, View.OnClickListener listener) {
        mClickText = text;
        mClickTextListener = listener;
        return this;
    }

    public TwoBtnDialog setCanceledOnTouchOutsides(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds a text field; the confirm tap passes its text to listener. */
    public TwoBtnDialog setIsEdit(boolean isEdit, EditListener listener) {
        mIsEdit = isEdit;
        mEditListener = listener;
        return this;
    }

    /** Adds a "don't show again" box whose changes go to listener. */
    public TwoBtnDialog showNoMoreBtn(boolean show, SmoothCheckBox.OnCheckedChangeListener listener) {
        mShowNoMore = show;
        mNoMoreListener = listener;
        return this;
    }

    /** The permissions this dialog asks for, when PermissionX shows it. */
    public TwoBtnDialog setPermission(List<String> permissions) {
        mPermissions.clear();
        if (permissions != null) {
            mPermissions.addAll(permissions);
        }
        return this;
    }

    public TextView getmTvContent() {
        return mTvContent;
    }

    @Override
    public View getPositiveButton() {
        return mBtnConfirm;
    }

    @Override
    public View getNegativeButton() {
        return mCancelText == null ? null : mBtnCancel;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        return mPermissions;
    }

    public interface EditListener {
        void onEdit(String content);
    }
}
