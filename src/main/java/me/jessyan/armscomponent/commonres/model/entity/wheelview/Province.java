/*
 * A province node that owns a list of City objects and hands that same list out through both
 * getCities and the LinkageFirst getter getSeconds.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

import java.util.ArrayList;
import java.util.List;

/**
 * First address level: a province with its cities.
 */
public class Province extends Area implements LinkageFirst<City> {
    /**
     * Starts as an empty list, so both getters return a non-null list unless setCities is given
     * null.
     */
    private List<City> cities = new ArrayList<>();

    public Province() {
    }

    public Province(String name) {
        super(name);
    }

    public Province(String id, String name) {
        super(id, name);
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public List<City> getSeconds() {
        return cities;
    }
}
