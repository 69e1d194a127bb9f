/*
 * Shows the screen that follows a posted comment and lets the user share a web card through a
 * platform picker. initView supplies the layout, and initData asks the share SDK for the user's
 * profile on one platform. The share button, wired by the binding class, builds the card and opens
 * the picker, and shareListener reports the outcome with a long toast. onActivityResult passes
 * activity results on to the SDK so that its callbacks can be delivered.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalralia.rc.app.talentcard_fs.R;

import java.util.Map;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

//评论成功
public class CommentSuccessActivity extends StatusActivity {
    /**
     * One listener serves every share opened from this screen. onStart does nothing and the other
     * three show a long toast; in onError a null message is concatenated as the text "null".
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CommentSuccessActivity.this,platform+"成功了",Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CommentSuccessActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CommentSuccessActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Every callback of this request is empty, so the profile data is discarded and the screen
        // does not change whether the request completes, fails or is cancelled.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {


            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK gets activity results only through this call, after the base class has handled
        // them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.share_btn)
    public void share(){
        // The string passed here becomes the thumbnail image, not the page that is shared.
        shareWeb("https://gold-cdn.xitu.io/v3/static/img/default.45d36c5.png");
    }


    /**
     * Only the thumbnail depends on urlOrId; the page, title and description are fixed. The picker
     * is limited to the four listed platforms, and the chosen platform's result arrives in
     * shareListener.
     */
    private void shareWeb(final String urlOrId) {
        UMImage thumb = new UMImage(CommentSuccessActivity.this,urlOrId);
        UMWeb web = new UMWeb("http://www.baidu.com");//网页地址
        web.setThumb(thumb);
        web.setDescription("test");//描述
        web.setTitle("test");//标题
        new ShareAction(CommentSuccessActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)//显示的平台
                .setCallback(shareListener)
                .open();
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_success;
    }

}
