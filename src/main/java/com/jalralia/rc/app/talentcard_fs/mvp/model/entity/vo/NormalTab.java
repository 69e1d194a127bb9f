/*
 * Describes one tab entry. It can be built from a drawable id and title, optionally with a click
 * listener, or from a Fm2Vo.AppMenuVoListBean; fields not passed to a constructor keep their
 * defaults of 0 or null until a setter fills them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import android.view.View;

public class NormalTab {

    private int DrawableId;
    private String title;
    private String imgUrl;

    private View.OnClickListener mOnClickListener;

    private Fm2Vo.AppMenuVoListBean mAppMenu;

    /**
     * The parameter shadows the field of the same name, which is why this. is needed. In
     * setDrawableId the parameter is lower-case, so the bare assignment there reaches the field.
     */
    public NormalTab(int DrawableId, String title) {
        this.DrawableId = DrawableId;
        this.title = title;
    }

    public NormalTab(Fm2Vo.AppMenuVoListBean appMenu) {
        mAppMenu = appMenu;
    }


    public Fm2Vo.AppMenuVoListBean getAppMenu() {
        return mAppMenu;
    }

    public int getDrawableId() {
        return DrawableId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public String getTitle() {
        return title;
    }

    public void setAppMenu(Fm2Vo.AppMenuVoListBean appMenu) {
        mAppMenu = appMenu;
    }

    public void setDrawableId(int drawableId) {
        DrawableId = drawableId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NormalTab(int DrawableId, String title, View.OnClickListener onClickListener) {
        this.DrawableId = DrawableId;
        this.title = title;
        mOnClickListener = onClickListener;
    }


}
