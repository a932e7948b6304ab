// Stand-in for ActiveAndroid's TableInfo (not served): the table and columns of a model class.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInfo {
    static final String ID = "Id";

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        // A class without @Table fails here, whereas ActiveAndroid then uses the class's simple
        // name.
        this.tableName = type.getAnnotation(Table.class).name();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columns.put(column.name(), field);
                }
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    Map<String, Field> getColumns() {
        return columns;
    }

    Field getField(String columnName) {
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            if (column.getKey().equalsIgnoreCase(columnName)) {
                return column.getValue();
            }
        }
        return null;
    }

    public Model newModel() {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            // Only integer-like and boolean fields get INTEGER; everything else, floats included,
            // becomes TEXT, whereas ActiveAndroid maps floats to REAL.
            sql.append(", ").append(column.getKey()).append(isInteger(column.getValue().getType()) ? " INTEGER" : " TEXT");
        }
        return sql.append(')').toString();
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class;
    }
}
