/*
 * Holds a fixed table of work-hour figures keyed by the upper-case location name, which is
 * repeated at index 0 of each six-string row. PdConnectCalendar reads index 1 as hours per day,
 * and indices 4 and 5 as weekly minimums for alternating weeks. Lookups need the exact key.
 */
package com.torvirel.utilities;

import java.util.HashMap;
import java.util.Map;

public class LocationHours {
    Map<String, String[]> location_hours;

    public LocationHours(){
        String[] CHENNAI = { "CHENNAI", "9", "0","None","45.0", "45.0"};
        String[] NAGPUR = { "NAGPUR", "8.50", "1,3","Saturday", "42.5", "51.0"};
        String[] KANDIVILI = { "KANDIVILI", "8.45", "1,3","Saturday", "42.2", "50.7"};
        String[] NASHIK = { "NASHIK", "8.45", "1,3","Sunday", "42.2", "50.7"};
        String[] PUNE = { "PUNE", "8.45", "1,3","Saturday", "42.2", "50.7"};
        String[] RUDRAPUR = { "RUDRAPUR", "8.3", "1,3","Saturday", "41.5", "49.8"};
        String[] HARIDWAR = { "HARIDWAR", "8.45", "1,3","Saturday", "42.2", "50.7"};
        String[] ZAHEERABAD = { "ZAHEERABAD", "8.45", "1,3","Saturday", "42.2", "50.7"};

        // A new map is built on every construction and handed out directly, so caller edits affect
        // only this instance.
        location_hours = new HashMap<String, String[]>();

        location_hours.put("CHENNAI", CHENNAI);
        location_hours.put("NAGPUR", NAGPUR);
        location_hours.put("KANDIVILI", KANDIVILI);
        location_hours.put("NASHIK", NASHIK);
        location_hours.put("PUNE", PUNE);
        location_hours.put("RUDRAPUR", RUDRAPUR);
        location_hours.put("HARIDWAR", HARIDWAR);
        location_hours.put("ZAHEERABAD", ZAHEERABAD);
    }

    public Map<String, String[]> getLocation_hours() {
        return location_hours;
    }
}
