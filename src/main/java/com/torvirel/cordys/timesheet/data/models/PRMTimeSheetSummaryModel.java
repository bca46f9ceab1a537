/*
 * Maps one week's summary row in the "prm_time_sheet_summary" table: its remote id, total hours,
 * token, year and week, status, submission, approval and week-start dates as strings, and a user
 * id.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "prm_time_sheet_summary")
public class PRMTimeSheetSummaryModel extends Model {
    @Column(name = "remote_tss_id")
    public int remote_tss_id;
    /**
     * Stored as int, so only whole hours fit; a 37.5-hour total would have to be rounded or
     * truncated by the caller before it is set.
     */
    @Column(name = "total_hrs")
    public int total_hrs;
    @Column(name = "token_no")
    public String token_no;
    @Column(name = "year")
    public int year;
    @Column(name = "week_no")
    public int week_no;
    @Column(name = "status")
    public String status;
    @Column(name = "submitted_date")
    public String submitted_date;
    @Column(name = "approved_date")
    public String approved_date;
    @Column(name = "week_start")
    public String week_start;
    @Column(name = "user_id")
    public String user_id;

    public PRMTimeSheetSummaryModel() {
    }

    /**
     * Takes ten positional parameters in field order; adjacent String or int parameters can be
     * swapped without a compile error.
     */
    @Inject
    public PRMTimeSheetSummaryModel(int remote_tss_id, int total_hrs, String token_no, int year, int week_no, String status, String submitted_date, String approved_date, String week_start, String user_id) {
        this.remote_tss_id = remote_tss_id;
        this.total_hrs = total_hrs;
        this.token_no = token_no;
        this.year = year;
        this.week_no = week_no;
        this.status = status;
        this.submitted_date = submitted_date;
        this.approved_date = approved_date;
        this.week_start = week_start;
        this.user_id = user_id;
    }
}
