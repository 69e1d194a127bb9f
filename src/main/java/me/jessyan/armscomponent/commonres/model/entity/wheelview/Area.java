/*
 * Gives each address level an id and a name and hands them to LinkageItem callers through getId
 * and getName. Equality and hashing use the id when one is set and the name otherwise, and
 * toString shows the name.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

/**
 * Base of the address levels: an area's id and name, as the address JSON names them.
 */
public abstract class Area extends JavaBean implements LinkageItem {
    private String areaId;
    private String areaName;

    public Area() {
    }

    public Area(String areaName) {
        this.areaName = areaName;
    }

    public Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public Object getId() {
        return areaId;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Area) {
            Area other = (Area) obj;
            // With an id on this area, only ids count, so ("11","A") equals ("11","B"); without
            // one, names decide, and a null name matches nothing.
            return areaId != null ? areaId.equals(other.areaId) : areaName != null && areaName.equals(other.areaName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so areas with matching ids give equal hashes; the
        // result is 0 when both fields are null.
        return areaId != null ? areaId.hashCode() : (areaName != null ? areaName.hashCode() : 0);
    }

    /**
     * Returns the name, which is null for an area built without one.
     */
    @Override
    public String toString() {
        return areaName;
    }
}
