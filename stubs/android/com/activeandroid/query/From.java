// Stand-in for ActiveAndroid's From clause (not served): runs the Select or Delete it ends.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] whereArgs;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = clause;
        whereArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            whereArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T extends Model> List<T> execute() {
        TableInfo info = ActiveAndroid.getTableInfo(type);
        if (delete) {
            ActiveAndroid.getDatabase().delete(info.getTableName(), where, whereArgs);
            // A delete returns an empty list here, where ActiveAndroid's From returns null.
            return Collections.emptyList();
        }
        return load(info, null);
    }

    public <T extends Model> T executeSingle() {
        // This always runs a select with limit 1, even for a Delete, where ActiveAndroid would run
        // the delete instead.
        List<T> models = load(ActiveAndroid.getTableInfo(type), "1");
        return models.isEmpty() ? null : models.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> load(TableInfo info, String limit) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase().query(info.getTableName(), null, where, whereArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T model = (T) info.newModel();
                model.loadFromCursor(cursor);
                models.add(model);
            }
        }
        return models;
    }
}
