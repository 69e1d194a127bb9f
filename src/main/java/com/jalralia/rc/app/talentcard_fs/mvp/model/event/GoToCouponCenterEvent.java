/*
 * Marker event carrying no fields; only its class conveys meaning.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class GoToCouponCenterEvent {
    public GoToCouponCenterEvent() {
    }
}
