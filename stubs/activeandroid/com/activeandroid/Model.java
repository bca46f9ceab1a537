/*
 * Small stand-in for ActiveAndroid's Model, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Base class of persisted rows. Subclasses need a no-argument constructor and mark public fields
 * with @Column; the row key is the "Id" column, null until the first save().
 */
public abstract class Model {
    private Long id;

    public Model() {
    }

    public final Long getId() {
        return id;
    }

    /** Inserts the row (and sets the id) when it has no id yet, otherwise updates row "Id". */
    public final Long save() {
        Class<? extends Model> type = getClass();
        SQLiteDatabase db = Cache.databaseFor(type);
        TableInfo info = Cache.getTableInfo(type);
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : info.columns().entrySet()) {
            put(values, column.getKey(), read(column.getValue()));
        }
        String table = TableInfo.quote(info.getTableName());
        if (id == null) {
            id = db.insertOrThrow(table, TableInfo.ID_NAME, values);
        } else {
            db.update(table, values, TableInfo.ID_NAME + " = ?", new String[]{String.valueOf(id)});
        }
        return id;
    }

    /** Fills this object from the current cursor row; columns missing from the cursor are skipped. */
    public final void loadFromCursor(Cursor cursor) {
        int idIndex = cursor.getColumnIndex(TableInfo.ID_NAME);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            id = cursor.getLong(idIndex);
        }
        for (Map.Entry<String, Field> column : Cache.getTableInfo(getClass()).columns().entrySet()) {
            int i = cursor.getColumnIndex(column.getKey());
            if (i < 0) {
                continue;
            }
            Field field = column.getValue();
            Class<?> t = field.getType();
            Object value;
            if (cursor.isNull(i)) {
                if (t.isPrimitive()) {
                    continue; // keeps the field's default (0 / false)
                }
                value = null;
            } else if (t == String.class) {
                value = cursor.getString(i);
            } else if (t == int.class || t == Integer.class) {
                value = cursor.getInt(i);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(i);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(i);
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(i);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(i) != 0;
            } else {
                @SuppressWarnings("unchecked")
                Class<? extends Model> refType = (Class<? extends Model>) t;
                value = new Select().from(refType).where(TableInfo.ID_NAME + " = ?", cursor.getLong(i)).executeSingle();
            }
            try {
                field.set(this, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Object read(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value instanceof Model) {
            value = ((Model) value).getId(); // a reference is stored as the other row's id
        }
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else {
            values.put(column, value.toString());
        }
    }
}
