// Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project
// from the way the app calls it. It is not the library's code.
package com.github.mikephil.charting.formatter;

/** Turns a slice value into the text drawn for it. */
public interface IValueFormatter {

    /**
     * @param value the value to show: the slice's share in percent (0..100) when the chart uses
     *              percent values, else the entry's own value
     */
    String getFormattedValue(float value);
}
