/*
 * Maps Country objects to the COUNTRY table for greenDAO. AbstractDao calls bindValues when
 * inserting or updating, updateKeyAfterInsert after an insert, and readEntity or readKey while
 * iterating a query cursor. Every field is an object type, so each is bound only when present and
 * read with an isNull check. The column order _id, CN, EN is shared by Properties, createTable,
 * bindValues and readEntity.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "COUNTRY" (written by hand in the form greenDAO generates).
 */
public class CountryDao extends AbstractDao<Country, Long> {

    public static final String TABLENAME = "COUNTRY";

    /**
     * Properties of entity Country.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0, 1 and 2 are the column positions used for cursor offsets; SQL parameters are
         * one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cn = new Property(1, String.class, "cn", false, "CN");
        public final static Property En = new Property(2, String.class, "en", false, "EN");
    }

    public CountryDao(DaoConfig config) {
        super(config);
    }

    public CountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it holds the SQLite row id, and AUTOINCREMENT keeps
        // deleted ids from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CN\" TEXT," + // 1: cn
                "\"EN\" TEXT);"); // 2: en
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Country entity) {
        // Clearing first matters because the statement is reused; without it a null cn would keep
        // the value bound for the previous country instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(2, cn);
        }

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(3, en);
        }
    }

    /**
     * Mirrors the Database overload for a raw Android statement; both must bind the same
     * parameters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Country entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(2, cn);
        }

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(3, en);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Country readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2, cn from 3 and en from 4.
        Country entity = new Country( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // en
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Country entity, long rowId) {
        // The generated row id is copied into the entity, so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Country entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Country entity) {
        // Requires a non-null entity; returns true once the entity has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update for this entity type.
        return true;
    }
}
