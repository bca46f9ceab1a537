/*
 * Repository contract implemented by every repo here: list all rows, plus two JSON insert
 * variants.
 */
package com.torvirel.cordys.timesheet.repositories;

import java.util.List;

import org.json.JSONObject;

public interface Queries<T> {
    List<T> all();

    long insert(JSONObject jsonObject);

    void insert(JSONObject jsonObject, String[] weeks, int year);
}
