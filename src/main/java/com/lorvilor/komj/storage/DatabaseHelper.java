/*
 * Opens the app's SQLite database. On first use it fills the database by copying the bundled asset
 * of the same name. The constructor calls ensureDatabase, so construction either leaves the file
 * in place or throws. The version is 1 and onCreate and onUpgrade do nothing, so the schema and
 * data come only from the bundled copy.
 */
package com.lorvilor.komj.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvilor.komj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    /**
     * The same name serves as the helper's database name, the on-disk path and the asset path, so
     * all three must match.
     */
    private static String resolveDbName(Context context) {
        return context.getResources().getString(R.string.db_name);
    }

    public DatabaseHelper(Context context) {
        super(context, resolveDbName(context), null, 1);
        this.context = context;
        ensureDatabase();
    }

    private boolean databaseExists() {
        return context.getDatabasePath(resolveDbName(context)).exists();
    }

    /**
     * Streams in 1024-byte chunks until read returns 0 or -1, overwriting the empty file
     * getReadableDatabase created.
     */
    private void copyFromAssets() throws IOException {
        InputStream is = context.getAssets().open(resolveDbName(context));

        File outfile = context.getDatabasePath(resolveDbName(context));
        OutputStream os = new FileOutputStream(outfile);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }
        os.flush();

        os.close();
        is.close();
    }

    /**
     * An existing file is always kept, even if the bundled asset differs.
     */
    public void ensureDatabase() {
        if (!databaseExists()) {
            // creates the database directory before the bundled copy is written
            getReadableDatabase();
            close();
            try {
                copyFromAssets();
            } catch (IOException e) {
                // Rethrown unchecked, so a failed copy makes the constructor throw.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Left empty so the newly created file stays blank until the copy replaces it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
