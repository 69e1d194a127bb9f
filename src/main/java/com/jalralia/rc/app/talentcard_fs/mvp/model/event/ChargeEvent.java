/*
 * Event object carrying a single charge-info string, readable and replaceable after construction
 * through its getter and setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class ChargeEvent {
    private String chargeInfo;

    public ChargeEvent(String chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(String chargeInfo) {
        this.chargeInfo = chargeInfo;
    }
}
