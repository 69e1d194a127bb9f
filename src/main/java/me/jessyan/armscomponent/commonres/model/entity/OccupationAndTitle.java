/*
 * Pairs a type string with an OccupationQualification and a TitleQualification, set together
 * through the three-argument constructor or one by one through setters. Java serialization of a
 * non-null qualification also needs that qualification's class to be serializable;
 * TitleQualification implements Serializable.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.io.Serializable;

public class OccupationAndTitle implements Serializable {

    private String type;

    private OccupationQualification mOccupationQualification;
    private TitleQualification mTitleQualification;

    /**
     * Leaves all three fields null.
     */
    public OccupationAndTitle() {
    }

    public String getType() {
        return type;
    }

    public OccupationQualification getOccupationQualification() {
        return mOccupationQualification;
    }

    public TitleQualification getTitleQualification() {
        return mTitleQualification;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOccupationQualification(OccupationQualification occupationQualification) {
        mOccupationQualification = occupationQualification;
    }

    public void setTitleQualification(TitleQualification titleQualification) {
        mTitleQualification = titleQualification;
    }

    public OccupationAndTitle(String type, OccupationQualification occupationQualification, TitleQualification titleQualification) {
        this.type = type;
        mOccupationQualification = occupationQualification;
        mTitleQualification = titleQualification;
    }
}
