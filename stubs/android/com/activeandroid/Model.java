// Stand-in for ActiveAndroid's Model (not served): rows with the implicit Id primary key.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class Model {
    private Long id;

    public final Long save() {
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : info.getColumns().entrySet()) {
                Object value = column.getValue().get(this);
                if (value == null) {
                    values.putNull(column.getKey());
                } else if (value instanceof Integer) {
                    values.put(column.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column.getKey(), (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(column.getKey(), (Boolean) value);
                } else {
                    // Any other type is stored as its toString text here, whereas ActiveAndroid's
                    // Model writes Float, Double and byte[] values with their own column types and
                    // a related Model as its id.
                    values.put(column.getKey(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (id == null) {
            id = ActiveAndroid.getDatabase().insert(info.getTableName(), null, values);
        } else {
            ActiveAndroid.getDatabase().update(info.getTableName(), values, TableInfo.ID + " = ?", new String[]{id.toString()});
        }
        return id;
    }

    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        try {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String name = cursor.getColumnName(i);
                if (TableInfo.ID.equalsIgnoreCase(name)) {
                    id = cursor.getLong(i);
                    continue;
                }
                Field field = info.getField(name);
                if (field == null) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(i)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(i));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(i));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(i) != 0);
                } else {
                    // Any other field type is set from getString, so a double field fails here,
                    // whereas ActiveAndroid's Model reads floating-point columns.
                    field.set(this, cursor.getString(i));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
