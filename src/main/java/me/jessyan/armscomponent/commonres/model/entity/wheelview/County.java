package me.jessyan.armscomponent.commonres.model.entity.wheelview;

/**
 * Third address level: a district or county of a city.
 */
public class County extends Area implements LinkageThird {
    private String cityId;

    public County() {
    }

    public County(String name) {
        super(name);
    }

    public County(String id, String name) {
        super(id, name);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
