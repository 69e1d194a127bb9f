/*
 * Holds the fields of an apply response on top of the shared BaseJson base, and exposes each one
 * through a plain getter and setter with no checks or conversion.
 */
package me.jessyan.armscomponent.commonsdk.model.entity;

import com.jess.arms.http.BaseJson;

public class ApplyJson extends BaseJson {
    /**
     * Every field is a String, canStop included, so callers compare or parse text instead of
     * reading a boolean; each field stays null until it is set.
     */
    private String id;
    private String canStop;
    private String displayType;
    private String buttonTitle;
    private String talentLevel;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getCanStop() {
        return canStop;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getId() {
        return id;
    }

    public String getTalentLevel() {
        return talentLevel;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setCanStop(String canStop) {
        this.canStop = canStop;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTalentLevel(String talentLevel) {
        this.talentLevel = talentLevel;
    }
}
