/*
 * Shows a full-screen consent dialog that cannot be dismissed by back or outside taps. Its layout
 * and views are looked up by name at runtime. A second text gets two clickable spans that open web
 * pages through an ACTION_VIEW intent. The confirm view dismisses the dialog and forwards the
 * click to the listener set by setConfromOnClickListener, while the cancel view exits the app
 * through ArmsUtils. The first text is filled with content fetched by key and delivered on the
 * main thread. Each view is null-checked, so a name that is not found just skips that part.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.jessyan.armscomponent.commonsdk.utils.NetUtils;

public class PermissionConformDialog extends Dialog {
    private static final String TAG = "PermissionConformDialog";
    /**
     * May be null, in which case confirm only dismisses. It is read at click time, so setting it
     * any time before the tap works.
     */
    private View.OnClickListener onClickListener;
    /**
     * The context from the constructor, used to bind the content fetch to a lifecycle.
     */
    private Context mContext;

    public PermissionConformDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PermissionConformDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext =context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both turned off, only the confirm or cancel views can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Resources res = getContext().getResources();
        if (res == null){
            return;
        }

        // The layout is found by name in the app's own package rather than through an R constant.
        setContentView(getContext().getResources().getIdentifier("dialog_permission_conform_layout",
                "layout",
                getContext().getPackageName()));

        // getIdentifier returns 0 for a name it does not find. findViewById then gives null, which
        // the checks below handle.
        int tv_know = res.getIdentifier("tv_know", "id", getContext().getPackageName());
        int tv1 = res.getIdentifier("tv1", "id", getContext().getPackageName());
        int tv2 = res.getIdentifier("tv2", "id", getContext().getPackageName());
        int tv_cancel = res.getIdentifier("tv_cancel", "id", getContext().getPackageName());

        TextView btnConform = findViewById(tv_know);
        TextView tvCancel = findViewById(tv_cancel);
        final TextView tv1Tip = findViewById(tv1);
        TextView tv2Tip = findViewById(tv2);

        // A transparent window at full size lets the layout's own background cover the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (tv2Tip != null){
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("选择【同意】即表示充分阅读、理解并接受《优粤佛山卡用户协议》与《优粤佛山卡隐私政策》");

            ClickableSpan userAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse("https://h5.example/h5/view/protocol/UserAgreementUI");
                    intent.setData(url);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Link colour comes from the app colour resource, and the underline is turned
                    // off.
                    ds.setColor(getContext().getColor(R.color.colorHomeTabRed));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse("https://h5.example/h5/view/protocol/PrivacyPolicyUI");
                    intent.setData(url);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getContext().getColor(R.color.colorHomeTabRed));
                    ds.setUnderlineText(false);
                }
            };
            // These are character offsets into the appended text, with the end excluded. If that
            // text changes, they must be recomputed, and an end beyond the text length makes
            // setSpan throw IndexOutOfBoundsException.
            ssb.setSpan(userAgreementSpan,19,30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(privacySpan,31,42,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv2Tip.setText(ssb);
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach their
            // onClick.
            tv2Tip.setMovementMethod(LinkMovementMethod.getInstance());

        }
        if (btnConform != null) {
            btnConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, if one is set.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }

        if(tvCancel!=null){
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exits the whole app rather than just closing the dialog.
                    ArmsUtils.exitApp();
                }
            });
        }
        if (tv1Tip != null) {
            //获取协议内容
            NetUtils.INSTANCE.fetchValueByKey("POLICY_CONTENT").compose(RxLifecycleUtils.bindToLifecycle(mContext)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull String content) {
                    //替换转义的换行符
                    tv1Tip.setText(content.replace("\\n","\n"));
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Stores the listener that confirm runs after dismissing.
     */
    public void setConfromOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
