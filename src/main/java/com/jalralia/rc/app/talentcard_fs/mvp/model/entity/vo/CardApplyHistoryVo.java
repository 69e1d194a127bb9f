/*
 * Serializable holder of public fields; each time value and its Str form are separate fields that
 * nothing keeps in step, and status reads 0 when unset.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.io.Serializable;

public class CardApplyHistoryVo implements Serializable {
    public String insertTimeStr;
    public String handleType;
    public String handleTime;
    public String handleTimeStr;
    public String outlets;
    public int status;
    public String updateTime;
    public String updateTimeStr;
}
