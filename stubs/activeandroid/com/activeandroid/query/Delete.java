/*
 * Small stand-in for ActiveAndroid's Delete, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/** Start of a DELETE: new Delete().from(X.class).where(...).execute(). */
public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, null);
    }
}
