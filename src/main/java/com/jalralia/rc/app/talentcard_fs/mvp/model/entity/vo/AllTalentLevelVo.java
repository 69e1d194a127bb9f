/*
 * Four public string fields, read and written directly, each null until assigned.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class AllTalentLevelVo {
    public String fsTalentLevel;
    public String nhTalentLevel;
    public String nhH5;
    public String fsH5;
}
