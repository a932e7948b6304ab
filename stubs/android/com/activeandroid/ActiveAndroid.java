// Stand-in for ActiveAndroid (not served): a small ORM over android.database.sqlite.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";
    private static final Map<Class<? extends Model>, TableInfo> tables = new HashMap<>();
    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        // A repeat call reopens the database and forgets known tables, while ActiveAndroid ignores
        // initialize once it is already initialized.
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return database;
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            database.execSQL(info.getCreateSql());
            tables.put(type, info);
        }
        return info;
    }
}
