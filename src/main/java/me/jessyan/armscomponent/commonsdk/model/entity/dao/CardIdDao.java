/*
 * Maps CardId objects to the CARD_ID table for greenDAO. AbstractDao drives the work: it calls
 * bindValues to fill statement parameters, updateKeyAfterInsert after an insert, and readEntity or
 * readKey with the offset where this entity's columns start. Properties, createTable, bindValues
 * and readEntity all share the column order _id, ZONE, DESC.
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
 * DAO for table "CARD_ID" (written by hand in the form greenDAO generates).
 */
public class CardIdDao extends AbstractDao<CardId, Long> {

    public static final String TABLENAME = "CARD_ID";

    /**
     * Properties of entity CardId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; bindValues binds at ordinal plus one and
         * readEntity reads at offset plus ordinal, so reordering needs matching changes there and
         * in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zone = new Property(1, String.class, "zone", false, "ZONE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
    }

    public CardIdDao(DaoConfig config) {
        super(config);
    }

    public CardIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZONE\" TEXT," + // 1: zone
                "\"DESC\" TEXT);"); // 2: desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardId entity) {
        // The statement is reused between entities, so old bindings are cleared first; a null
        // field is then left unbound and SQLite stores NULL, and a null id lets SQLite pick the
        // key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(2, zone);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
    }

    /**
     * Same binding for a raw Android statement; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CardId entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(2, zone);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CardId readEntity(Cursor cursor, int offset) {
        // Example: with offset 3 the id is read from column 3, zone from 4 and desc from 5; a NULL
        // column gives a null field.
        CardId entity = new CardId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // desc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CardId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CardId entity, long rowId) {
        // With AUTOINCREMENT, if the largest id ever used is 7, a row inserted with a null id gets
        // 8, and that value is copied into the entity here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CardId entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardId entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
