/*
 * Wraps one Joda DateTime and derives week-based calendar labels from it: ISO week numbers,
 * Monday-to-Sunday day-of-month ranges and strings such as an upper-cased month followed by "3-9".
 * Every method builds new values with the immutable with* and plus* calls, so the wrapped date
 * never changes and the methods can be called in any order. The static day-name arrays are
 * Monday-first to match Joda's numbering, where 1 is Monday and 7 is Sunday.
 */
package com.torvirel.utilities;

import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class PdConnectTime {

    /**
     * Index i corresponds to Joda day-of-week i + 1, so getDayIndex() - 1 indexes both this array
     * and DAYS_SHORT.
     */
    private static final String[] DAYS = new String[] { "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY" };
    private static final String[] DAYS_SHORT = new String[] { "MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN" };
    /**
     * Maps each full name in DAYS to an abbreviation of one or two letters, and is filled once
     * when the class loads.
     */
    public static final Map<String, String> DAYS_F1 = new HashMap<>();

    static {
        DAYS_F1.put("MONDAY", "M");
        DAYS_F1.put("TUESDAY", "Tu");
        DAYS_F1.put("WEDNESDAY", "W");
        DAYS_F1.put("THURSDAY", "Th");
        DAYS_F1.put("FRIDAY", "F");
        DAYS_F1.put("SATURDAY", "Sa");
        DAYS_F1.put("SUNDAY", "Su");
    }

    private DateTime dateTime;

    public PdConnectTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Keys are the short day names and values are the day-of-month numbers of that week's Monday
     * to Sunday, starting again at 1 after a month end. The HashMap keeps no day order, so iterate
     * getDaysShort() for Monday first.
     */
    public Map<String, Integer> getWeekDays(int week) {
        Map<String, Integer> dates = new HashMap<>();
        // The weekday is set first and the ISO week second, both within the wrapped date's
        // weekyear, so for week 1 the Monday can fall in the previous December.
        DateTime monday = this.dateTime.withDayOfWeek(DateTimeConstants.MONDAY).withWeekOfWeekyear(week);
        int i = 0;
        // The loop stops after seven puts, because each DAYS_SHORT key is distinct and each put
        // adds one entry.
        while (dates.size() < 7) {
            dates.put(DAYS_SHORT[i], monday.plusDays(i).getDayOfMonth());
            i++;
        }
        return dates;
    }

    public Integer getWeekOfYear() {
        // ISO week number from 1 to 52 or 53, counted in the weekyear, which can differ from the
        // calendar year near January 1.
        int current_week =  this.dateTime.getWeekOfWeekyear();
        return current_week;
    }

    public String getTitleText() {
        // The month label comes from the wrapped date itself, not from Monday, so a week that
        // spans two months shows one month name.
        String month_text = this.dateTime.monthOfYear().getAsShortText();
        int weekStartDate = this.dateTime.withDayOfWeek(DateTimeConstants.MONDAY).getDayOfMonth();
        int weekEndDate = this.dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).getDayOfMonth();
        Log.i("Title", String.format("%S %d - %d", month_text, weekStartDate, weekEndDate));
        // %S upper-cases the month text. If Monday is the 30th and Sunday the 6th, the result is
        // the month text followed by "30-6", without the spaces used in the log line.
        return String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
    }

    public String getSubTitleText() {
        // For week 7 this yields "(WK 7)".
        return String.format("(WK %d)", getWeekOfYear());
    }

    public int getCurrentYear() {
        getWeeksInYearWithStartEndDate(this.dateTime.getYear());
        // Calendar year of the wrapped date, not its ISO weekyear.
        return this.dateTime.getYear();
    }

    /**
     * Copies the entries into a list, sorts them in ascending value order and refills a
     * LinkedHashMap so iteration follows that order. Collections.sort is stable, so equal values
     * keep the input map's iteration order, and a null value throws NullPointerException in
     * compareTo.
     */
    public <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }


    public Map<Integer,String> getWeeksInYearWithStartEndDate(int year) {
        Map<Integer,String> weeks = new HashMap<>();
        // Keys run from 1 to the week count of the given year, and each label is computed from the
        // wrapped date moved to that week.
        for (int week = 1; week <= getTotalWeeksOfYear(year); week++) {
            int weekStartDate = this.dateTime.withDayOfWeek(DateTimeConstants.MONDAY).withWeekOfWeekyear(week).getDayOfMonth();
            int weekEndDate = this.dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).withWeekOfWeekyear(week).getDayOfMonth();
            // withWeekOfWeekyear keeps the wrapped date's weekday, so the month name follows that
            // weekday: if the wrapped date is a Thursday, the label uses Thursday's month for
            // every week.
            String weekMonthText = this.dateTime.withWeekOfWeekyear(week).monthOfYear().getAsShortText();
            weeks.put(week,String.format("%S %d-%d", weekMonthText, weekStartDate, weekEndDate));
        }
        return weeks;
    }

    public int getTotalWeeksOfYear(int year) {
        // withYear keeps month and day, and the field's maximum for that year is 52 or 53.
        return this.dateTime.withYear(year).weekOfWeekyear().getMaximumValue();
    }

    public static String[] getDaysShort() {
        return DAYS_SHORT;
    }

    public static String[] getDAYS() {
        return DAYS;
    }

    public int getDayIndex(){
        return dateTime.getDayOfWeek();
    }

    public Map<Integer,String> getWeekbyMonthWithStartEndDate() {
        // Starts at the Monday of the week containing the 1st, which may lie in the previous
        // month; for a month starting on Wednesday after a 31-day month, the first row starts on
        // the 30th.
        DateTime weekStart = this.dateTime.withDayOfMonth(1).withDayOfWeek(DateTimeConstants.MONDAY);
        DateTime monthEnd = this.dateTime.dayOfMonth().withMaximumValue();
        String month_text = this.dateTime.monthOfYear().getAsShortText();
        Map<Integer,String> weeks = new HashMap<>();
        // Steps a week at a time until Monday passes the last day of the month, giving 4 to 6
        // rows: a 28-day month starting on Monday gives 4, and a 31-day month starting on Sunday
        // gives 6.
        for (; !weekStart.isAfter(monthEnd); weekStart = weekStart.plusWeeks(1)) {
            int week = weekStart.getWeekOfWeekyear();
            int weekStartDate = weekStart.getDayOfMonth();
            int weekEndDate = weekStart.withDayOfWeek(DateTimeConstants.SUNDAY).getDayOfMonth();
            String value = String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
            // Keys are ISO week numbers, and every row carries the wrapped date's month text even
            // when its days fall in a neighbouring month.
            weeks.put(week,value);
        }
        return weeks;
    }

    public int getCurrentWeekDay(){
        dateTime.getDayOfWeek();
        return 0;
    }

}
