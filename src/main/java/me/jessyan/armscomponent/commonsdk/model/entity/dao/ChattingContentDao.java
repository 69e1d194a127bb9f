/*
 * Maps ChattingContent objects to the CHATTING_CONTENT table for greenDAO. AbstractDao calls
 * bindValues to fill parameters for inserts and updates, updateKeyAfterInsert to copy a generated
 * id back, and readEntity or readKey to build objects from query cursors. Properties, createTable,
 * bindValues and readEntity share the column order _id, CONTENT, PERSON_OR_AI, TIME, USER_ID,
 * USERNAME. The two primitive fields give NOT NULL columns, and that changes how they are bound
 * and read.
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
 * DAO for table "CHATTING_CONTENT" (written by hand in the form greenDAO generates).
 */
public class ChattingContentDao extends AbstractDao<ChattingContent, Long> {

    public static final String TABLENAME = "CHATTING_CONTENT";

    /**
     * Properties of entity ChattingContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Primitive types here match the NOT NULL columns; the object-typed properties may hold
         * NULL.
         */
        public final static Property PersonOrAI = new Property(2, int.class, "personOrAI", false, "PERSON_OR_AI");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(5, String.class, "username", false, "USERNAME");
    }

    public ChattingContentDao(DaoConfig config) {
        super(config);
    }

    public ChattingContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PERSON_OR_AI and TIME are NOT NULL, so an insert that leaves them unbound fails with a
        // constraint error; bindValues always binds both.
        db.execSQL("CREATE TABLE " + constraint + "\"CHATTING_CONTENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"PERSON_OR_AI\" INTEGER NOT NULL," + // 2: personOrAI
                "\"TIME\" INTEGER NOT NULL," + // 3: time
                "\"USER_ID\" TEXT," + // 4: userId
                "\"USERNAME\" TEXT);"); // 5: username
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHATTING_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChattingContent entity) {
        // Cleared because the statement is reused; a null content, userId or username is then left
        // unbound and stored as NULL, and a null id makes SQLite assign the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // Bound without a null check because both values are primitives; for example, personOrAI 1
        // goes to parameter 3 and time goes to parameter 4.
        stmt.bindLong(3, entity.getPersonOrAI());
        stmt.bindLong(4, entity.getTime());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
    }

    /**
     * Same steps as the Database overload, for a raw Android statement; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChattingContent entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getPersonOrAI());
        stmt.bindLong(4, entity.getTime());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChattingContent readEntity(Cursor cursor, int offset) {
        // For offset 0, columns 0 to 5 fill id, content, personOrAI, time, userId and username in
        // that order; the NOT NULL columns are read without isNull checks because they cannot hold
        // NULL.
        ChattingContent entity = new ChattingContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.getInt(offset + 2), // personOrAI
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // username
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChattingContent entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPersonOrAI(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChattingContent entity, long rowId) {
        // Called after an insert; the generated row id becomes the entity's key, so later updates
        // and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChattingContent entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChattingContent entity) {
        // The entity must be non-null here; a null id means it was never stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
