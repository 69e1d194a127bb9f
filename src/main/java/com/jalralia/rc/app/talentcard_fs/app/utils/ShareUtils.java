/*
 * Builds Umeng web-share payloads (link, title, description, thumbnail) and sends them to WeChat,
 * WeChat Moments or QQ. Each method fills a UMWeb, then hands it to a ShareAction with the
 * caller's UMShareListener: either sharing directly to a target picked in the app's own
 * PublishPopWindow, or opening Umeng's share board. The String-thumbnail methods resolve the
 * picture the same way: empty uses the launcher icon, a value starting with "http" is a remote
 * URL, and anything else is parsed as a drawable resource id. A custom refresh entry reports its
 * key through CustomShareBoardlistener instead of sharing.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.PublishPopWindow;

public class ShareUtils {
	/**
	 * 分享网页到微信和朋友圈，(无面板显示)*
	 */
	public static void ShareNoPanelWeb(final Activity ac, final View  view, final String donwnloadUrl,
									   final String shareTitle,
									   final String contentShare, final String sharePic, final UMShareListener listener,final  CustomShareBoardlistener boardlistener
	) {

        // A one-element array lets the anonymous click listener assign the chosen platform while
        // the captured variable stays final.
        final SHARE_MEDIA[] shareMedia = new SHARE_MEDIA[1];
        //创建PopupWindow实例
		PublishPopWindow mMenuWindow = new PublishPopWindow(ac);
        //显示PopupWindow
		mMenuWindow.showMoreWindow(view);

        // The payload is built only after a click, so nothing is prepared if the popup is
        // dismissed.
        mMenuWindow.setOnSharedItemClickListener(new PublishPopWindow.OnSharedItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch(v.getId())
                {
                    case R.id.wechat_window:
                        shareMedia[0] = SHARE_MEDIA.WEIXIN;
                        break;
                    case R.id.wxcircle_window:
                        shareMedia[0] = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;

                    // Refresh is not a share target: it forwards the same key the board-based
                    // overload uses, then returns before any UMWeb is built.
                    case R.id.refresh_window:
                        if(boardlistener!=null){
                            boardlistener.onclick("umeng_sharebutton_custom_refresh");
                        }
						return;

                }

                UMWeb web = new UMWeb(donwnloadUrl);
                if (TextUtils.isEmpty(sharePic)) {
                    UMImage image = new UMImage(ac, R.mipmap.ic_launcher);
                    web.setThumb(image);
                } else {
                    try {
                        // The "http" prefix also matches "https", so both schemes load as a remote
                        // image.
                        if (sharePic.startsWith("http")) {
                            UMImage image = new UMImage(ac, sharePic);
                            web.setThumb(image);
                        } else {
                            // For example "123" becomes resource id 123, while "abc" throws
                            // NumberFormatException; the catch below then leaves the link without
                            // a thumbnail, and sharing still proceeds.
                            UMImage image = new UMImage(ac, Integer.valueOf(sharePic));
                            web.setThumb(image);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                web.setTitle(shareTitle);
                web.setDescription(contentShare);

                // share() sends straight to the stored platform without opening Umeng's board.
                new ShareAction(ac).withMedia(web)
                        .setPlatform(shareMedia[0])
						.setCallback(listener)
                        .share();
            }
        });




	}


	/**
	 * 打开分享面板分享网页（微信、朋友圈、QQ）
	 * @param shareTitle
	 * @param contentShare
	 * @param listener
	 */
	public static void ShareWeb(Activity ac,  final String donwnloadUrl,
			final String shareTitle, final String contentShare,
			int sharePic, final UMShareListener listener) {
		UMWeb web = new UMWeb(donwnloadUrl);

		// The int overloads take only a resource id, so they skip the string fallback logic.
		UMImage image = new UMImage(ac, sharePic);
		web.setThumb(image);

		web.setTitle(shareTitle);
		web.setDescription(contentShare);
		ShareBoardConfig config = new ShareBoardConfig();
		// The centred board shows the three platforms listed below; the user's choice triggers the
		// share.
		config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);

		new ShareAction(ac).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.WEIXIN_CIRCLE,
						SHARE_MEDIA.QQ)
				.setCallback(listener)
				.open(config);
	}

	/**
	 * 打开分享面板分享网页（微信、朋友圈）
	 * @param ac
	 * @param shareTitle
	 * @param contentShare
	 * @param listener
	 */
	public static void ShareWebWx(Activity ac,  final String donwnloadUrl,
								final String shareTitle, final String contentShare,
								int sharePic, final UMShareListener listener) {
		UMWeb web = new UMWeb(donwnloadUrl);

		UMImage image = new UMImage(ac, sharePic);
		web.setThumb(image);

		web.setTitle(shareTitle);
		web.setDescription(contentShare);

		ShareBoardConfig config = new ShareBoardConfig();
		config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);

		// Same as the int ShareWeb, but the board omits QQ.
		new ShareAction(ac).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.WEIXIN_CIRCLE)
				.setCallback(listener)
				.open(config);

	}
	
	/**
	 * Overload taking the thumbnail as a String, resolved by the empty, URL or resource-id rules.
	 */
	public static void ShareWeb(Activity ac,  final String donwnloadUrl,
			final String shareTitle, final String contentShare,
			String sharePic, final UMShareListener listener) {

        // Only this overload initializes the Umeng SDK, with the application context, before
        // building the share.
        UMConfigure.init(ac.getApplication(), "YOUR_UMENG_APP_KEY"
                , "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
		UMWeb web = new UMWeb(donwnloadUrl);
		if(TextUtils.isEmpty(sharePic)){
			UMImage image = new UMImage(ac,R.mipmap.ic_launcher);
			web.setThumb(image);
		}else{
			try {
				if (sharePic.startsWith("http")) {
					UMImage image = new UMImage(ac, sharePic);
					web.setThumb(image);
				} else {
					UMImage image = new UMImage(ac, Integer.valueOf(sharePic));
					web.setThumb(image);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		web.setTitle(shareTitle);
		web.setDescription(contentShare);

		ShareBoardConfig config = new ShareBoardConfig();
		config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);

		new ShareAction(ac).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN,
								SHARE_MEDIA.WEIXIN_CIRCLE,
								SHARE_MEDIA.QQ)
				.setCallback(listener)
				.open(config);
	}

	/**
	 * Receives the keyword of a non-platform button, here only "umeng_sharebutton_custom_refresh".
	 */
	public interface CustomShareBoardlistener{
    public	void onclick(String  key);
	}

	/**
	 * 底部分享面板（微信、朋友圈），带自定义刷新按钮
	 */
	public static void ShareWeb(Activity ac,  final String donwnloadUrl,
								final String shareTitle, final String contentShare,
								String sharePic, final UMShareListener listener,final CustomShareBoardlistener boardlistener) {
		// web is captured by the board callback below, so the same payload is reused when a
		// platform is tapped later.
		UMWeb web = new UMWeb(donwnloadUrl);
		if(TextUtils.isEmpty(sharePic)){
			UMImage image = new UMImage(ac,R.mipmap.ic_launcher);
			web.setThumb(image);
		}else{
			try {
				if (sharePic.startsWith("http")) {
					UMImage image = new UMImage(ac, sharePic);
					web.setThumb(image);
				} else {
					UMImage image = new UMImage(ac, Integer.valueOf(sharePic));
					web.setThumb(image);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		web.setTitle(shareTitle);
		web.setDescription(contentShare);

		ShareBoardConfig config = new ShareBoardConfig();
		// Bottom placement, unlike the centred boards above, leaves room for the extra refresh
		// button.
		config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);

		new ShareAction(ac).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("umeng_sharebutton_custom_refresh","umeng_sharebutton_custom_refresh","ic_umeng_refresh","ic_umeng_refresh")
				.setShareboardclickCallback(new ShareBoardlistener() {
					@Override
					public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
						// A null SHARE_MEDIA marks a custom button added with addButton, so the
						// keyword decides which one was tapped.
						if(share_media==null){
							if(snsPlatform.mKeyword.equals("umeng_sharebutton_custom_refresh")){
								if(boardlistener!=null){
									boardlistener.onclick(snsPlatform.mKeyword);
								}
							}
						}else {
							// The share is started from the activity the app manager reports as
							// current, not from ac, so it uses whichever activity is in front when
							// the board is clicked.
							new ShareAction(BaseApplication.getInstance().getAppComponent().appManager().getCurrentActivity()).setPlatform(share_media)
									.withMedia(web)
									.setCallback(listener)
									.share();
						}
					}
				})
				.open(config);
	}
}
