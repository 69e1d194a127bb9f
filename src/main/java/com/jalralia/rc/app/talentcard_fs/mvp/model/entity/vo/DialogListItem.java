package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * One row of a choice dialog: a title, an optional line of content and an icon url, and the value
 * that the row stands for (data).
 */
public class DialogListItem<T> {
    private String title;
    private String content;
    private String imgUrl;
    private T data;
    /** The row the single-choice lists keep as chosen. */
    private boolean selected;

    public DialogListItem(String title) {
        this.title = title;
    }

    public DialogListItem(String title, T data) {
        this.title = title;
        this.data = data;
    }

    public DialogListItem(String title, String content, String imgUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
