/*
 * Stand-in for the company back end (stubs/server), written for this project: what the timesheet
 * operations share.
 */
package com.torvirel.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * The timesheet store: {@code timesheet_entries} (one row of a user's week, in the shape
 * GetTimeSheetHistory sends), {@code timesheet_weeks} (a submitted week and its approval) and the
 * choice lists. Weeks are numbered as the app numbers them: Monday first, at least three days in
 * the first week.
 */
final class Timesheets {

    static final String ENTRIES = "timesheet_entries";
    static final String WEEKS = "timesheet_weeks";
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final WeekFields APP_WEEKS = WeekFields.of(DayOfWeek.MONDAY, 3);

    private Timesheets() {
    }

    /** The signed-in user's id as the store spells it. */
    static String me(SoapCall call) {
        Store.User user = call.store().user(call.user());
        return user == null ? call.user() : user.id();
    }

    /** The field's text; "" when missing or not a single value. */
    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** The first record whose field equals the value (case aside), or null. */
    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && text(e.getAsJsonObject(), field).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric value of the field in the list (at least 1). */
    static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) {
            try {
                max = Math.max(max, Integer.parseInt(text(e.getAsJsonObject(), field)));
            } catch (NumberFormatException ignored) {
                // not a numbered record
            }
        }
        return max + 1;
    }

    /** The week record of this user's week, or null. */
    static JsonObject week(Store store, String user, String weekno, String year) {
        for (JsonElement e : store.list(WEEKS)) {
            JsonObject w = e.getAsJsonObject();
            if (text(w, "user_id").equalsIgnoreCase(user) && same(text(w, "weekno"), weekno) && same(text(w, "year"), year)) {
                return w;
            }
        }
        return null;
    }

    /** Whether an entry belongs to this user's week. */
    static boolean inWeek(JsonObject entry, String user, String weekno, String year) {
        return text(entry, "user_id").equalsIgnoreCase(user) && same(text(entry, "weekno"), weekno)
                && same(text(entry, "year"), year);
    }

    /** Numbers compared as numbers ("07" and "7" are the same week). */
    static boolean same(String a, String b) {
        try {
            return Integer.parseInt(a.trim()) == Integer.parseInt(b.trim());
        } catch (NumberFormatException e) {
            return a.trim().equals(b.trim());
        }
    }

    /** Hours of an entry: the sum of its days. */
    static double hours(JsonObject entry) {
        double sum = 0;
        JsonObject days = entry.getAsJsonObject("days");
        for (String day : DAYS) {
            try {
                sum += days == null ? 0 : Double.parseDouble(text(days, day));
            } catch (NumberFormatException ignored) {
                // an empty day
            }
        }
        return sum;
    }

    /** Hours as the app shows them: "40" or "37.5". */
    static String hoursText(double hours) {
        return hours == Math.rint(hours) ? String.valueOf((long) hours) : String.valueOf(hours);
    }

    /** The Monday of the app's week of that year. */
    static LocalDate monday(int year, int week) {
        return LocalDate.of(year, 6, 1).with(APP_WEEKS.weekBasedYear(), year)
                .with(APP_WEEKS.weekOfWeekBasedYear(), week).with(DayOfWeek.MONDAY);
    }

    /** The {"timesheet":[...]} rows of a JSON parameter; a client fault when it is not one. */
    static JsonArray rows(SoapCall call, String param) throws Fault {
        try {
            JsonArray rows = JsonParser.parseString(call.requiredParam(param)).getAsJsonObject().getAsJsonArray("timesheet");
            if (rows == null) {
                throw Fault.client(call.operation() + ": " + param + " holds no timesheet array");
            }
            return rows;
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            throw Fault.client(call.operation() + ": " + param + " is not a timesheet JSON object");
        }
    }

    /** The per-day remarks of a saved row, numbered from the store's remarks; empty ones dropped. */
    static JsonArray remarks(Store store, JsonObject row) {
        JsonArray out = new JsonArray();
        JsonArray given = row.getAsJsonArray("remarks_desc");
        if (given == null) {
            return out;
        }
        int next = 1;
        for (JsonElement e : store.list(ENTRIES)) {
            JsonArray old = e.getAsJsonObject().getAsJsonArray("remarks");
            next = Math.max(next, old == null ? 1 : nextId(old, "remarks_id"));
        }
        for (JsonElement e : given) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "desc").trim().isEmpty()) {
                continue;
            }
            JsonObject remark = new JsonObject();
            remark.addProperty("remarks_id", text(r, "remarks_id").isEmpty() ? String.valueOf(next++) : text(r, "remarks_id"));
            remark.addProperty("day", text(r, "day"));
            remark.addProperty("desc", text(r, "desc"));
            out.add(remark);
        }
        return out;
    }

    /** Copies the fields a save or update sends into the stored entry. */
    static void fill(JsonObject entry, JsonObject row, Store store) {
        String[][] fields = {{"project_code", "project_code"}, {"gateway", "gateway"}, {"activity_id", "activity_id"},
            {"ts_activitytype", "ts_activitytype"}, {"ts_fd_sub_activity", "ts_fd_sub_activity"},
            {"wbs_activity", "wbsactivity"}, {"ts_re_system", "ts_re_system"}, {"ts_re_test_dvp", "ts_re_test_dvp"},
            {"fd_remarks", "remarks"}, {"fdrednos", "fdrednos"}};
        for (String[] f : fields) {
            entry.addProperty(f[0], text(row, f[1]));
        }
        JsonObject days = new JsonObject();
        JsonObject given = row.getAsJsonObject("days");
        for (String day : DAYS) {
            String h = given == null ? "" : text(given, day).trim();
            days.addProperty(day, h.isEmpty() ? "0" : h);
        }
        entry.add("days", days);
        entry.add("remarks", remarks(store, row));
    }
}
