/*
 * Maps one key-value row for greenDAO: id is the row key, key carries a unique constraint, and
 * value is free text. All three are nullable.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 键值存储，同一 key 只保留一条（insertOrReplace 时按 key 替换）
 */
@Entity
public class SimplyObject {
    /**
     * Stays null until an insert, when the DAO writes the new row id back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String key;
    private String value;

    public SimplyObject(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves id null so that the database assigns it.
     */
    public SimplyObject(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public SimplyObject() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
