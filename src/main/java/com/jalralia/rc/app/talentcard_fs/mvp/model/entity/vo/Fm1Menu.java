/*
 * Pairs one Fm1Vo with a list of MediaType values; the only constructor takes both, so there is no
 * no-argument constructor, and either reference can be replaced later through its setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class Fm1Menu {
    private Fm1Vo mFm1Vo;
    private List<MediaType> mMediaTypeList;

    public Fm1Menu(Fm1Vo fm1Vo, List<MediaType> mediaTypeList) {
        mFm1Vo = fm1Vo;
        mMediaTypeList = mediaTypeList;
    }

    public Fm1Vo getFm1Vo() {
        return mFm1Vo;
    }

    public void setFm1Vo(Fm1Vo fm1Vo) {
        mFm1Vo = fm1Vo;
    }

    public List<MediaType> getMediaTypeList() {
        return mMediaTypeList;
    }

    public void setMediaTypeList(List<MediaType> mediaTypeList) {
        mMediaTypeList = mediaTypeList;
    }
}
