/*
 * Carries a single public list of ImageBean entries, null until assigned.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;

public class BuyHouseVo {
    public List<ImageBean> images;
}
