/*
 * Opens a named SQLite database through the DaoMaster helper, handing it the context, file name
 * and cursor factory unchanged.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 打开 card.db，首次打开时由 DaoMaster.OpenHelper 建表
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
