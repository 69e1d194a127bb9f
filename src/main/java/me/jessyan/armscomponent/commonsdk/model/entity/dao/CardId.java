/*
 * greenDAO entity for one row of the CARD_ID table, read and written by CardIdDao; the all-fields
 * constructor is the one the DAO uses when it builds an instance from a cursor row.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 身份证前六位（行政区划代码）与地名
 */
@Entity
public class CardId {
    /**
     * Stays null until the entity is inserted; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String zone;
    private String desc;

    public CardId(Long id, String zone, String desc) {
        this.id = id;
        this.zone = zone;
        this.desc = desc;
    }

    public CardId() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZone() {
        return this.zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
