/*
 * Small stand-in for ActiveAndroid's From, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * The FROM part of a Select or Delete. Chained where() clauses are joined with AND, each in
 * parentheses; their arguments are bound as text (SQLite's column affinity still compares
 * "5" equal to an INTEGER 5). Booleans bind as 1/0, Models as their id.
 */
public final class From {
    private final Class<? extends Model> type;
    private final String columns; // null: this is a DELETE
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<String>();
    private String groupBy;

    From(Class<? extends Model> type, String columns) {
        this.type = type;
        this.columns = columns;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (args != null) {
            for (Object arg : args) {
                arguments.add(toArgument(arg));
            }
        }
        return this;
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    /** Loaded rows of a Select (empty list if none); for a Delete, deletes and returns an empty list. */
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = Cache.openDatabase();
        String table = table();
        if (columns == null) {
            db.delete(table, where.length() > 0 ? where.toString() : null, args());
            return new ArrayList<T>();
        }
        return load(db, sql(table, false));
    }

    /** First loaded row of a Select, or null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = load(Cache.openDatabase(), sql(requireSelect(), true));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Number of rows the Select would return (number of groups with groupBy). */
    public int count() {
        String sql = "SELECT COUNT(*) FROM (" + sql(requireSelect(), false) + ")";
        Cursor cursor = Cache.openDatabase().rawQuery(sql, args());
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Quoted table name; also creates the table if it does not exist yet. */
    private String table() {
        Cache.openDatabase();
        return TableInfo.quote(Cache.getTableInfo(type).getTableName());
    }

    private String requireSelect() {
        if (columns == null) {
            throw new IllegalStateException("only execute() applies to a Delete");
        }
        return table();
    }

    private String sql(String table, boolean single) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(table);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (single) {
            sql.append(" LIMIT 1");
        }
        return sql.toString();
    }

    private String[] args() {
        return arguments.toArray(new String[0]);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> load(SQLiteDatabase db, String sql) {
        Constructor<? extends Model> constructor;
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
        List<T> rows = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql, args());
        try {
            while (cursor.moveToNext()) {
                Model row;
                try {
                    row = constructor.newInstance();
                } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("cannot build " + type.getName(), e);
                }
                row.loadFromCursor(cursor);
                rows.add((T) row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static String toArgument(Object arg) {
        if (arg == null) {
            throw new IllegalArgumentException("null where() argument: write \"col IS NULL\" instead");
        }
        if (arg instanceof Boolean) {
            return ((Boolean) arg) ? "1" : "0";
        }
        if (arg instanceof Model) {
            return String.valueOf(((Model) arg).getId());
        }
        return arg.toString();
    }
}
