package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.io.Serializable;

/**
 * The newest app version from the version check: where to download it, what changed, and
 * focusUpdate ("1" or "2" for an update the user must take).
 */
public class UpdateInfo implements Serializable {
    private int versionCode;
    private String versionName;
    private String appUrl;
    private String content;
    private String focusUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFocusUpdate() {
        return focusUpdate;
    }

    public void setFocusUpdate(String focusUpdate) {
        this.focusUpdate = focusUpdate;
    }
}
