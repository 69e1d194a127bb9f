/*
 * Extends BaseJson with an id and a talent level string, each read and written through its own
 * getter and setter and null until set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import com.jess.arms.http.BaseJson;

public class ApplyJson extends BaseJson {

    private String id;
    private String talentLevel;

    public String getId() {
        return id;
    }

    public String getTalentLevel() {
        return talentLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTalentLevel(String talentLevel) {
        this.talentLevel = talentLevel;
    }
}
