/*
 * Holds a tab image as either a url with a drawable id or a Fm1Vo.MoudleListBean.SubListBean
 * source, plus an optional click listener. Each constructor sets only its own fields and leaves
 * the rest null or 0.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import android.view.View;

public class PictureTab {
    private String url;
    private Fm1Vo.MoudleListBean.SubListBean source;
    private int drawableId;

    public int getDrawableId() {
        return drawableId;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public Fm1Vo.MoudleListBean.SubListBean getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setSource(Fm1Vo.MoudleListBean.SubListBean source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after the methods that use it, which Java allows. No constructor sets it, so it
     * stays null until setOnClickListener is called.
     */
    private View.OnClickListener mOnClickListener;

    public PictureTab(String url, int drawableId) {
        this.url = url;
        this.drawableId = drawableId;
    }

    public PictureTab(Fm1Vo.MoudleListBean.SubListBean source) {
        this.source = source;
    }

    public PictureTab() {

    }
}
