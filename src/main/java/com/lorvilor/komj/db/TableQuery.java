/*
 * Base class for read queries on one table. The constructor opens a readable database, subclasses
 * supply the table and its columns and may narrow the rows with setSelection, and query() returns
 * a cursor over the result. A null selection returns every row, and close() closes the database
 * that the cursor reads from.
 */
package com.lorvilor.komj.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.komj.storage.DatabaseHelper;

public abstract class TableQuery {

    private String selection;

    private String rawSql;

    protected SQLiteDatabase database;

    public TableQuery(Context context) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        this.database = databaseHelper.getReadableDatabase();
    }

    public abstract String getTableName();

    protected void setSelection(String selection) {
        this.selection = selection;
    }

    public abstract String[] getColumns();

    public Cursor query() {
        if (rawSql == null) {
            return database.query(getTableName(), getColumns(), selection, null, null, null, null);
        } else {
            return database.rawQuery(rawSql, null);
        }
    }

    public void close() {
        this.database.close();
    }
}
