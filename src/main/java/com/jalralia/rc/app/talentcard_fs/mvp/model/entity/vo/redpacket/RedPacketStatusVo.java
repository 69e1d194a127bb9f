/*
 * Holds one red-packet record as mutable fields, each with its own getter and setter. No method
 * reads another field or checks its argument, so a setter stores exactly what it is passed and the
 * matching getter returns it unchanged. The times and the status are kept as strings and are never
 * parsed here. The three counts are plain ints.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket;

public class RedPacketStatusVo {

    /**
     * The int fields start at 0 on a fresh instance, so a 0 from getActiveTime, getRedPacketNum or
     * getRedPacketTotalvalue cannot tell an unset value from a stored 0. The String fields start
     * as null instead, so callers must null-check them before using them.
     */
    private int activeTime;
    /**
     * startTime and endTime are free text and nothing here compares them, so an end earlier than
     * its start is stored and returned as given. Any date arithmetic needs parsing by the caller
     * first.
     */
    private String endTime;
    private String redPacketId;
    private String redPacketNo;
    private int redPacketNum;
    private String redPacketSubTitle;
    private String redPacketTitle;
    private int redPacketTotalvalue;
    private String redPacketType;
    private String startTime;
    private String status;

    public int getActiveTime() {
        return activeTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getRedPacketNo() {
        return redPacketNo;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public String getRedPacketSubTitle() {
        return redPacketSubTitle;
    }

    public String getRedPacketTitle() {
        return redPacketTitle;
    }

    public int getRedPacketTotalvalue() {
        return redPacketTotalvalue;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketNo(String redPacketNo) {
        this.redPacketNo = redPacketNo;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public void setRedPacketSubTitle(String redPacketSubTitle) {
        this.redPacketSubTitle = redPacketSubTitle;
    }

    public void setRedPacketTitle(String redPacketTitle) {
        this.redPacketTitle = redPacketTitle;
    }

    public void setRedPacketTotalvalue(int redPacketTotalvalue) {
        this.redPacketTotalvalue = redPacketTotalvalue;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
