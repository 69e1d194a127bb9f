package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po;

/**
 * What the update prompt shows: the new version, what changed, where to download it, and whether
 * the update is forced or may be ignored.
 */
public class UpdateInfoPo {
    public boolean isForce;
    public boolean isIgnorable;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
}
