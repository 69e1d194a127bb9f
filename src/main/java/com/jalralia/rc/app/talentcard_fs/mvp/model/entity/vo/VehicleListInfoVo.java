package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * A vehicle the user has bound for violation queries: its id and plate number.
 */
public class VehicleListInfoVo {
    private String vehicleId;
    private String vehicle;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }
}
