/*
 * Small stand-in for ActiveAndroid's Cache, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the open database and the table layout of each Model class. A table is created
 * (CREATE TABLE IF NOT EXISTS) the first time its class is used while the database is open, and
 * for every class already known when ActiveAndroid.initialize opens the database.
 */
public final class Cache {
    private static final Map<Class<? extends Model>, TableInfo> TABLES =
            new HashMap<Class<? extends Model>, TableInfo>();
    private static final Set<Class<? extends Model>> CREATED = new HashSet<Class<? extends Model>>();
    private static SQLiteOpenHelper helper;
    private static SQLiteDatabase database;

    private Cache() {
    }

    /** Closes any open database, then opens databaseName and creates every known class's table. */
    static synchronized void open(Context context, String databaseName) {
        close();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        helper = new SQLiteOpenHelper(app, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created below, with IF NOT EXISTS
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = helper.getWritableDatabase();
        for (Class<? extends Model> known : new ArrayList<Class<? extends Model>>(TABLES.keySet())) {
            getTableInfo(known);
        }
    }

    static synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
        CREATED.clear();
    }

    /** The database opened by ActiveAndroid.initialize; IllegalStateException before that. */
    public static synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            throw new IllegalStateException("ActiveAndroid.initialize(context, models...) has not been called");
        }
        return database;
    }

    /** Table layout of a Model class; also creates its table if the database is open. */
    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = TABLES.get(type);
        if (info == null) {
            info = new TableInfo(type);
            TABLES.put(type, info);
        }
        if (database != null && !CREATED.contains(type)) {
            database.execSQL(info.createTableSql());
            CREATED.add(type);
        }
        return info;
    }

    /** openDatabase(), after making sure the table of this class exists. */
    static synchronized SQLiteDatabase databaseFor(Class<? extends Model> type) {
        SQLiteDatabase db = openDatabase();
        getTableInfo(type);
        return db;
    }
}
