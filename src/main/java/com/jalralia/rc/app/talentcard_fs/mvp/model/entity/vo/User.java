package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the user list service: id (the paging cursor), login name and avatar.
 */
public class User {
    private int id;
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
