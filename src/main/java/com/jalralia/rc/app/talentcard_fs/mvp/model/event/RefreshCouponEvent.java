/*
 * Field-less marker event whose type by itself is the notification.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class RefreshCouponEvent {
    public RefreshCouponEvent() {
    }
}
