package me.jessyan.armscomponent.commonres.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An occupational qualification: its type (category), name, level and the certificate images.
 * Serializable, so the imageList implementation and its ImageBean elements must be too.
 */
public class OccupationQualification implements Serializable {

    private String type;
    private String name;
    private String level;
    private List<ImageBean> imageList;

    public OccupationQualification() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }
}
