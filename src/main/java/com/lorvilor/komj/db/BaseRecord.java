/*
 * Base of the row classes: subclasses supply the table name, the id column and the column values.
 * save writes them through a new DatabaseHelper and closes it afterwards. The persisted flag
 * becomes true after the first insert, so a second save updates that row.
 */
package com.lorvilor.komj.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.komj.storage.DatabaseHelper;

/**
 * A table row with an int id. save inserts a new row, or updates the row with this id once the
 * record is persisted.
 */
public abstract class BaseRecord {

    private int id;

    // Id 0 is a valid id, so whether an id was given is kept apart from its value.
    private boolean idSet;

    private boolean persisted;

    public BaseRecord(boolean persisted) {
        this.persisted = persisted;
    }

    public int getId() {
        return id;
    }

    /**
     * Marks the id as given, so the next insert writes it instead of letting the database choose
     * one.
     */
    public void setId(int id) {
        this.id = id;
        this.idSet = true;
    }

    /**
     * A new record is inserted, with its id only when one was set, and then takes the row id. A
     * persisted record updates its own row.
     */
    public void save(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase database = helper.getWritableDatabase();
        ContentValues values = toContentValues();
        if (persisted) {
            database.update(getTableName(), values, getIdColumn() + " = ?",
                    new String[]{Integer.toString(id)});
        } else {
            if (idSet) {
                values.put(getIdColumn(), id);
            }
            // insert returns the new row id, or -1 on error; either value becomes this record's
            // id.
            setId((int) database.insert(getTableName(), null, values));
            persisted = true;
        }
        helper.close();
    }

    protected abstract ContentValues toContentValues();

    protected abstract String getTableName();

    protected abstract String getIdColumn();
}
