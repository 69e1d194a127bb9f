/*
 * Holds the display data for one information entry: a title, a date string, an int image value and
 * a callback for a "more" action. Callers can use the all-argument constructor, or the no-argument
 * one followed by setters. The listener is only stored and handed back; nothing in this class
 * calls it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class InformationTab {
    private String title;
    private String date;
    private int imgUrl;
    private OnMoreClickListener onMoreClickListener;

    public InformationTab() {
    }

    public String getDate() {
        return date;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public OnMoreClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public InformationTab(String title, String date, int imgUrl, OnMoreClickListener onMoreClickListener) {
        this.title = title;
        this.date = date;
        this.imgUrl = imgUrl;
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Has a single abstract method, so a lambda can supply it; getOnMoreClickListener returns null
     * if no listener was set.
     */
    public interface OnMoreClickListener {
        void onClick();
    }
}
