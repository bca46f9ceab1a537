/*
 * Small stand-in for ActiveAndroid's TableInfo, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table layout of one Model subclass: table name from @Table (else the simple class name), an
 * "Id" INTEGER PRIMARY KEY AUTOINCREMENT column, then one column per @Column field (superclass
 * fields first).
 */
public final class TableInfo {
    /** Name of the primary-key column every table gets. */
    public static final String ID_NAME = "Id";

    private final String tableName;
    private final Map<String, Field> columns = new LinkedHashMap<String, Field>();

    TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null ? table.name() : type.getSimpleName();

        List<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            chain.add(c);
        }
        Collections.reverse(chain);
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = column.name().isEmpty() ? field.getName() : column.name();
                if (sqlType(field.getType()) == null) {
                    throw new IllegalArgumentException("Unsupported @Column type " + field.getType()
                            + " on " + c.getName() + "." + field.getName());
                }
                field.setAccessible(true);
                columns.put(name, field);
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return ID_NAME;
    }

    /** Column name to field, in table order (without "Id"). */
    Map<String, Field> columns() {
        return columns;
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName))
                .append(" (").append(ID_NAME).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            sql.append(", ").append(quote(e.getKey())).append(' ').append(sqlType(e.getValue().getType()));
        }
        return sql.append(')').toString();
    }

    /** Double-quoted SQLite identifier. */
    public static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /** SQLite column type for a supported field type, or null when unsupported. */
    static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class || Model.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }
}
