// Stand-in for Umeng's ShareAction (share service): the board is a real list dialog, but no platform app is installed here, so each share ends in onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private UMWeb media;
    private SHARE_MEDIA platform;
    private ShareBoardlistener boardListener;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    /** Adds a board button of the app's own; showWord and icon are resource names. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // icon and grayIcon are ignored here, while Umeng's board shows the button's icon.
        buttons.add(new SnsPlatform(showWord, keyword));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        // This stub never shares, unlike Umeng, which hands the card to the platform's app. A set
        // callback gets onStart, then onError saying the app is not installed, and without a
        // callback nothing happens.
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, UMShareAPI.notInstalled(platform));
        }
    }

    public void open() {
        open(null);
    }

    /** Shows the board: the display list, then the added buttons. */
    public void open(ShareBoardConfig config) {
        final List<SnsPlatform> entries = new ArrayList<>();
        List<String> words = new ArrayList<>();
        for (SHARE_MEDIA m : displayList) {
            entries.add(new SnsPlatform(m.getShowWord(), m.name()));
            words.add(m.getShowWord());
        }
        for (SnsPlatform b : buttons) {
            entries.add(b);
            int id = activity.getResources().getIdentifier(b.mShowWord, "string", activity.getPackageName());
            words.add(id == 0 ? b.mShowWord : activity.getString(id));
        }
        // A plain text-list dialog stands in for Umeng's icon board.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(words.toArray(new String[0]), (d, which) -> {
                    SnsPlatform entry = entries.get(which);
                    SHARE_MEDIA chosen = which < displayList.size() ? displayList.get(which) : null;
                    if (boardListener != null) {
                        boardListener.onclick(entry, chosen);
                    } else if (chosen != null) {
                        platform = chosen;
                        share();
                    }
                })
                .create();
        if (dialog.getWindow() != null) {
            boolean center = config != null && config.getShareboardPostion() == ShareBoardConfig.SHAREBOARD_POSITION_CENTER;
            dialog.getWindow().setGravity(center ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.show();
    }
}
