// Stand-in for xUtils 2.x com.lidroid.xutils.DbUtils: opens the app's SQLite database "xUtils.db" through
// Android's SQLite and keeps the transaction and debug settings.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DbUtils {

    private static final String DB_NAME = "xUtils.db";

    private final SQLiteDatabase database;
    private boolean debug = false;
    private boolean allowTransaction = false;

    private DbUtils(Context context) {
        database = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context);
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        if (debug) {
            Log.d("DbUtils", "database " + database.getPath());
        }
        return this;
    }
}
