/*
 * Holds one city record for a picker list. The eleven-argument constructor fills every field in
 * declaration order, and the getters return the values. There are no setters, so a built record
 * keeps its values. The empty constructor leaves every string null and every int zero.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

/**
 * 城市选择中的城市，group 为所在分组（如“热门城市”“历史记录”），列表按分组显示标题
 */
public class PlaneCity {
    private String id;
    private String cname;
    private String ename;
    private String shortCode;
    private String code;
    private String countryCode;
    private String countryName;
    /**
     * The only getter for this field is getSection, so code that groups cities reads the heading
     * through that name.
     */
    private String group;
    private int routeType;
    private int hotCity;
    private int status;

    public PlaneCity() {
    }

    public PlaneCity(String id, String cname, String ename, String shortCode, String code, String countryCode,
                     String countryName, String group, int routeType, int hotCity, int status) {
        this.id = id;
        this.cname = cname;
        this.ename = ename;
        this.shortCode = shortCode;
        this.code = code;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.group = group;
        this.routeType = routeType;
        this.hotCity = hotCity;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getCname() {
        return cname;
    }

    public String getEname() {
        return ename;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Returns group unchanged; a city built with the empty constructor yields null here.
     */
    public String getSection() {
        return group;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getHotCity() {
        return hotCity;
    }

    public int getStatus() {
        return status;
    }
}
