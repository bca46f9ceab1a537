/*
 * Small stand-in for ActiveAndroid's Select, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/** Start of a SELECT: new Select().from(X.class).where(...)...execute()/executeSingle()/count(). */
public final class Select {
    private final String columns;

    /** SELECT * */
    public Select() {
        this.columns = "*";
    }

    /** SELECT with the given column expressions, joined by ", ". */
    public Select(String... columns) {
        this.columns = columns == null || columns.length == 0 ? "*" : join(columns);
    }

    public From from(Class<? extends Model> table) {
        return new From(table, columns);
    }

    private static String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
