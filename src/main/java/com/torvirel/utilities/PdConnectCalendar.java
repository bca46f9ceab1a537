/*
 * Turns week numbers into day-of-month ranges, labels such as "JAN 29-4" and per-location
 * work-hour minimums. Week arithmetic is done two ways: java.util.Calendar set to Monday-first
 * weeks with at least three days in week one, and Joda DateTime on the constructor's dateTime.
 * Joda uses ISO weeks, which need four days in week one, so the two may number the same date
 * differently. The static year and week are shared by every instance; the first construction fills
 * them from the clock, and afterwards they change only through the setters or reset methods. Hour
 * figures come from the LocationHours table.
 */
package com.torvirel.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class PdConnectCalendar {

    /**
     * This is set to the moment of construction, not to dateTime; only getCurrentWeek reads it.
     */
    Calendar calendar;
    private static final String[] DAYS = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    private static final String[] DAYS_SHORT = new String[]{"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    private static final String[] REMARKS_DAYS_SHORT = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private DateTime dateTime;
    /**
     * Zero means not yet set. Both values are static, so one instance's setter changes what every
     * other instance sees.
     */
    private static int year = 0;
    private static int week = 0;

    public PdConnectCalendar(DateTime dateTime){
        this.dateTime = dateTime;
        calendar = Calendar.getInstance();

        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        DateTime dt = new DateTime(calendar);

        // Only the first construction (or one after a setter stored zero) fills these from the
        // clock; later instances keep the chosen year and week.
        if(year == 0)
            setYear(calendar.get(Calendar.YEAR));
        if(week == 0)
            setWeek(calendar.get(Calendar.WEEK_OF_YEAR));
    }

    public static int getYear() {
        return year;
    }

    public static void setYear(int year) {
        PdConnectCalendar.year = year;
    }

    /**
     * Reloads the shared year from the current clock, replacing any earlier setYear value.
     */
    public static void resetYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        PdConnectCalendar.setYear(calendar.get(Calendar.YEAR));
    }

    public static int getWeek() {
        return week;
    }

    public static void setWeek(int week) {
        PdConnectCalendar.week = week;
    }

    public static void resetWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        PdConnectCalendar.setWeek(calendar.get(Calendar.WEEK_OF_YEAR));
    }

    public static String[] getRemarksDaysShort() {
        return REMARKS_DAYS_SHORT;
    }

    /**
     * Finds the Monday of the given week in dateTime's weekyear and maps MON..SUN to the day of
     * month of each following day. For example, a Monday of 29 January gives MON 29, WED 31, THU 1
     * and SUN 4. It is a HashMap, so iteration order is not weekday order.
     */
    public Map<String, Integer> getWeekDays(int week){
        Map<String, Integer> dates = new HashMap<String, Integer>();
        DateTime monday = dateTime.withDayOfWeek(1).withWeekOfWeekyear((int)week);
        int i = 0;
        while (dates.size() < 7 ){
            dates.put(DAYS_SHORT[i], monday.plusDays(i).getDayOfMonth());
            i++;
        }

        return dates;
    }

    public Map<DateTime, Integer> getWeekDays_dt(int year, int week){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        Map<DateTime, Integer> weekdates = new HashMap<DateTime, Integer>();
        int i = 1;
        // Keeps dateTime's time of day and only swaps the weekyear. The loop then moves to
        // weekdays 1 (Monday) through 7 of the chosen week, keying each date by itself with its
        // day of month as the value.
        DateTime yearDate = dateTime.withWeekyear(year);
        while (weekdates.size() < 7 ){
            int iDoW = yearDate.withDayOfWeek(i).withWeekOfWeekyear(week).getDayOfMonth();
            DateTime dt = yearDate.withDayOfWeek(i).withWeekOfWeekyear(week);
            weekdates.put(dt, iDoW);
            i++;
        }

        return weekdates;
    }

    /**
     * Uses the Calendar week rules, not Joda's, applied to dateTime in the default time zone.
     */
    public Integer getWeekOfYear()
    {
        Calendar weekCalendar = Calendar.getInstance();
        weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        weekCalendar.setMinimalDaysInFirstWeek(3);
        weekCalendar.setTime(dateTime.toDate());
        int current_week = weekCalendar.get(Calendar.WEEK_OF_YEAR);
        return current_week;
    }

    public String getTitleTextByWeek(int week, int year){
        // The day-of-year number is applied to dateTime's own year, not the year argument, to pick
        // the month name. %S upper-cases it, so a week from 29 January to 4 February reads "JAN
        // 29-4".
        int dayInYear = getWeekStartDayInYear(week, year);
        String month_text = dateTime.withDayOfYear(dayInYear).monthOfYear().getAsShortText();
        int weekStartDate = getStartOfWeek(week, year);
        int weekEndDate = getEndOfWeek(week, year);
        return String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
    }

    public String getSubTitleTextByWeek(int week){
        return String.format("(WK %d)",  week);
    }

    public int getCurrentYear(){
        Map<Integer, String> temp = this.getWeeksInYearWithStartEndDate(dateTime.getYear());
        return dateTime.getYear();
    }

    // function to sort hashmap by values
    public <K, V extends Comparable<? super V>> Map<K, V>
    sortByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> list =
                new LinkedList<Map.Entry<K, V>>(map.entrySet());
        // Collections.sort is stable, so entries with equal values keep the input map's order, and
        // the LinkedHashMap preserves the sorted order. A null value throws when compared.
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            public int compare(Map.Entry<K, V> o1,
                               Map.Entry<K, V> o2)
            {
                    return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        Map<K, V> result = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public Map<Integer, String> getWeeksInYearWithStartEndDate_(int year){
        Map<Integer, String> weeks = new HashMap<Integer, String>();
        int week_counter = 1;
        DateTime yearDate = dateTime.withWeekyear(year);
        while (week_counter <= getTotalWeeksOfYear(year)) {

            // withWeekOfWeekyear keeps dateTime's day of week. The month text below therefore
            // comes from that day, not the Monday, and can differ when a week spans two months.
            int weekStartDate = yearDate.withDayOfWeek(1).withWeekOfWeekyear(week_counter).getDayOfMonth();
            int weekEndDate = yearDate.withDayOfWeek(7).withWeekOfWeekyear(week_counter).getDayOfMonth();
            String weekMonthText = yearDate.withWeekOfWeekyear(week_counter).monthOfYear().getAsShortText();
            weeks.put(week_counter++, String.format("%S %d-%d", weekMonthText, weekStartDate, weekEndDate));
        }
        return weeks;
    }

    public Map<Integer, String> getWeeksInYearWithStartEndDate(int year){

        Map<Integer, String> weeks = new HashMap<Integer, String>();

        // Keys run from 1 to 52 or 53, and each label's month is that of the week's Monday.
        int totalWeeksOfYear = getTotalWeeksOfYear(year);
        int week_counter = 1;
        while (week_counter <= totalWeeksOfYear) {
            int weekStartDate = getStartOfWeek(week_counter, year);
            int weekEndDate = getEndOfWeek(week_counter, year);
            int dayInYear = getWeekStartDayInYear(week_counter, year);
            String weekMonthText = dateTime.withDayOfYear(dayInYear).monthOfYear().getAsShortText();
            weeks.put(week_counter++, String.format("%S %d-%d", weekMonthText, weekStartDate, weekEndDate));
        }
        return weeks;
    }

    public int getTotalWeeksOfYear(int year){
        int cal_days = 52;
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.setMinimalDaysInFirstWeek(3);
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so after subtracting one, 4 is Thursday
        // and 5 is Friday. A year whose 1 January is a Friday gets 53 weeks, as does a leap year
        // starting on a Thursday.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK)-1;
        if (gregorianCalendar.isLeapYear(year)) {
            if (weekDay == 5 || weekDay == 4)
                cal_days = 53;
        } else {
            if (weekDay == 5)
                cal_days = 53;
        }
        return cal_days;
    }

    public static String[] getDaysShort() {
        return DAYS_SHORT;
    }

    public static String[] getDAYS() {
        return DAYS;
    }

    public int getDayIndex(){
        // Joda numbering: 1 is Monday and 7 is Sunday.
        int day = dateTime.getDayOfWeek();
        return day;
    }

    public Map<Integer, String> getWeekbyMonthWithStartEndDate(){
        // withDayOfWeek(1) moves back to the Monday of the week containing the 1st, which can lie
        // in the previous month. The loop runs while that Monday is on or before the month's last
        // day, giving four to six entries keyed by Joda week number. Every entry is labelled with
        // dateTime's month, e.g. "MAR 26-4" for a week starting 26 February.
        DateTime weekStart = dateTime.withDayOfMonth(1).withDayOfWeek(1);
        String month_text = dateTime.monthOfYear().getAsShortText();
        Map<Integer, String> weeks = new HashMap<Integer, String>();
        String value = "";
        while (!weekStart.isAfter(dateTime.dayOfMonth().withMaximumValue())){
            int week = weekStart.getWeekOfWeekyear();
            int weekStartDate = weekStart.getDayOfMonth();
            int weekEndDate = weekStart.plusDays(6).getDayOfMonth();
            value = String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
            weeks.put(week, value);
            weekStart = weekStart.plusWeeks(1);
        }

        return weeks;
    }

    public Map<Integer, String> getlastFourWeeks_(){
        int currentWeek = getWeekOfYear();
        String month_text = dateTime.monthOfYear().getAsShortText();
        // Produces five entries, the current week and the four before it, all labelled with the
        // current month's name. Keys fall to zero or below when the current week is under 5.
        int minWeek = currentWeek-4;
        Map<Integer, String> weeks = new HashMap<Integer, String>();
        String value = "";
        DateTime weekDate = dateTime;
        while (currentWeek >= minWeek){
            int weekStartDate = weekDate.withDayOfWeek(1).getDayOfMonth();
            int weekEndDate = weekDate.withDayOfWeek(7).getDayOfMonth();
            value = String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
            weeks.put(currentWeek--, value);
            weekDate = weekDate.minusWeeks(1);
        }

        return weeks;
    }
    public Map<Integer, String> getRecentFiveWeeksOf(int year){
        // Reads the shared static week, not dateTime. The lower bound stops at week 1, so week 3
        // yields keys 3, 2 and 1 only.
        int currentWeek = getWeek();
        int minWeek = 1;
        if(currentWeek > 4){
            minWeek = currentWeek-4;
        }

        Map<Integer, String> weeks = new HashMap<Integer, String>();
        String value = "";
        while (currentWeek >= minWeek){
            int weekStartDate = getStartOfWeek(currentWeek, year);
            int weekEndDate = getEndOfWeek(currentWeek, year);

            int dayInYear = getWeekStartDayInYear(currentWeek, year);
            String month_text = dateTime.withDayOfYear(dayInYear).monthOfYear().getAsShortText();
            value = String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
            weeks.put(currentWeek--, value);
        }

        return weeks;
    }
    public int getCurrentWeekDay()
    {
        dateTime.getDayOfWeek();
        return 0;
    }

    public String getWeekDaysForWeek(int week){
        // The month and start come from the Monday of that Joda week in dateTime's weekyear; the
        // end is its Sunday.
        String month_text = dateTime.withDayOfWeek(1).withWeekOfWeekyear(week).monthOfYear().getAsShortText();
        int weekStartDate = dateTime.withDayOfWeek(1).withWeekOfWeekyear(week).getDayOfMonth();
        int weekEndDate = dateTime.withDayOfWeek(7).withWeekOfWeekyear(week).getDayOfMonth();
        return String.format("%S %d-%d", month_text, weekStartDate, weekEndDate);
    }

    public String getDateFromUTC(String UTC, String format){
        // Joda parses the string as ISO-8601 and throws IllegalArgumentException if it is not; the
        // output uses Joda's pattern syntax.
        DateTime dt = new DateTime(UTC);
        String date = dt.toString(format);
        return date;
    }

    public float getMinWorkHoursByLocationAndWeek(int week, int year, String location){
        LocationHours locationHours = new LocationHours();
        Map<String, String[]> location_hours = locationHours.getLocation_hours();
        // An unknown location gives null here and a NullPointerException at the return.
        String[] location_data = location_hours.get(location);
        Calendar calendar = Calendar.getInstance();
        // After clear(), setting only week and year makes Calendar resolve to the first day of
        // that week. The week rules are applied lazily by getTime(), so setting them after the
        // fields still takes effect.
        calendar.clear();
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.YEAR, year);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        SimpleDateFormat formatter = new SimpleDateFormat("d");
        Date startDate = calendar.getTime();
        String startDateString = formatter.format(startDate);
        int weekStartDate = Integer.parseInt(startDateString);
        // Days 1-6 give 1, 7-13 give 2 and 14-20 give 3. Even results take index 4 and odd ones
        // index 5. For NAGPUR, a Monday on the 9th gives 2 and 42.5, while a Monday on the 3rd
        // gives 1 and 51.0.
        int weekOfMonth = (weekStartDate / 7) + 1;
        return (weekOfMonth%2 == 0) ? Float.parseFloat(location_data[4]) : Float.parseFloat(location_data[5]);
    }

    public float getMinWorkHoursPerDay(String location){
        LocationHours locationHours = new LocationHours();
        Map<String, String[]> location_hours = locationHours.getLocation_hours();
        // Index 1 is the per-day figure, e.g. PUNE gives 8.45; an unknown location throws
        // NullPointerException.
        return Float.parseFloat(location_hours.get(location)[1]);
    }

    public String getDateByFormat(String format){
        // Uses the current time, not dateTime.
        String dt = new DateTime().toString(format);
        return dt;
    }

    public String getStartDatebyWeek(int week, String format){
        return dateTime.withDayOfWeek(1).withWeekOfWeekyear(week).toString(format);
    }

    /**
     * Returns the day of month of the Monday starting the week under the Calendar rules, in the
     * default time zone.
     */
    int getStartOfWeek(int week, int year){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.YEAR, year);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        Date startDate = calendar.getTime();
        String startDateString = formatter.format(startDate);
        return Integer.parseInt(startDateString);
    }

    int getEndOfWeek(int week, int year){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.YEAR, year);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);


        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        // Six days past that Monday is its Sunday, which may fall in the next month or year; a
        // Monday of 29 January ends on the 4th.
        calendar.add(Calendar.DATE, 6);
        Date enddate = null;
        enddate = calendar.getTime();
        String endDateString = null;
        endDateString = formatter.format(enddate);
        return Integer.parseInt(endDateString);
    }

    int getWeekStartDayInYear(int week, int year){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.YEAR, year);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(3);
        // "D" formats that Monday's day of the year, from 1 to 366.
        SimpleDateFormat formatter = new SimpleDateFormat("D");
        Date startDate = calendar.getTime();
        String startDateString = formatter.format(startDate);
        return Integer.parseInt(startDateString);
    }

    public int getCurrentWeek() {
        int currentWeek = 1;
        // Reflects the week at construction time under the Calendar rules, not dateTime or the
        // shared static week.
        if (calendar != null){
            currentWeek = this.calendar.get(Calendar.WEEK_OF_YEAR);
        }
        return currentWeek;
    }

    public int getCurrentDay() {
        int currentDay = 0;
        Calendar tempCalendar = Calendar.getInstance();
        if (tempCalendar != null){
            // Calendar's Sunday=1 becomes 0, so Sunday is 0 and Saturday is 6, read from the
            // current clock.
            currentDay = tempCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return currentDay;
    }
}
