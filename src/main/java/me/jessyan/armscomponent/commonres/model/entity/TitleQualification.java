/*
 * Holds a name, a level string and a list of ImageBean entries. They are filled either all at once
 * through the three-argument constructor or one at a time through setters. It implements
 * Serializable, as does OccupationAndTitle, which holds one.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.io.Serializable;
import java.util.List;

public class TitleQualification implements Serializable{

    private String name;
    private String level;
    private List<ImageBean> imageList;

    public TitleQualification() {
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public String getLevel() {
        return level;
    }


    public String getName() {
        return name;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list by reference, so later edits to that list appear here.
     */
    public TitleQualification(String name, String level, List<ImageBean> imageList) {
        this.name = name;
        this.level = level;
        this.imageList = imageList;
    }


}
