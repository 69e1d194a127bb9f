/*
 * Serializable pair of a CardApplyHistoryVo, itself Serializable, and a string.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.io.Serializable;

public class CardApply implements Serializable {
    public CardApplyHistoryVo cardApply;
    public String updateStatus;
}
