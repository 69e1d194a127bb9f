/*
 * Payload-free marker event; posting an instance is the entire notification.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

/**
 * 修改车辆信息成功
 */

public class UpdateVehicleInfoEvent {
    public UpdateVehicleInfoEvent() {
    }
}
