/*
 * Stand-in for the company back end (stubs/server), written for this project: the holidays of
 * a week.
 */
package com.torvirel.server;

import java.time.DayOfWeek;
import java.time.LocalDate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetHolidayList(year, location, weekno): the stored holidays of that location (timesheet_holidays:
 * lhm_date yyyy-MM-dd, lhm_type, lhm_description) that fall in the app's week, then the week's
 * Saturday and Sunday as "WeeklyOff". Reply: {"holiday":[...]} with ISO dates, in the inner
 * elements getHolidayList as the caller reads them.
 */
final class GetHolidayList implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String location = call.requiredParam("location");
        LocalDate monday;
        try {
            monday = Timesheets.monday(Integer.parseInt(call.requiredParam("year")), Integer.parseInt(call.requiredParam("weekno")));
        } catch (RuntimeException e) {
            throw Fault.client("GetHolidayList: year and weekno must be numbers");
        }
        JsonArray holidays = new JsonArray();
        for (JsonElement e : call.store().list("timesheet_holidays")) {
            JsonObject h = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(Timesheets.text(h, "lhm_date"));
            if (Timesheets.text(h, "location").equalsIgnoreCase(location)
                    && !date.isBefore(monday) && date.isBefore(monday.plusDays(7))) {
                holidays.add(holiday(date, Timesheets.text(h, "lhm_type"), Timesheets.text(h, "lhm_description")));
            }
        }
        holidays.add(holiday(monday.with(DayOfWeek.SATURDAY), "WeeklyOff", "Saturday"));
        holidays.add(holiday(monday.with(DayOfWeek.SUNDAY), "WeeklyOff", "Sunday"));
        JsonObject reply = new JsonObject();
        reply.add("holiday", holidays);
        return call.cordysReply("getHolidayList", reply.toString());
    }

    private static JsonObject holiday(LocalDate date, String type, String description) {
        JsonObject h = new JsonObject();
        h.addProperty("lhm_type", type);
        h.addProperty("lhm_date", date + "T00:00:00");
        h.addProperty("lhm_description", description);
        return h;
    }
}
