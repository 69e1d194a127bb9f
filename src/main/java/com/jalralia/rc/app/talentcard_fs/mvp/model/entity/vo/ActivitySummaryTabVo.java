/*
 * Mutable holder of an id, an int status and a type name, filled either in one step through the
 * three-argument constructor or field by field through the setters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class ActivitySummaryTabVo {

    private String id;
    private int status;
    private String typeName;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ActivitySummaryTabVo(String id, int status, String typeName) {
        this.id = id;
        this.status = status;
        this.typeName = typeName;
    }

    /**
     * Leaves id and typeName null and status 0 until the setters are called.
     */
    public ActivitySummaryTabVo() {

    }
}
