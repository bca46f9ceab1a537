package com.torvirel.cordys.TimesheetEntryReports.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

/**
 * The rows a timesheet report screen shows: those with hours, each with a random colour; and the
 * screen's list, empty text and total.
 */
public final class ReportRows {

    /**
     * The hours of one row, as the reply gives them (text).
     */
    public interface Hours<T> {
        String of(T row);
    }

    private ReportRows() {
    }

    /**
     * Adds to rows and colors every row of the reply that has hours; returns their total.
     */
    public static <T> double keepRowsWithHours(List<T> reply, Hours<T> hours, List<T> rows, List<Integer> colors) {
        Random random = new Random();
        BigDecimal total = BigDecimal.ZERO;
        for (T row : reply) {
            String rowHours = hours.of(row);
            // Rows without hours are left out, as in the entry reports.
            if (rowHours == null || rowHours.equals("0")) {
                continue;
            }
            total = total.add(BigDecimal.valueOf(Double.parseDouble(rowHours)));
            rows.add(row);
            colors.add(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        }
        return total.doubleValue();
    }

    /**
     * Shows the list and the total of its rows, or, when there are none, the empty text and a
     * total of 0.
     */
    public static void show(boolean hasRows, double total, View list, View noData, TextView totalHours) {
        noData.setVisibility(hasRows ? View.INVISIBLE : View.VISIBLE);
        list.setVisibility(hasRows ? View.VISIBLE : View.INVISIBLE);
        totalHours.setText(hasRows ? String.valueOf(total) : "0");
    }
}
