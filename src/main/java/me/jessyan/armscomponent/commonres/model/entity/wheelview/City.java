/*
 * A wheel-picker city that holds its province id and its own county list, and offers that list as
 * the third linkage level.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

import java.util.ArrayList;
import java.util.List;

public class City extends Area implements LinkageSecond<County> {

    private String provinceId;
    /**
     * Starts as an empty list, so getCounties and getThirds return non-null until setCounties is
     * given null.
     */
    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String name) {
        super(name);
    }

    public City(String id, String name) {
        super(id, name);
    }

    public List<County> getCounties() {
        return counties;
    }


    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Returns the same list object as getCounties, so a change made through either one is seen by
     * both.
     */
    @Override
    public List<County> getThirds() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }


}
