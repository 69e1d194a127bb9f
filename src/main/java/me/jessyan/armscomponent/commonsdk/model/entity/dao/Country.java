/*
 * greenDAO entity for a country or region row in the COUNTRY table, handled by CountryDao; cn and
 * en hold its two names and each may be null.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 国家/地区（国籍选择），cn 中文名，en 英文名
 */
@Entity
public class Country {
    /**
     * Null until the entity is inserted, after which the DAO stores the generated row id here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String cn;
    private String en;

    public Country(Long id, String cn, String en) {
        this.id = id;
        this.cn = cn;
        this.en = en;
    }

    public Country() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCn() {
        return this.cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getEn() {
        return this.en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
