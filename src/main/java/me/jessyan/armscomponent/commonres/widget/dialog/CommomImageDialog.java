/*
 * Image dialog whose title, button text, image url and listener are kept in fields and applied in
 * onStart, each time it is shown. onCreate inflates the layout and wires two controls. The close
 * cross only dismisses. The confirm button dismisses and then passes the tapped view to the submit
 * listener. The image is loaded through Glide on every show, so a url changed between shows is
 * fetched the next time.
 */
package me.jessyan.armscomponent.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import me.jessyan.armscomponent.commonres.R;

/**
 * Dialog that shows a picture from a url under a title, with a close cross and one submit button.
 * The submit tap closes the dialog and then runs the submit listener.
 */
public class CommomImageDialog extends Dialog {
    private String mTitle = "";
    private String mImageUrl;
    private String mSubmitText = "确定";
    private View.OnClickListener mSubmitListener;

    public CommomImageDialog(Context context) {
        super(context, R.style.public_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, while the platform still accepts window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.public_dialog_commom_image);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The close cross skips the submit listener, so only the confirm button reports a choice.
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (mSubmitListener != null) {
                mSubmitListener.onClick(v);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) findViewById(R.id.btn_confirm)).setText(mSubmitText);
        ImageView image = findViewById(R.id.iv_img);
        // Loads mImageUrl into iv_img with the dialog's context. The request is made on every
        // show, even when the url has not changed.
        Glide.with(getContext()).load(mImageUrl).into(image);
    }

    public void setTitleText(String title) {
        mTitle = title;
    }

    public void setImageUrl(String url) {
        mImageUrl = url;
    }

    public void setSubmitText(String text) {
        mSubmitText = text;
    }

    public void setSubmitListener(View.OnClickListener listener) {
        mSubmitListener = listener;
    }
}
