/*
 * Small stand-in for ActiveAndroid's entry point, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid;

import android.content.Context;

/** Opens and closes the database the models use. */
public final class ActiveAndroid {
    /** Same default file name as ActiveAndroid. */
    public static final String DEFAULT_DATABASE_NAME = "Application.db";

    private ActiveAndroid() {
    }

    /**
     * Opens DEFAULT_DATABASE_NAME and creates the tables of the given model classes (and of any
     * class used before). Calling it again closes the previous database first.
     */
    @SafeVarargs
    public static void initialize(Context context, Class<? extends Model>... models) {
        initialize(context, DEFAULT_DATABASE_NAME, models);
    }

    /** As above with a chosen file name; null gives an in-memory database. */
    @SafeVarargs
    public static void initialize(Context context, String databaseName, Class<? extends Model>... models) {
        synchronized (Cache.class) {
            Cache.close();
            if (models != null) {
                for (Class<? extends Model> model : models) {
                    Cache.getTableInfo(model); // only registers the class while no database is open
                }
            }
            Cache.open(context, databaseName);
        }
    }

    /** Closes the database; initialize may be called again afterwards. */
    public static void dispose() {
        Cache.close();
    }
}
