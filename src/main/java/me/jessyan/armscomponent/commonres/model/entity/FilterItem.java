/*
 * Groups a list of SelectItem<T> entries under a title and an optional titleTag. The two-argument
 * constructor leaves titleTag null, and the no-argument one leaves all three fields null for the
 * setters to fill. The constructor and setter store the list by reference, so later changes to the
 * caller's list show through here.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

public class FilterItem<T> {
    private List<SelectItem<T>> mSelectItemList;
    private String title;
    private String titleTag;

    public FilterItem(List<SelectItem<T>> selectItemList, String title, String titleTag) {
        mSelectItemList = selectItemList;
        this.title = title;
        this.titleTag = titleTag;
    }

    public FilterItem(List<SelectItem<T>> selectItemList, String title) {
        mSelectItemList = selectItemList;
        this.title = title;
    }

    public FilterItem() {
    }

    public List<SelectItem<T>> getSelectItemList() {
        return mSelectItemList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTag() {
        return titleTag;
    }

    public void setSelectItemList(List<SelectItem<T>> selectItemList) {
        mSelectItemList = selectItemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTag(String titleTag) {
        this.titleTag = titleTag;
    }
}
