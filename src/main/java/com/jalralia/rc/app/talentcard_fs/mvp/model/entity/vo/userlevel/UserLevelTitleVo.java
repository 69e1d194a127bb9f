/*
 * Holds display data for one title entry: an int drawableIcon alongside string title, subtitle,
 * type, help URL and icon URL. Each field has a plain getter and setter, with no logic or
 * validation.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel;

public class UserLevelTitleVo {
    /**
     * drawableIcon is 0 until set and urlIcon is null until set. The two fields are independent,
     * so nothing here chooses one over the other.
     */
    private int drawableIcon;
    private String title;
    private String subTitle;
    private String type;
    private String helpUrl;
    private String urlIcon;

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlIcon(String urlIcon) {
        this.urlIcon = urlIcon;
    }
}
